/*
 * An empty type; a response parsed into it keeps nothing.
 */
package com.renvovia.app.model.entity;

public class HelpCenterBean {
}
