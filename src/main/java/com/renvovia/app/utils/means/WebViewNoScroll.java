/*
 * A WebView meant to sit inside a scroll view. onMeasure lets it take its full content height.
 * scrollTo always lands at 0,0, and overScrollBy skips the superclass, so the page never moves
 * inside its own bounds.
 */
package com.renvovia.app.utils.means;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that measures to its full content height and never scrolls itself; the enclosing
 * scroll view does the scrolling.
 */
public class WebViewNoScroll extends WebView {
    public WebViewNoScroll(Context context) {
        super(context);
    }

    public WebViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewNoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
        // it can carry. AT_MOST lets the view choose its content height up to that.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Any requested offset is dropped: scrollTo(0, 500) still leaves the view at 0,0.
        super.scrollTo(0, 0);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                   boolean isTouchEvent) {
        // Not calling the superclass means touch drags neither scroll nor over-scroll the page.
        return false;
    }
}
