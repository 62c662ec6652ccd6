/*
 * A ListView subclass, by way of SearchListView, whose static helper sizes any ListView to show
 * all of its rows at once, so an outer scrolling view scrolls the whole list. The helper gets each
 * row from the adapter and measures it at the list's content width. It then sets the layout height
 * to the rows plus the dividers and vertical padding.
 */
package com.renvovia.app.utils.means;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renvovia.app.module.homesearch.search.SearchListView;

/**
 * ListView that measures all of its rows, for use inside a scrolling parent.
 */
public class GrapeListview extends SearchListView {
    public GrapeListview(Context context) {
        super(context);
    }

    public GrapeListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrapeListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the list's height to the sum of all its rows and dividers, so it shows every row. */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
        // Before the first layout the width is 0, so the rows are measured with an unspecified
        // width instead.
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null) {
                item.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // An unspecified height lets each row report its full natural height.
            item.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            // Without layout params there is nothing to set, so the measured total is dropped.
            return;
        }
        // For example, 3 rows of 100 px, a 2 px divider and 10 px top and bottom padding give 300
        // + 4 + 20 = 324; Math.max keeps an empty adapter from adding a negative divider total.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, count - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
