/*
 * Shows the about-us screen: a title bar whose back image finishes the activity, and one text view
 * filled from a string resource.
 */
package com.renvovia.app.module.home.mine.myset.aboutus.companyprofile;

import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.utils.TitleXML;

/**
 * 关于我们: the title bar and the company profile text.
 */
public class CompanyProfileActivity extends BaseActivity {
    @BindView(R.id.company_profile_tv)
    TextView companyProfileTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_profile;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "关于我们", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        finish();
                    }
                });
        // setText with a resource id loads the text for the device's locale from the string
        // resources.
        companyProfileTv.setText(R.string.company_profile_content);
    }
}
