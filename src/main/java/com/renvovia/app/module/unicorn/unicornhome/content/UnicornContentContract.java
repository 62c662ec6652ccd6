/*
 * Declares what the content page asks of its presenter: load the next page, load the current
 * category, and choose index mode.
 */
package com.renvovia.app.module.unicorn.unicornhome.content;

import com.renvovia.app.base.BasePresenter;

public interface UnicornContentContract {
    interface UnicornPresenter extends BasePresenter {
        void loadNextPage();
        
        void getCurrentCateData();
    
        void setIndex(boolean tag);
    }
}
