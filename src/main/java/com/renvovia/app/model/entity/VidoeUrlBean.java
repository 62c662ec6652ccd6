package com.renvovia.app.model.entity;

/** The playable address of a bought lesson's video. */
public class VidoeUrlBean {
    private String data;

    public String getData() {
        return data;
    }
}
