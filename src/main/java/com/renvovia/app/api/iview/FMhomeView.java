/*
 * View contract for the FM home screen. It receives home-page and channel-page beans and switches
 * the load-more and no-more tips, the loading indicator and toasts.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.FMHomeBean;
import com.renvovia.app.model.entity.FMPinDaoDetailBean;

public interface FMhomeView {
    void FmHomeSuccess(FMHomeBean bean);
    void setLoadMoreTip();
    void setNoMoreTip();
    void showToast(String msg);
    void hideLoading();
    void showLoading();

    /**
     * FM频道接口
     */
    void onFMPinDaoDetailCourseSuccess(FMPinDaoDetailBean bean);
}
