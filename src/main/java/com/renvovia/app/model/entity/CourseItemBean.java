/*
 * The base of several course beans: id, name, cover, lecturer and position. JSON keys must match
 * the field names exactly, for example cover_img.
 */
package com.renvovia.app.model.entity;

/** A course row: id, name, cover and lecturer. */
public class CourseItemBean {
    private int id;
    private String name;
    private String cover_img;
    private String lecturer;
    private String position;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getPosition() {
        return position;
    }
}
