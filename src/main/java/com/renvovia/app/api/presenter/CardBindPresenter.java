package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.CardBindView;
import com.renvovia.app.api.modle.CardBindModle;
import com.renvovia.app.model.entity.MyAccountCardBean;

/**
 * Binds a card for a user by passing userid and code to a CardBindModle and hands the resulting
 * MyAccountCardBean to the view.
 */
public class CardBindPresenter {
    private CardBindView view;
    private CardBindModle cardBindModle;

    public CardBindPresenter(CardBindView view){
        this.view=view;
    }

    /**
     * Passes userid and code through unchanged. A new model per call keeps each call's listener
     * separate.
     */
    public void getCardBindPresenter(String userid, String code) {
        cardBindModle =new CardBindModle();
        cardBindModle.getCardBind(userid,code);
        // Registered only after getCardBind starts, so the view is updated only if the model
        // reports its result after this call.
        cardBindModle.setOnCardBindListener(new CardBindModle.OngetCardBindListener() {
            @Override
            public void getCardBindSuccess(MyAccountCardBean bean) {
                if (view!=null) {
                    view.onCardBindSuccess(bean);
                }
            }
        });

    }
}
