/*
 * Defines the MVP contract for the audio player page: the view takes a favourite state and toast
 * messages, and the presenter checks, adds or cancels a favourite for a user, course and parent
 * category id.
 */
package com.renvovia.app.module.audioplayer.playeractivity;

import com.renvovia.app.base.BasePresenter;
import com.renvovia.app.base.BaseView;

/**
 * 音訊播放頁對應契約層
 * 定義View相關事件
 */
public interface AudioPlayerActivityContract {
    /**
     * 檢查，增加，取消收藏
     */

    interface AudioPlayerActivityView extends BaseView<AudioPlayerActivityPresenter> {

        void setCollectState(boolean isCollected);

        void showToast(String msg);
    }

    interface AudioPlayerActivityPresenter extends BasePresenter {
        void checkCollect(String user_id, String courseId, String parentCateId);

        void addCollect(String user_id, String courseId, String parentCateId);

        void cancelCollect(String user_id, String courseId, String parentCateId);
    }


}
