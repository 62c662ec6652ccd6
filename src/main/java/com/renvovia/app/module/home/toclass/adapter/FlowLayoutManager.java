/*
 * Places every item in adapter order, left to right, and wraps to a new row when the next item
 * would pass the right padding. onLayoutChildren lays out all items at once and records
 * totalHeight. scrollVerticallyBy shifts the attached children while keeping a single offset
 * between 0 and totalHeight minus the view height.
 */
package com.renvovia.app.module.home.toclass.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and starts a new line when the next item does not fit; scrolls
 * vertically when the lines are taller than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int verticalScrollOffset;
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalScrollOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // With left at 0, right at 300 and items 120 wide, the third item would end at 360, so
            // it wraps. The x > left test keeps an item wider than the row at the start of the
            // current row instead of leaving an empty row above it.
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Placed at its unscrolled position minus the current offset, so a relayout keeps the
            // scroll position.
            layoutDecoratedWithMargins(child, x, y - verticalScrollOffset, x + width,
                    y + height - verticalScrollOffset);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // When the content has shrunk below the current offset, the children move down by the
        // excess and the offset drops to the new maximum.
        if (verticalScrollOffset > maxOffset) {
            offsetChildrenVertical(verticalScrollOffset - maxOffset);
            verticalScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // With totalHeight 1000 and height 400, the maximum is 600; from offset 550, a dy of 100
        // reaches 600, so 50 is consumed.
        int target = Math.max(0, Math.min(maxOffset, verticalScrollOffset + dy));
        int consumed = target - verticalScrollOffset;
        verticalScrollOffset = target;
        // A negative shift moves the children up as the offset grows; returning less than dy tells
        // RecyclerView the edge was reached.
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return verticalScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return totalHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
