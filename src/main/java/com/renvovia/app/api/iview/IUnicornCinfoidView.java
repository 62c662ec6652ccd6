/*
 * Callback receiving the UnicornCinfoidBean fetched by class id.
 */
package com.renvovia.app.api.iview;

import com.renvovia.app.model.entity.UnicornCinfoidBean;

public interface IUnicornCinfoidView {
    void onUnicornCinfoidSuccess(UnicornCinfoidBean mUnicornCinfoidBean);
}
