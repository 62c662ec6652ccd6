/*
 * Holds one static IHttp client from HttpFactroy.create(), shared by every implementing model.
 */
package com.renvovia.app.model.biz;

import com.renvovia.app.utils.HttpFactroy;
import com.renvovia.app.utils.IHttp;

public interface BaseModel {
    IHttp iHttp= HttpFactroy.create();
}
