package com.renvovia.stub;

/** Orders and payment (issue 10); Alipay and WeChat pay are billing stand-ins. */
public class OrderApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
