/*
 * RecyclerView adapter over a list of models. It inflates each item from the subclass's layout id
 * into an SDRecyclerViewHolder and passes the holder, position and model to bindData. The list
 * starts empty, and updateData replaces it and refreshes every item.
 */
package com.raltedex.library.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.raltedex.library.adapter.viewholder.SDRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SDSimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SDRecyclerViewHolder> {

    private List<T> mListModel = new ArrayList<T>();
    private Activity mActivity;

    public SDSimpleRecyclerAdapter(Activity activity) {
        mActivity = activity;
    }

    public abstract int getLayoutId(ViewGroup parent, int viewType);

    /**
     * Does nothing by default, so subclasses override it to fill the holder's views.
     */
    public void bindData(SDRecyclerViewHolder holder, int position, T model) {
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void updateData(List<T> listModel) {
        // A null list becomes an empty one, so the count drops to 0 instead of throwing.
        mListModel = listModel != null ? listModel : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public SDRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SDRecyclerViewHolder(mActivity.getLayoutInflater().inflate(getLayoutId(parent, viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(SDRecyclerViewHolder holder, int position) {
        bindData(holder, position, mListModel.get(position));
    }

    @Override
    public int getItemCount() {
        return mListModel.size();
    }
}
