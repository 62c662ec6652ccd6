/*
 * Fetches a ReadingMoreBean through ReadingMoreModle, with no arguments, and hands it to
 * onReadingMoreSuccess on the view set at construction. Each call stores a new model in the field,
 * and a response is ignored when the view is null.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.ReadingMoreView;
import com.renvovia.app.api.modle.ReadingMoreModle;
import com.renvovia.app.model.entity.ReadingMoreBean;

/**
 *   ReadingMoreModle接口调用
 */
public class ReadingMorePresenter {
    private ReadingMoreView view;
    private ReadingMoreModle readingMoreModle;
    public ReadingMorePresenter(ReadingMoreView view) {
        this.view = view;
    }

    public void getReadingMorePresenter() {
        readingMoreModle = new ReadingMoreModle();
        readingMoreModle.getReadingMore();

        readingMoreModle.setOnReadingMoreListener(new ReadingMoreModle.OnReadingMoreListener() {
            @Override
            public void getReadingMoreSuccess(ReadingMoreBean readingMoreBean) {
                if (view!=null){
                    view.onReadingMoreSuccess(readingMoreBean);
                }
            }
        });
    }

}
