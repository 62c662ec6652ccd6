/*
 * Shows a share screen. initView sets a title header whose image closes the screen, then renders a
 * 400 by 400 QR bitmap into shareIv and hides that view. Tapping share_btn builds a full-screen
 * popup from share_popup over a dim backdrop, anchored at the bottom. Its two share buttons pass
 * fixed text, a link and the launcher icon to WxShareAndLoginUtils with scene argument 0 or 1 and
 * then dismiss; the first also sends the QR bitmap. pw and popupView are replaced on every tap.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.utils.TitleXML;
import com.renvovia.app.utils.means.ZXingUtils;
import com.renvovia.app.wxapi.WxShareAndLoginUtils;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.share_btn)
    Button shareBtn;
    /**
     * This is kept in a field so the popup's first share button can still send it after initView
     * returns, even though shareIv is hidden.
     */
    private Bitmap bitmapImageviewQ;
    private PopupWindow pw;
    private View popupView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        TitleXML titleXML = new TitleXML(this, "分享", true);
        titleXML.init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                ShareActivity.this.finish();
            }
        });

        bitmapImageviewQ = ZXingUtils.createQRImage("好好学农", 400, 400);
        shareIv.setImageBitmap(bitmapImageviewQ);
        shareIv.setVisibility(View.GONE);
    }

    @OnClick(R.id.share_btn)
    public void onViewClicked() {
        // The icon is decoded on every tap. If it comes back null, both share buttons do nothing
        // and leave the popup open, while cancel still dismisses it.
        final Bitmap bmp = BitmapFactory.decodeResource(App.appContext.getResources(), R.mipmap.ic_launcher);
        popupView = getLayoutInflater().inflate(R.layout.share_popup, null);
        pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // #3C000000 is black at alpha 0x3C of 0xFF, about 24% opacity.
        pw.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3C000000")));
        // A focusable popup takes key events such as Back, which dismisses it.
        pw.setFocusable(true);
        LinearLayout layout = popupView.findViewById(R.id.sharer_poster);
        // The poster area is emptied before showing, leaving only the share and cancel buttons.
        layout.removeAllViews();
        pw.showAtLocation(shareBtn, Gravity.BOTTOM, 0, 0);
        popupView.findViewById(R.id.sharer_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bmp != null) {

                    // One tap sends two share requests with scene 0: the QR bitmap first, then the
                    // link card.
                    WxShareAndLoginUtils.WxBitmapShare(bitmapImageviewQ, 0);

                    WxShareAndLoginUtils.WxUrlShare("http://m.share.example/s/intro",
                            "好好学农介绍", "好好学农APP" +
                                    "由北京大学90后优秀青年企业家" +
                                    "、示例控股董事长王明远联" +
                                    "合北大、清华多位校友创办的垂" +
                                    "直于金融领域知识付费平台。", bmp, 0);
                    pw.dismiss();
                }
            }
        });

        popupView.findViewById(R.id.sharer_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bmp != null) {
                    WxShareAndLoginUtils.WxUrlShare("http://m.share.example/s/intro",
                            "好好学农介绍", "好好学农APP" +
                                    "由北京大学90后优秀青年企业家" +
                                    "、示例控股董事长王明远联" +
                                    "合北大、清华多位校友创办的垂" +
                                    "直于金融领域知识付费平台。", bmp, 1);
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

}
