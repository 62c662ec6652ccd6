/*
 * A presenter contract with a single start entry point.
 */
package com.renvovia.app.base;

public interface BasePresenter {
    void start();
}
