/*
 * Asks a new model for a course by cid and user id, then forwards the success result to the view
 * if one is set.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.IUnicornCidView;
import com.renvovia.app.api.modle.UnicornCidModle;
import com.renvovia.app.model.entity.UnicornCidBean;

public class UniornCidPresenter {
    private IUnicornCidView view;
    /**
     * Replaced on every call, so it refers only to the latest request.
     */
    private UnicornCidModle unicornCidModle;

    public UniornCidPresenter(IUnicornCidView view) {
        this.view = view;
    }

    /**
     * Each call builds its own model; courseid and userid go to the request unchanged.
     */
    public void getUnicornPresenter(int cid, int userid) {
        unicornCidModle = new UnicornCidModle();
        unicornCidModle.getUnicornModle(cid, userid);
        unicornCidModle.setOnUnicornCidListener(new UnicornCidModle.OnUnicornCidListener() {
            @Override
            public void UnicornSuccess(UnicornCidBean bean) {
                // A null view drops the result without any callback.
                if (view != null) {
                    view.onUnicornCidSuccess(bean);
                }
            }
        });
    }
}
