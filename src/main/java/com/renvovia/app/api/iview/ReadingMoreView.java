/*
 * Callback receiving the ReadingMoreBean that ApiService.getReadingMore yields.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.ReadingMoreBean;

/*
*   阅读更多
*/

public interface ReadingMoreView {
    void onReadingMoreSuccess(ReadingMoreBean mReadingMoreBean);
}
