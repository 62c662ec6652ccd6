/*
 * A collection check: data holds one boolean, and a missing data object leaves getData null.
 */
package com.renvovia.app.model.entity;

public class CollectionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean iscollection;

        public boolean getIscollection() {
            return iscollection;
        }
    }
}
