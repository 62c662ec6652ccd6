/*
 * Watches the scroll position and tells a listener when the content reaches its top or bottom.
 * Each scroll change recomputes both states, compares them with the stored flags and fires only on
 * a change into a state. Scrolling further while already at the bottom stays silent; the listener
 * is called again only after the view leaves that edge and comes back.
 */
package com.renvovia.app.utils.means;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it reaches the bottom or the top of its content.
 */
public class SmartScrollView extends ScrollView {
    private ISmartScrollChangedListener mSmartScrollChangedListener;
    /**
     * Starting with top true means the first scroll change at Y 0 reports nothing. Bottom starts
     * false, so content already at its end reports bottom on the first change.
     */
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mSmartScrollChangedListener = listener;
    }

    public boolean isScrolledToTop() {
        return isScrolledToTop;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean top = getScrollY() <= 0;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Bottom is reached when the visible height plus the scroll offset covers the child: with
        // scrollY 600, height 900 and no padding, 1500 >= a child height of 1500. With no child,
        // bottom is never true.
        boolean bottom = child != null
                && getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
        // Only transitions count, which is what keeps repeated scroll events at an edge from
        // firing again.
        boolean reachedTop = top && !isScrolledToTop;
        boolean reachedBottom = bottom && !isScrolledToBottom;
        // The flags are updated before the listener check so they stay correct even when no
        // listener is set.
        isScrolledToTop = top;
        isScrolledToBottom = bottom;
        if (mSmartScrollChangedListener == null) {
            return;
        }
        // If both edges are reached in the same change, only bottom is reported.
        if (reachedBottom) {
            mSmartScrollChangedListener.onScrolledToBottom();
        } else if (reachedTop) {
            mSmartScrollChangedListener.onScrolledToTop();
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }
}
