/*
 * Requests data for a client id through GetZhenzhiModle and passes the resulting GetZhenzhiBean to
 * the view held since construction. Each call builds a fresh model, and a result is dropped when
 * the view field is null.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.GetZhenzhiView;
import com.renvovia.app.api.modle.GetZhenzhiModle;
import com.renvovia.app.model.entity.GetZhenzhiBean;

public class GetZhenzhiPresenter {
    private GetZhenzhiView view;
    private GetZhenzhiModle getZhenzhiModle;

    public GetZhenzhiPresenter(GetZhenzhiView view) {
        this.view = view;
    }

    public void getZhenzhiPresenter(String clientid) {
        getZhenzhiModle = new GetZhenzhiModle();
        getZhenzhiModle.getZhenzhi(clientid);
        getZhenzhiModle.setOnGetZhenzhiListener(new GetZhenzhiModle.OnGetZhenzhiListener() {
            @Override
            public void GetZhenzhiSuccess(GetZhenzhiBean getZhenzhiBean) {
                if (view != null) {
                    view.onZhenzhiSuccess(getZhenzhiBean);
                }
            }
        });
    }
}
