/*
 * Wraps a single FMClassData object under data.
 */
package com.renvovia.app.module.fm.bean;

public class FMClassBean {
    private FMClassData data;

    public FMClassData getData() {
        return data;
    }
}
