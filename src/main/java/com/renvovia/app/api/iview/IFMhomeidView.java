/*
 * Callback delivering a parsed FMClassInfoBean to whoever implements it.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.FMClassInfoBean;

public interface IFMhomeidView {
    void onFMidSuccess(FMClassInfoBean mFMClassInfoBean);
}
