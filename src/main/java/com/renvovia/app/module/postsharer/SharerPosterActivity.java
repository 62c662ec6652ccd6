/*
 * Shows a poster page in a WebView and routes the sharing buttons to a presenter. initView builds
 * the presenter, which registers itself back through setPresenter, then starts it. From then on
 * the presenter calls back into this screen to load the poster, toggle the progress bar, lock
 * touches and check storage permissions. Permission results, whether already held or answered in
 * the dialog under request code 110, reach the presenter through checkedPermission.
 */
package com.renvovia.app.module.postsharer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;

public class SharerPosterActivity extends BaseActivity implements PosterSharerContract.view {

    @BindView(R.id.sc_content)
    ScrollView scContent;

    @BindView(R.id.wb_content)
    WebView wbContent;

    @BindView(R.id.pb_loading)
    ProgressBar vLoading;

    private PosterSharerContract.presenter mPresenter;
    private Intent mIntent;
    /**
     * Checked and requested together; checkPermissions relies on index 0 being write and index 1
     * being read.
     */
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        // Kept so showPoster can read the poster parameters from its extras.
        mIntent = getIntent();
        // The result isn't stored because the constructor passes itself to setPresenter, so
        // mPresenter is already set when start() runs on the next line.
        new SharerPosterPresenter(this, wbContent, scContent, this);
        mPresenter.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sharer_poster;
    }


    @Override
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the page doesn't shift when
        // loading ends.
        vLoading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPoster() {
        showLoading();
        // The extra path is encoded with '/' allowed, so 'a/b c' becomes 'a/b%20c' and keeps its
        // segments, while each query value is fully encoded. The audiotype pair is concatenated
        // after encoding, so its '&' and '=' stay literal: invitecode 'X1' yields
        // '&iv=X1&audiotype=fm'.
        wbContent.loadUrl("http://poster-share.example/" +
                Uri.encode(mIntent.getStringExtra("extra"), "/") +
                "?page=1" +
                "&c1=" + Uri.encode(mIntent.getStringExtra("cuuid")) +
                "&c2=" + Uri.encode(mIntent.getStringExtra("cid")) +
                "&n=" + Uri.encode(mIntent.getStringExtra("uname")) +
                "&iv=" + Uri.encode(mIntent.getStringExtra("invitecode")).concat("&audiotype=fm"));
        WebSettings settings = wbContent.getSettings();
        settings.setJavaScriptEnabled(true);
        wbContent.setVisibility(View.VISIBLE);
        // Hides the progress bar that this method showed before the load, once the page reports it
        // has finished.
        wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void lockWindow() {
        // While this flag is set the window receives no touch events, so no button can start
        // another action mid-capture.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void releaseWindow() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void checkPermissions() {
        int write = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
        int read = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
        // If either permission is missing, both are requested and the answer arrives later in
        // onRequestPermissionsResult; if both are held, the presenter is told at once.
        if (write != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED) {
            //请求权限弹窗
            ActivityCompat.requestPermissions(this, permissions, 110);
        } else {
            mPresenter.checkedPermission(true);
        }
    }

    @Override
    public void setPresenter(PosterSharerContract.presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @OnClick({R.id.btn_sharer_wx, R.id.btn_sharer_qq, R.id.btn_sharer_qzone, R.id.btn_sharer_moments, R.id.btn_sharer_weibo, R.id.btn_sharer_save, R.id.sharer_cancel})
    public void onSharerBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sharer_weibo:
                mPresenter.callSharerWeibo();
                break;
            case R.id.btn_sharer_moments:
                mPresenter.sharerToMoments();
                break;
            case R.id.btn_sharer_qq:
                mPresenter.callSharerQQ();
                break;
            case R.id.btn_sharer_qzone:
                mPresenter.callSharerQZone();
                break;
            case R.id.btn_sharer_wx:
                mPresenter.sharerToWx();
                break;
            case R.id.btn_sharer_save:
                // On API 23 and up both permissions are requested, but savePoster still runs in
                // this same click using the flag stored so far; the dialog's answer updates that
                // flag only later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    ActivityCompat.requestPermissions(this, permissions, 110);
                }
                mPresenter.savePoster();
                break;
            // Last case, so no break is needed after finish.
            case R.id.sharer_cancel:
                finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 110:
                // Granted only when both results exist and both are granted; an empty result array
                // counts as denied and shows the failure toast.
                if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.checkedPermission(true);
                } else {
                    mPresenter.checkedPermission(false);
                    showToast("权限获取失败");
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK receives the outcome returned after a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
