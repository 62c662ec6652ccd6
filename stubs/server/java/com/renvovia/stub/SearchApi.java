package com.renvovia.stub;

/** Search: hot words and search (issue 5). */
public class SearchApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
