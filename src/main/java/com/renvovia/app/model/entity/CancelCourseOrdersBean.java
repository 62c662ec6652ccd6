/*
 * Adds nothing to ResultBean; the response is read through its fields.
 */
package com.renvovia.app.model.entity;

public class CancelCourseOrdersBean extends ResultBean {
}
