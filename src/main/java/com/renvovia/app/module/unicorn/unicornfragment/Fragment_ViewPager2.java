/*
 * Shows a course introduction: newInstance stores the HTML content and a title in the arguments,
 * and init, once the WebView and title are bound, configures the WebView and loads the adapted
 * content.
 */
package com.renvovia.app.module.unicorn.unicornfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseFragment;
import com.renvovia.app.utils.RichTextUtil;

public class Fragment_ViewPager2 extends BaseFragment {
    @BindView(R.id.wb_course_list_view)
    WebView wbCourseIntro;
    @BindView(R.id.content_title)
    TextView mTitle;

    private String mIntroContent;


    public static Fragment_ViewPager2 newInstance(String content, String name) {
        //fragment接收参数
        Fragment_ViewPager2 fragment = new Fragment_ViewPager2();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        // A transparent background lets the layout's own background show through the page.
        wbCourseIntro.setBackgroundColor(Color.TRANSPARENT);
        // A wide viewport together with overview mode loads the page zoomed out, so its content
        // fits the view width.
        wbCourseIntro.getSettings().setUseWideViewPort(true);
        wbCourseIntro.getSettings().setLoadWithOverviewMode(true);

        WebSettings settings = wbCourseIntro.getSettings();
        settings.setSupportZoom(false);          //不支持缩放
        settings.setBuiltInZoomControls(false); //关闭内置的缩放控件
        // Text is drawn at 280 percent of its normal size, so 12px text renders at about 33.6px.
        settings.setTextZoom(280);   //默认为100
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        wbCourseIntro.setHorizontalScrollBarEnabled(false);//取消水平滚动条
        wbCourseIntro.setVerticalScrollBarEnabled(false);//取消垂直滚动条


        // Without arguments the WebView stays blank and the title stays unset.
        if (getArguments() != null) {
            mIntroContent = getArguments().getString("content");
            String name = getArguments().getString("name");
            // The content passes through RichTextUtil before loading; with a null base URL,
            // relative links in it have no base to resolve against.
            String adaptationContent = RichTextUtil.getAdaptationContent(mIntroContent);
            wbCourseIntro.loadDataWithBaseURL(null, adaptationContent, "text/html", "utf-8", null);
            mTitle.setText(name);
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.course_listview;
    }

    @Override
    protected void loadData() {

    }
}
