/*
 * A view contract through which a presenter of type T is handed to its view.
 */
package com.renvovia.app.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
