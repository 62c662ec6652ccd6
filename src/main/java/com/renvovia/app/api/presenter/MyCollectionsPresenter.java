package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.MyCollectionsView;
import com.renvovia.app.api.modle.MyCollectionsModle;
import com.renvovia.app.model.entity.MyCollectionBean;

/**
 * 我的收藏Presenter
 */
public class MyCollectionsPresenter {
    private MyCollectionsView view;
    private MyCollectionsModle myCollectionsModle;

    public MyCollectionsPresenter(MyCollectionsView view) {
        this.view = view;
    }

    /**
     * All four arguments reach the model unchanged, in the order userid, type, page, token;
     * each page arrives at the view on its own, unmerged.
     */
    public void getMyCollectionsPresenter(int userid, int type,int page ,String token) {
        myCollectionsModle = new MyCollectionsModle();
        myCollectionsModle.getMyCollectionsModle(userid,type,page,token);

        myCollectionsModle.setOnOnCollectionsListener(new MyCollectionsModle.OnMyCollectionsListener() {
            @Override
            public void OnMyCollectionsSuccess(MyCollectionBean myCollectionBean) {
                if (view != null) {
                    view.onMyCollectionsSuccess(myCollectionBean);
                }
            }
        });
    }
}
