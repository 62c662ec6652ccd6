package com.renvovia.app.model.entity;

public class FMHomeCategoryData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
