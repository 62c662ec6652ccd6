/*
 * Divider lines for a RecyclerView. getItemOffsets reserves a strip of mDividerSize pixels after
 * each item, and onDraw paints a rectangle of the same size into that strip for each attached
 * child. Both methods skip the same positions, so reserved space and painted lines always match.
 * The colour comes from a resource and the thickness from the screen density; both are fixed in
 * the constructor.
 */
package com.renvovia.app.utils.means;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvovia.app.R;

/**
 * Thin divider line between the items of a list: below each item for VERTICAL (1), to the right
 * of each item for HORIZONTAL (0). The last item gets no divider.
 */
public class MItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    private final int mDividerSize;

    public MItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(context.getResources().getColor(R.color.divider));
        mPaint.setStyle(Paint.Style.FILL);
        // Half a dp, rounded, never below one pixel: density 3 gives 1.5, rounded to 2; density
        // 1.5 gives 0.75, rounded to 1; density 0.75 gives 0.375, rounded to 0 and raised to 1.
        mDividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers views that are being removed or not yet bound. "Last" means the last
        // item the adapter reports for this layout pass, not the last visible child.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so the cast holds for
            // any child it lays out.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The margin puts the line below the item's bottom margin. The translation keeps
                // the line attached to the item while it is animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The line spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
