/*
 * Shows a course introduction, given as an HTML string, in a WebView with a transparent background
 * and no zooming or scroll bars. newInstance stores the string in the fragment's arguments. init,
 * run with the bound view, reads the string back, adapts it through RichTextUtil and loads it.
 */
package com.renvovia.app.module.fm.courseinfo.intro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.utils.RichTextUtil;

public class FMCourseIntroFragment extends BaseFragment {

    private static final String INTRO_CONTENT = "intro_content";
    private String mIntroContent;

    @BindView(R.id.wb_fm_course_intro)
    WebView wbFMCourseIntro;

    /**
     * Use this factory rather than the constructor, because init only loads content that arrived
     * through the arguments bundle.
     */
    public static FMCourseIntroFragment newInstance(String introContent) {
        FMCourseIntroFragment fragment = new FMCourseIntroFragment();
        Bundle args = new Bundle();
        args.putString(INTRO_CONTENT, introContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init(View view) {
        wbFMCourseIntro.setBackgroundColor(Color.TRANSPARENT);
        // A wide viewport with overview mode lays the page out at its own width and then scales it
        // to fit the view.
        wbFMCourseIntro.getSettings().setUseWideViewPort(true);
        wbFMCourseIntro.getSettings().setLoadWithOverviewMode(true);
        WebSettings webSettings = wbFMCourseIntro.getSettings();
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Text is drawn at 280 percent of its normal size.
        webSettings.setTextZoom(280);
        webSettings.setDisplayZoomControls(false);
        wbFMCourseIntro.setHorizontalScrollBarEnabled(false);
        wbFMCourseIntro.setVerticalScrollBarEnabled(false);
        // Without arguments nothing is loaded and the WebView stays empty.
        if (getArguments() != null) {
            mIntroContent = getArguments().getString(INTRO_CONTENT);
            wbFMCourseIntro.loadDataWithBaseURL(null, RichTextUtil.getAdaptationContent(mIntroContent), "text/html", "utf-8", null);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fm_course_intro;
    }

}
