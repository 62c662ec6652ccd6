/*
 * View contract for the unicorn home screen. It receives home and channel page beans, and it also
 * switches the load-more and no-more tips, the loading indicator and toasts.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.UnicornHomeBean;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;

public interface IUnicornView {
    void onUnicornSuccess(UnicornHomeBean mUnicornHomeBean);

    /**
     * 独角兽频道接口
     */
    void onUnicornPinDaoDetailCourseSuccess(UnicornPinDaoDetailBean bean);

    void setLoadMoreTip();
    void setNoMoreTip();
    void showToast(String msg);
    void hideLoading();
    void showLoading();
}
