/*
 * A NestedScrollView whose scrollEnable flag, when false, stops it from intercepting or handling
 * touches, starting flings and accepting nested scrolls from children. The flag only gates new
 * input: setScrollEnable does not halt motion already under way.
 */
package com.renvovia.app.utils.means;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * NestedScrollView whose scrolling (drag, fling and nested scrolls) can be switched off.
 */
public class FlingNestedScrollView extends NestedScrollView {
    private boolean scrollEnable = true;

    public FlingNestedScrollView(Context context) {
        super(context);
    }

    public FlingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public boolean isScrollEnable() {
        return scrollEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets touches go to the children instead of starting a
        // drag here.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        if (scrollEnable) {
            super.fling(velocityY);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        // Refusing the nested scroll keeps nested-scrolling children from moving this view while
        // disabled.
        return scrollEnable && super.onStartNestedScroll(child, target, nestedScrollAxes, type);
    }
}
