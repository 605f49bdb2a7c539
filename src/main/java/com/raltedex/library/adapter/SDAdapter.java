/*
 * Base list adapter that owns a list of models and leaves the layout id and the binding to
 * subclasses. getView inflates a row only when no recycled view is passed in. It then binds the
 * model at that position and attaches a click handler that reports the position, model and view to
 * the optional ItemClickListener. setData swaps the list without a refresh, while updateData swaps
 * it and then notifies the list view.
 */
package com.raltedex.library.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SDAdapter<T> extends BaseAdapter {

    protected List<T> mListModel;
    protected Activity mActivity;
    protected ItemClickListener<T> itemClickListener;

    public SDAdapter(List<T> listModel, Activity activity) {
        setData(listModel);
        mActivity = activity;
    }

    public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

    public abstract void bindData(int position, View convertView, ViewGroup parent, T model);

    public Activity getActivity() {
        return mActivity;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<T> listModel) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mListModel = listModel != null ? listModel : new ArrayList<T>();
    }

    public void updateData(List<T> listModel) {
        setData(listModel);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mListModel;
    }

    public List<T> getListModel() {
        return mListModel;
    }

    @Override
    public int getCount() {
        return mListModel.size();
    }

    @Override
    public T getItem(int position) {
        return mListModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled convertView keeps its old layout, so getLayoutId must return the same
            // layout for any position whose view can be reused.
            convertView = mActivity.getLayoutInflater().inflate(getLayoutId(position, convertView, parent), parent, false);
        }
        final T model = getItem(position);
        // The listener is set again on every call because a recycled view would otherwise still
        // report the position and model it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position, model, v);
                }
            }
        });
        bindData(position, convertView, parent, model);
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V get(int id, View convertView) {
        // The cast is unchecked: asking for the wrong view type fails only where the caller
        // assigns the result.
        return (V) convertView.findViewById(id);
    }

    public <V extends View> V find(int id, View convertView) {
        return get(id, convertView);
    }

    public interface ItemClickListener<T> {
        void onClick(int position, T item, View view);
    }
}
