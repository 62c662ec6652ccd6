package com.renvovia.app.model.entity;

/** Same activity list as ActivitiesBean, from getActivityMore. */
public class ActivityMoreBean extends ActivitiesBean {
}
