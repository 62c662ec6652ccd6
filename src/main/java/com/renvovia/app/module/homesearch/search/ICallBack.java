/*
 * Callback through which a search view hands its current text to the screen.
 */
package com.renvovia.app.module.homesearch.search;

public interface ICallBack {
    public void SearchAciton(String string);
}
