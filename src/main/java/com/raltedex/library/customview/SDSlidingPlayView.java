/*
 * A ViewPager filling the frame, with a centred row of dot images along the bottom edge. The dots
 * are rebuilt from the adapter's page count when the adapter is set or its data changes. Whenever
 * the page changes, the current page's dot shows the selected image and the rest show the normal
 * image. startPlay posts a runnable on this view that moves to the next page, wrapping from the
 * last to the first, then posts itself again with the same interval until stopPlay removes it. All
 * of this runs on the thread that handles this view's posted callbacks.
 */
package com.raltedex.library.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A pager with a row of dot images; startPlay turns the pages on a timer.
 */
public class SDSlidingPlayView extends FrameLayout {

    private ViewPager mViewPager;
    private LinearLayout mLlDots;
    private PagerAdapter mAdapter;
    private int mNormalImageResId;
    private int mSelectedImageResId;
    private long mPlayInterval;

    /**
     * Only onChanged is handled, so an invalidated adapter leaves the dots as they were.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateDots();
        }
    };

    private final Runnable mPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 pages and page 2 showing, (2 + 1) % 3 moves to page 0. With 0 or 1 pages
            // nothing moves, but the loop keeps running.
            if (mAdapter != null && mAdapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount());
            }
            // Posting again from inside run keeps the timer going until stopPlay removes it.
            postDelayed(this, mPlayInterval);
        }
    };

    public SDSlidingPlayView(Context context) {
        super(context);
        init();
    }

    public SDSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mViewPager = new ViewPager(getContext());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLlDots = new LinearLayout(getContext());
        mLlDots.setOrientation(LinearLayout.HORIZONTAL);
        // 6 dp converted to pixels, so on a screen with density 2 the padding is 12 px.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        mLlDots.setPadding(pad, pad, pad, pad);
        addView(mLlDots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Each page change, from a swipe or from the timer, moves the selected dot.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter is detached so its later changes no longer rebuild these dots.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mViewPager.setAdapter(adapter);
        updateDots();
    }

    public void setNormalImageResId(int resId) {
        mNormalImageResId = resId;
        // Redraws the dots at once, so the new image shows without waiting for a page change.
        selectDot(mViewPager.getCurrentItem());
    }

    public void setSelectedImageResId(int resId) {
        mSelectedImageResId = resId;
        selectDot(mViewPager.getCurrentItem());
    }

    public void startPlay(long interval) {
        // Removing any pending run first keeps only one timer chain alive, however often startPlay
        // is called.
        stopPlay();
        mPlayInterval = interval;
        postDelayed(mPlayRunnable, interval);
    }

    public void stopPlay() {
        removeCallbacks(mPlayRunnable);
    }

    private void updateDots() {
        mLlDots.removeAllViews();
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        // A single page gets no dots; dots appear only with two or more pages.
        if (count > 1) {
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, 0, margin, 0);
                mLlDots.addView(new ImageView(getContext()), lp);
            }
        }
        // Refreshes the images because the new dot views start with none set.
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < mLlDots.getChildCount(); i++) {
            // A position beyond the last dot leaves every dot showing the normal image.
            int resId = i == position ? mSelectedImageResId : mNormalImageResId;
            ((ImageView) mLlDots.getChildAt(i)).setImageResource(resId);
        }
    }
}
