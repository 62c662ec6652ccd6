/*
 * Loads the FM category list for one String id with the caller's parameter map. It forwards the
 * FMCategoryListBean or the error message to the view.
 */
package com.renvovia.app.presenter;

import com.renvovia.app.model.biz.BaseModelImpl;
import com.renvovia.app.model.biz.IBaseModel;
import com.renvovia.app.model.entity.FMCategoryListBean;
import com.renvovia.app.presenter.contract.FMCategoryContract;
import com.renvovia.app.utils.callback.HttpCallback;

import java.util.Map;

public class FMCategoryPresenter implements FMCategoryContract.Presenter {

    /**
     * This is set when the field is initialized, so the model already exists when the constructor
     * calls setPresenter. start can therefore run from there.
     */
    private IBaseModel baseModel = new BaseModelImpl();
    private FMCategoryContract.View view;
    private Map<String, String> mMap;
    private String id;

    public FMCategoryPresenter(FMCategoryContract.View view, Map<String, String> mMap, String id) {
        this.view = view;
        this.mMap = mMap;
        this.id = id;
        // The map is kept by reference, so later edits by the caller reach the next request.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        baseModel.getFMClass(new HttpCallback<FMCategoryListBean>() {
            @Override
            public void onSuccess(FMCategoryListBean fmCategoryListBean) {
                view.setResult(fmCategoryListBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // errorCode is not passed on.
                view.showMessage(errorMsg);
            }
        }, mMap, id);
    }


}
