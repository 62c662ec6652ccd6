/*
 * Callback receiving the hot search words as SearchWordsBean.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.SearchWordsBean;

public interface SearchWordsView {
    void onSearchWordsSuccess(SearchWordsBean bean);
}
