/*
 * Static view helpers: showing and hiding views, converting dp to pixels and reading the screen
 * width from the application's display metrics, editing layout params, looking up colors through
 * SDResourcesUtil, and refilling the list behind a BaseAdapter.
 */
package com.raltedex.library.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.xutils.x;

import java.util.List;

public class SDViewUtil {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // Uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, giving 5 px.
        return (int) (dp * x.app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return x.app().getResources().getDisplayMetrics().widthPixels;
    }

    public static void setViewWidth(View view, int width) {
        // getLayoutParams returns null for a view that has no params yet, so the view must already
        // have them, for example from being inflated into a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // Setting the params back is what requests a new layout with the new size.
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Puts child as the only view of container.
     */
    public static void replaceView(ViewGroup container, View child) {
        // Removing all views first leaves child as the only view in container.
        container.removeAllViews();
        container.addView(child);
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setBackgroundColorResId(View view, int colorResId) {
        view.setBackgroundColor(SDResourcesUtil.getColor(colorResId));
    }

    public static void setTextViewColorResId(TextView textView, int colorResId) {
        textView.setTextColor(SDResourcesUtil.getColor(colorResId));
    }

    /**
     * Fills listOriginal in place with listNew (appended when isLoadMore) and refreshes adapter.
     */
    public static <T> void updateAdapterByList(List<T> listOriginal, List<T> listNew, BaseAdapter adapter, boolean isLoadMore) {
        if (!isLoadMore) {
            // The list is cleared only on a fresh load. A null listNew then leaves it empty, while
            // on load more a null listNew adds nothing.
            listOriginal.clear();
        }
        if (listNew != null) {
            listOriginal.addAll(listNew);
        }
        adapter.notifyDataSetChanged();
    }
}
