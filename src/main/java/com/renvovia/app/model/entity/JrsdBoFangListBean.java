/*
 * No fields are declared, so nothing is parsed into it.
 */
package com.renvovia.app.model.entity;

public class JrsdBoFangListBean {
}
