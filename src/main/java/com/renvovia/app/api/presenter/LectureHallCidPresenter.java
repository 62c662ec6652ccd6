/*
 * Fetches a LectureHallCidBean through LectureHallCidModle for a cid and user id and delivers it
 * to the view's onLectureHallCidSuccess. The presenter keeps no data of its own: it holds only the
 * view from construction and the model built on the latest call.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.LectureHallCidView;
import com.renvovia.app.api.modle.LectureHallCidModle;
import com.renvovia.app.model.entity.LectureHallCidBean;

/**
 * 这里是有关lectureHall_cid的Presenter层
 */
public class LectureHallCidPresenter {
    private LectureHallCidView view;
    private LectureHallCidModle lectureHallCidModle;

    public LectureHallCidPresenter(LectureHallCidView view) {
        this.view = view;
    }

    /**
     * cid and userId go straight to the model.
     */
    public void getLectureHallCidPresenter(int cid, int userId) {
        lectureHallCidModle = new LectureHallCidModle();
        lectureHallCidModle.getLectureHallModle(cid, userId);

        // A null view makes the callback a no-op, so the bean is simply dropped.
        lectureHallCidModle.setOnLectureHallCidListener(new LectureHallCidModle.OnLectureHallCidListener() {
            @Override
            public void LectureHallSuccess(LectureHallCidBean lectureHallBean) {
                if (view != null) {
                    view.onLectureHallCidSuccess(lectureHallBean);
                }
            }
        });

    }
}
