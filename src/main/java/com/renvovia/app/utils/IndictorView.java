/*
 * Shows a row of page-indicator dots inside a horizontal layout inflated from widget_indictor. The
 * constructors inflate that layout and turn the dp sizes into pixels. setIndicatorsSize adds one
 * ImageView per page and gives the first one the selected image. setSelectIndex then moves the
 * selected image from the previously selected dot to the new one.
 */
package com.renvovia.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvovia.app.R;

/**
 * 描述：指示器
 **/
public class IndictorView extends LinearLayout {

    private Context context;
    private LinearLayout layout;
    private View view;
    private int count = 0;
    private int selectIndicatorResid = R.mipmap.focuse;
    private int noSelectIndicatorResid = R.mipmap.unfocuse;

    /**
     * These sizes are in dp; initViews multiplies them by the screen density to fill the pixel
     * fields below.
     */
    private int indicatorWidhtDp_default = 7;
    private int indictorHeightDp_default = 7;
    private int indicatorMarginLeft_default = 3;
    private int indicatorWidhtDp;
    private int indictorHeightDp;
    private int indicatorMarginLeft;


    /**
     * Index of the dot now showing the selected image; it starts at 0 because setIndicatorsSize
     * highlights the first dot.
     */
    private int beforeSelectIndex = 0;

    public IndictorView(Context context) {
        super(context, null);

        Log.e("count==", count + "");
        this.context = context;
        initViews();
    }

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        initViews();
    }

    private void initViews() {

        // Inflating with this view as root attaches the layout to it, so the inner layout is found
        // among this view's children.
        view = LayoutInflater.from(context).inflate(R.layout.widget_indictor, this);
        layout = view.findViewById(R.id.widget_indicator_layout);
        // Dot size and gap in pixels, from the dp defaults.
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 7dp at density 1.5 gives 10.5, stored as 10 pixels.
        indicatorWidhtDp = (int) (indicatorWidhtDp_default * density);
        indictorHeightDp = (int) (indictorHeightDp_default * density);
        indicatorMarginLeft = (int) (indicatorMarginLeft_default * density);

        if (count != 0) {
            setIndicatorsSize(count);
        }
    }

    public IndictorView(Context context, AttributeSet attrs, int defStyleAtt) {
        super(context, attrs, defStyleAtt);
        this.context = context;
        initViews();
    }




    public void setIndicatorsSize(int count) {

        // Each call appends count dots after any already present; earlier dots are not removed.
        for (int i = 0; i < count; i++) {
            //创建ImageView对象
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(selectIndicatorResid);
            layout.addView(imageView);

            //拿到ImageView对应的布局参数对象，设置它的width和height
            LinearLayout.LayoutParams param = (LayoutParams) imageView.getLayoutParams();
            param.height = indicatorWidhtDp;
            param.width = indictorHeightDp;

            // Only the dots after the first get the left gap and the unselected image, so the row
            // starts without a gap and with the first dot selected.
            if (i != 0) {
                param.leftMargin = indicatorMarginLeft;
                imageView.setImageResource(noSelectIndicatorResid);
            }

            imageView.setLayoutParams(param);
        }
    }

    public void setSelectIndex(int position) {

        // getChildAt gives null for an index outside the children, and the checks below skip it,
        // but the position is still stored as the new selection.
        ImageView beforeIV = (ImageView) layout.getChildAt(beforeSelectIndex);
        ImageView nowIV = (ImageView) layout.getChildAt(position);

        if (beforeIV != null) {
            beforeIV.setImageResource(noSelectIndicatorResid);
        }

        if (nowIV != null) {
            nowIV.setImageResource(selectIndicatorResid);
        }

        beforeSelectIndex = position;
    }
}
