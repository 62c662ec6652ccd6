/*
 * Adds nothing to ResultBean beyond its success flag and message.
 */
package com.renvovia.app.model.entity;

public class ZzCoinPaymentBean extends ResultBean {
}
