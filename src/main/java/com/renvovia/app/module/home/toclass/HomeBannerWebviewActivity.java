/*
 * Shows a web page in a WebView, taking its address from the "link_url" extra of the starting
 * intent, with JavaScript enabled and the vertical scroll bar hidden. initView finds the three
 * views in the layout that getLayoutId supplies, starts the load, and installs a WebViewClient
 * whose finish callback copies the page title into the header; the toolbar's navigation button
 * closes the screen.
 */
package com.renvovia.app.module.home.toclass;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;

public class HomeBannerWebviewActivity extends BaseActivity {


    private Toolbar toolBar;
    private TextView banner_title;
    private WebView mHomeBannerWeb;

    @Override
    protected void initView() {

        mHomeBannerWeb = findViewById(R.id.home_banner_web);
        banner_title = findViewById(R.id.home_banner_title);
        toolBar = findViewById(R.id.home_banner_web_toolbar);

        // 支持js
        mHomeBannerWeb.getSettings().setJavaScriptEnabled(true);
        //加载传入的网页
        mHomeBannerWeb.loadUrl(getIntent().getExtras().getString("link_url"));

        mHomeBannerWeb.setVerticalScrollBarEnabled(false);

        //设置Web视图
        mHomeBannerWeb.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty or missing page title leaves the header text as it was.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    banner_title.setText(view.getTitle());
                }
            }
        });

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_banner_webview;
    }


}
