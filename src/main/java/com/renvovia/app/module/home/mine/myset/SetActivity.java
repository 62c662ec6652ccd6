/*
 * Shows the settings screen: a title bar whose back image finishes the activity, and two rows that
 * each start another activity through IntentUtils. The personal row passes the avatar stored in
 * the "user" preferences, and the about row passes no extras.
 */
package com.renvovia.app.module.home.mine.myset;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.app.App;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.home.mine.myset.aboutus.companyprofile.CompanyProfileActivity;
import com.renvovia.app.module.home.mine.myset.personinfo.PersonalActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.TitleXML;

/**
 * 设置: opens personal info and about us.
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.set_personal)
    TextView setPersonal;
    @BindView(R.id.set_about)
    TextView setAbout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        new TitleXML(this, "设置", true)
                .init()
                .setListener(new TitleXML.TitleXMLClick() {
                    @Override
                    public void onImage() {
                        // Finishing returns to whichever screen started the settings screen.
                        finish();
                    }
                });
        // Both listeners use SetActivity.this because plain this inside an anonymous class is the
        // listener itself.
        setPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar is read at tap time, so a change made meanwhile is passed on.
                Bundle bundle = new Bundle();
                // The value is null when no avatar has been stored, and it is passed on as null.
                bundle.putString("avatar", App.appContext.getSharedPreferences("user", Context.MODE_PRIVATE).getString("avatar", null));
                IntentUtils.getIntents().Intent(SetActivity.this, PersonalActivity.class, bundle);
            }
        });
        setAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null for the bundle, since CompanyProfileActivity reads no extras from
                // its intent.
                IntentUtils.getIntents().Intent(SetActivity.this, CompanyProfileActivity.class, null);
            }
        });
    }
}
