/*
 * Requests one activity for a city and shows it only when the response carries data. The
 * constructor takes an ActivityRegistrationActivity, which serves as the contract view. It stores
 * the map and city id, then registers itself and creates the model.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.ActivityBean;
import com.renvovia.app.module.home.activity.ActivityRegistrationActivity;
import com.renvovia.app.presenter.contract.ActivityContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class ActivityPresenter implements ActivityContract.Presenter {

    private IBaseModel baseModel;
    private ActivityContract.View view;
    private Map<String, String> mMap;
    private int cityId;

    public ActivityPresenter(ActivityRegistrationActivity view, Map<String, String> mMap, int cityId) {
        this.view = view;
        this.cityId = cityId;
        this.mMap = mMap;
        this.view.setPresenter(this);
        baseModel = new BaseModelImpl();
    }

    @Override
    public void start() {

        baseModel.getActivity(new HttpCallback<ActivityBean>() {
            @Override
            public void onSuccess(ActivityBean activityBean) {
                // A null bean, or a bean whose getData is null, is treated as no activity. In that
                // case the view gets a fixed message instead of an empty result in setResult.
                if (activityBean != null && activityBean.getData() != null) {
                    view.setResult(activityBean);
                }else {
                    view.showMessage("活动暂未开始");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Network or server failures show the callback's own message, not the fixed one.
                view.showMessage(errorMsg);
            }
        },mMap,cityId);
    }

}
