/*
 * Adds share and back buttons to the title bar set up by TitleXML and forwards their clicks to a
 * SharerListener. The context must be an Activity, because the buttons are looked up in its view
 * hierarchy.
 */
package com.renvovia.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.renvovia.app.R;

public class TitleShareXML extends TitleXML {

    public TitleShareXML(Context context, String title) {
        super(context, title, true);

        init();
        Activity activity = (Activity) context;
        activity.findViewById(R.id.title_ib_sharer).setOnClickListener(this);
        activity.findViewById(R.id.return_iv).setOnClickListener(this);
    }

    private SharerListener sharerListener;

    public void setSharerListener(SharerListener sharerListener) {
        this.sharerListener = sharerListener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, both clicks are ignored, including the one on the back button.
        if (sharerListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_ib_sharer:
                sharerListener.onSharer();
                break;
            case R.id.return_iv:
                // A click on return_iv is reported to the listener through onImage.
                sharerListener.onImage();
                break;
        }

    }

    public interface SharerListener {
        void onSharer();

        void onImage();
    }

}
