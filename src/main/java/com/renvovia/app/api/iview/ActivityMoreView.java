/*
 * Callback receiving the ActivityMoreBean that ApiService.getActivityMore yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.ActivityMoreBean;

/**
 *  活动更多
 */
public interface ActivityMoreView {
    void onActivityMoreSuccess(ActivityMoreBean bean);
}
