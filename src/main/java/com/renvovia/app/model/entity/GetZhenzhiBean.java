package com.renvovia.app.model.entity;

/** Answer of myZZCoin/{uid}, which other callers parse as CodeBean: data is the coin balance. */
public class GetZhenzhiBean extends CodeBean {
}
