/*
 * Shows the study-card usage instructions from a bundled HTML asset in a WebView, with a back
 * arrow that closes the screen. The progress bar is shown before loading and hidden in
 * onPageFinished.
 */
package com.renvovia.app.module.studycard.intro;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.utils.TitleXML;

public class StudyCardIntroActivity extends BaseActivity {

    @BindView(R.id.wb_study_card_intro)
    WebView wbStudyCardIntro;
    @BindView(R.id.pg_study_card_intro_loading)
    ProgressBar pgStudyCardIntroLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_card_intro;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "使用说明", true).init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                finish();
            }
        });
        pgStudyCardIntroLoading.setVisibility(View.VISIBLE);
        wbStudyCardIntro.loadUrl("file:////android_asset/study_card_intro.html");
        // Hiding the progress bar in onPageFinished ties it to the end of the page load rather
        // than to the loadUrl call, which returns before the page is ready.
        wbStudyCardIntro.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pgStudyCardIntroLoading.setVisibility(View.GONE);
            }
        });
    }
}
