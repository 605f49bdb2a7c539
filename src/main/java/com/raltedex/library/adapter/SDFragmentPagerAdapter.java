/*
 * Pager adapter over a list of models: each page's fragment comes from getItemFragment with that
 * page's model, and the page count is the list size. A null list gives zero pages.
 */
package com.raltedex.library.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SDFragmentPagerAdapter<T> extends FragmentPagerAdapter {

    private List<T> mListModel;

    public SDFragmentPagerAdapter(List<T> listModel, Activity activity, FragmentManager fm) {
        super(fm);
        mListModel = listModel != null ? listModel : new ArrayList<T>();
    }

    public abstract Fragment getItemFragment(int position, T model);

    @Override
    public Fragment getItem(int position) {
        return getItemFragment(position, mListModel.get(position));
    }

    @Override
    public int getCount() {
        return mListModel.size();
    }
}
