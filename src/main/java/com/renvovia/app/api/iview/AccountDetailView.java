/*
 * Callback receiving the AccountDetailBean that ApiService.getAccountDetail yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.AccountDetailBean;

public interface AccountDetailView {
    void onAccountDetailSuccess(AccountDetailBean bean);
}
