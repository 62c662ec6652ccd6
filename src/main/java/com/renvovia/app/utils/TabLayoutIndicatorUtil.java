/*
 * Shrinks each TabLayout tab to the width of its text, so the indicator under the selected tab
 * matches the label. It reads widths after layout, so it must be called once the tabs have been
 * added.
 */
package com.renvovia.app.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

//设置TabLayout指示器的长度代码
public class TabLayoutIndicatorUtil {

    //通过给每个tab设置左右外边距，让指示器宽度与tab文字宽度一致
    public static void setTabWidth(final TabLayout tabLayout) {
        // post runs the change after the pending layout pass, when tab and text widths have been
        // measured; run any earlier, the widths would read as 0.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout中承载各个tab的LinearLayout
                    LinearLayout mTabStrip;
                    // The TabLayout's first child is the strip that holds one view per tab.
                    mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    //遍历拿到每个tab的View
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //去掉tab自身的内边距
                        tabView.setPadding(0, 0, 0, 0);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        //拿到tabView的布局参数
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Equal start and end margins take up the space beside the text: a 200px
                        // tab with 80px of text gets 60px on each side.
                        layoutParams.setMarginStart((tabView.getWidth() - mTextView.getWidth()) / 2);
                        layoutParams.setMarginEnd((tabView.getWidth() - mTextView.getWidth()) / 2);
                        tabView.setLayoutParams(layoutParams);
                        //刷新UI
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
