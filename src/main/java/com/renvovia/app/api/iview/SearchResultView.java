/*
 * Callback receiving the SearchBean that the keyword search yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.SearchBean;

public interface SearchResultView {
    void onSearchResultSuccess(SearchBean bean);
}
