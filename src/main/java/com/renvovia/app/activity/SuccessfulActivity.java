/*
 * Shows a result screen: successful_btn closes it, and successful_tv_fx opens a share popup.
 * initView reads cityId from the launching intent's extras, defaulting to 0, and decodes a QR
 * image resource into bitmapImageviewQ. The popup's two share buttons send that bitmap through
 * WxShareAndLoginUtils with scene 0 or 1 and dismiss; cancel only dismisses. onDestroy recycles
 * the bitmap after the superclass teardown.
 */
package com.renvovia.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.wxapi.WxShareAndLoginUtils;

public class SuccessfulActivity extends BaseActivity {
    @BindView(R.id.successful_tv)
    TextView successfulTv;
    @BindView(R.id.successful_btn)
    Button successfulBtn;
    @BindView(R.id.successful_tv_fx)
    TextView successfulTvFx;
    private Bitmap bitmapImageviewQ;
    private PopupWindow pw;
    private View popupView;
    private int cityId;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_successful;
    }

    @Override
    protected void initView() {
        // The launching intent must carry an extras Bundle, since getExtras() is dereferenced here
        // and on the next line without a check.
        getIntent().getExtras().getString("content_fx");

        cityId = getIntent().getExtras().getInt("cityId", 0);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This asks the decoder for two bytes per pixel instead of the four of ARGB_8888, trading
        // colour depth for memory.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        bitmapImageviewQ = BitmapFactory.decodeResource(getResources(), R.mipmap.active_qrcode, options);
        successfulTvFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup is inflated on every tap and replaces pw and popupView, so the inner
                // listeners dismiss the most recent one.
                popupView = getLayoutInflater().inflate(R.layout.share_popup, null);
                pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // #CC000000 is black at alpha 0xCC, about 80% opacity, darker than the share
                // screen's backdrop.
                pw.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
                pw.setFocusable(true);
                pw.showAtLocation(successfulBtn, Gravity.BOTTOM, 0, 0);
                // The poster area is hidden, leaving only the two share buttons and cancel.
                popupView.findViewById(R.id.sharer_poster).setVisibility(View.GONE);
                popupView.findViewById(R.id.sharer_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the resource failed to decode, this button does nothing and the popup
                        // stays open.
                        if (bitmapImageviewQ != null) {

                            WxShareAndLoginUtils.WxBitmapShare(bitmapImageviewQ, 0);
                            pw.dismiss();

                        }
                    }
                });

                popupView.findViewById(R.id.sharer_moments).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bitmapImageviewQ != null) {
                            WxShareAndLoginUtils.WxBitmapShare(bitmapImageviewQ, 1);
                            pw.dismiss();
                        }
                    }
                });

                popupView.findViewById(R.id.sharer_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pw.dismiss();
                    }
                });

            }
        });

    }

    /**
     * 计算采样率
     */
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns the largest power of two that still leaves half of each outer dimension, divided
        // by it, at least the requested size. options must already hold outWidth and outHeight.
        // Example: 1600x1200 with a request of 400x300 halves to 800x600. sampleSize 1 passes and
        // becomes 2, 2 passes (400>=400, 300>=300) and becomes 4, and 4 fails (200<400), so it
        // returns 4. A zero-sized image returns 1.
        final int height = options.outHeight;
        final int width = options.outWidth;

        int sampleSize = 1;

        final int halfHeight = height / 2;
        final int halfWidth = width / 2;

        while ((halfWidth / sampleSize) >= reqWidth && (halfHeight / sampleSize) >= reqHeight) {
            sampleSize *= 2;
        }

        return sampleSize;
    }


    @OnClick(R.id.successful_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling releases the decoded QR image's pixel memory, and the field is then cleared so
        // no later code reaches the recycled bitmap.
        if (!bitmapImageviewQ.isRecycled()) {
            bitmapImageviewQ.recycle();
            bitmapImageviewQ = null;
            System.gc();  //提醒系统及时回收
        }
    }
}
