/*
 * Adds pull-up loading to SwipeRefreshLayout. dispatchTouchEvent stores the Y of the down event
 * and the latest Y of each move or up. When the finger has moved up by at least the touch slop,
 * the content cannot scroll further down and nothing is loading or refreshing, loadData sets the
 * loading state and calls the listener. The host ends a load with setLoading(false), which removes
 * the footer and resets the stored positions. Touch events still go on to SwipeRefreshLayout.
 */
package com.renvovia.app.utils.means;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovia.app.R;

/**
 * SwipeRefreshLayout that also loads more: pulling up once its content is scrolled to the bottom
 * calls the OnLoadListener, showing a footer on the child list until setLoading(false).
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    /**
     * The smallest upward drag, in pixels, that counts as a pull to load.
     */
    private final int mScaledTouchSlop;
    private OnLoadListener mOnLoadListener;
    /**
     * While true, no further onLoad call can start; only setLoading(false) clears it.
     */
    private boolean isLoading;
    private View mFooterView;
    private float mDownY;
    private float mLastY;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /** Shows (true) or removes (false) the loading footer of the child list. */
    public void setLoading(boolean loading) {
        isLoading = loading;
        // The whole view tree, this view included, is searched. With no ListView, only the flag
        // changes.
        ListView listView = findListView(this);
        if (listView != null) {
            if (loading) {
                if (mFooterView == null) {
                    mFooterView = createFooterView();
                }
                // Removing first keeps repeated setLoading(true) calls from adding the footer
                // twice. The footer is added as not selectable.
                listView.removeFooterView(mFooterView);
                listView.addFooterView(mFooterView, null, false);
            } else if (mFooterView != null) {
                listView.removeFooterView(mFooterView);
            }
        }
        if (!loading) {
            // Clearing both positions means a move that arrives before the next down cannot reuse
            // an old drag distance: 0 minus the new Y is never at least the slop.
            mDownY = 0;
            mLastY = 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                mLastY = ev.getY();
                // Checked on every move, so a load can start mid-drag; the loading flag stops it
                // from starting again within the same gesture.
                if (canLoadMore()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so pull-to-refresh and list scrolling keep working.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        if (mOnLoadListener == null || isLoading || isRefreshing()) {
            return false;
        }
        View content = getContentView();
        // A positive mDownY - mLastY means the finger moved up: down at 800 and now at 770 gives
        // 30, which passes a slop of 24.
        return content != null && mDownY - mLastY >= mScaledTouchSlop && isAtBottom(content);
    }

    private void loadData() {
        // The loading state is set before the listener runs, so a listener that calls
        // setLoading(false) straight away still ends with the footer removed.
        setLoading(true);
        mOnLoadListener.onLoad();
    }

    private boolean isAtBottom(View content) {
        if (content instanceof AbsListView) {
            AbsListView list = (AbsListView) content;
            // An empty or missing adapter never counts as the bottom, so an empty list cannot
            // start a load.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
            if (count == 0) {
                return false;
            }
            // For lists, the last adapter position must be on screen.
            if (list.getLastVisiblePosition() != count - 1) {
                return false;
            }
        }
        // For any child type, the content must be unable to scroll any further down.
        return !content.canScrollVertically(1);
    }

    /** The scrolling child: the first child that is not the refresh circle. */
    private View getContentView() {
        // A content child that is itself an ImageView would be skipped here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ImageView)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or the view itself
     * if it is one.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View createFooterView() {
        TextView footer = new TextView(getContext());
        // 12 dp converted to pixels for the current screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setText("正在加载...");
        footer.setTextColor(getResources().getColor(R.color.gray));
        // Rows of a list take AbsListView.LayoutParams, so the footer is given that type.
        footer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
