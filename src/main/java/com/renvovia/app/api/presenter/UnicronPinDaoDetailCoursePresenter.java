/*
 * Passes a channel id and page to a new course model and forwards the parsed result to the view
 * when the model reports success.
 */
package com.renvovia.app.api.presenter;

import com.renvovia.app.api.iview.UnicornPinDaoView;
import com.renvovia.app.api.modle.UnicornPinDaoDetailCourseModle;
import com.renvovia.app.model.entity.UnicornPinDaoDetailBean;

public class UnicronPinDaoDetailCoursePresenter {
    /**
     * The receiver of results, set once in the constructor.
     */
    private UnicornPinDaoView view;
    /**
     * Holds only the model of the latest call.
     */
    private UnicornPinDaoDetailCourseModle unicornPinDaoDetailCourseModle;

    public UnicronPinDaoDetailCoursePresenter(UnicornPinDaoView view) {
        this.view = view;
    }

    /**
     * Each call builds its own model and fetches one page of the channel's courses.
     */
    public void getUnicornPinDaoDetailCoursePresenter(int activity_categories_id, int page) {
        unicornPinDaoDetailCourseModle = new UnicornPinDaoDetailCourseModle();
        unicornPinDaoDetailCourseModle.getUnicornPinDaoDetailCourseModle(activity_categories_id, page);
        // Only UnicornSuccess is overridden, so the view hears of nothing but successful results.
        unicornPinDaoDetailCourseModle.setOnUnicornPinDaoDetailCourseListener(new UnicornPinDaoDetailCourseModle.OnUnicornPinDaoDetailCourseListener() {
            @Override
            public void UnicornSuccess(UnicornPinDaoDetailBean bean) {
                // With a null view, the result is dropped.
                if (view != null) {
                    view.onUnicornPinDaoDetailCourseSuccess(bean);
                }
            }
        });
    }
}
