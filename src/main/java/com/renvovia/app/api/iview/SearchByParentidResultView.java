/*
 * Callback receiving one page of search results filtered by parent id.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.SearchByParentidBean;

public interface SearchByParentidResultView {
    void onSearchByParentidResultSuccess(SearchByParentidBean bean);
}
