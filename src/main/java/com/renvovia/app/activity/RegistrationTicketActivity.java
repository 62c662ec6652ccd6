/*
 * Shows a screen with a titled header and a ticket_bm view. getLayoutId names the layout, and
 * initView wires the header's image to close the screen. It also wires ticket_bm to open
 * RegistrationFormActivity. The two BindView fields are filled by
 * RegistrationTicketActivity_ViewBinding.
 */
package com.renvovia.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvovia.app.R;
import com.renvovia.app.base.BaseActivity;
import com.renvovia.app.module.home.activity.RegistrationFormActivity;
import com.renvovia.app.utils.IntentUtils;
import com.renvovia.app.utils.TitleXML;

public class RegistrationTicketActivity extends BaseActivity {
    @BindView(R.id.ticket_tv)
    TextView ticketTv;
    @BindView(R.id.ticket_bm)
    TextView ticketBm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration_ticket;
    }

    @Override
    protected void initView() {
        TitleXML titleXML = new TitleXML(this, "报名票", true);
        titleXML.init().setListener(new TitleXML.TitleXMLClick() {
            @Override
            public void onImage() {
                RegistrationTicketActivity.this.finish();
            }
        });

        // This looks the view up again by id instead of using the bound ticketBm field; both refer
        // to the same view.
        findViewById(R.id.ticket_bm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.getIntents().Intent(RegistrationTicketActivity.this, RegistrationFormActivity.class, null);
                // Finishing after the form starts removes this screen from the back stack, so Back
                // from the form skips it.
                RegistrationTicketActivity.this.finish();
            }
        });
    }

}
