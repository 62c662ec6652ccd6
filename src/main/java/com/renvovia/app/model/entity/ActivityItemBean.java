package com.renvovia.app.model.entity;

/** An event as lists show it: picture, name and organizer. */
public class ActivityItemBean {
    private String avatar;
    private String name;
    private String organizer;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getOrganizer() {
        return organizer;
    }
}
