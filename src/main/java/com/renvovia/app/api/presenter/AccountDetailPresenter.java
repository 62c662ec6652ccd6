package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.AccountDetailView;
import com.renvovia.app.api.modle.AccountDetailModle;
import com.renvovia.app.model.entity.AccountDetailBean;

/**
 * Loads account details for a user id through a fresh AccountDetailModle on each call and forwards
 * the bean to the view if one is attached.
 */
public class AccountDetailPresenter {
    private AccountDetailView view;
    private AccountDetailModle accountDetailModle;

    public AccountDetailPresenter(AccountDetailView view){
        this.view=view;
    }


    public void getAccountDetailPresenter(int userid) {
        accountDetailModle =new AccountDetailModle();
        accountDetailModle.getAccountDetail(userid);
        // Registered after getAccountDetail starts, so only a result that the model reports after
        // this call can reach the view.
        accountDetailModle.setOnAccountDetailListener(new AccountDetailModle.OngetAccountDetailListener() {
            @Override
            public void getAccountDetailSuccess(AccountDetailBean bean) {
                if (view!=null) {
                    view.onAccountDetailSuccess(bean);
                }
            }
        });
    }
}
