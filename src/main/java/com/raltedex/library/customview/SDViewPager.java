/*
 * A ViewPager whose swiping can be switched off: while setLocked(true) holds, both touch overrides
 * return false before the superclass sees the event, so drags are neither intercepted nor allowed
 * to turn pages.
 */
package com.raltedex.library.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SDViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager swipes as usual.
     */
    private boolean mLocked;

    public SDViewPager(Context context) {
        super(context);
    }

    public SDViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * locked: no swiping; setCurrentItem still works
     */
    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mLocked && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mLocked && super.onTouchEvent(ev);
    }
}
