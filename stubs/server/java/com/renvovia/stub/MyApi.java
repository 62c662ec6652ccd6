package com.renvovia.stub;

/** The my tab: profile, statistics, my events, collections, courses, invites (issue 11). */
public class MyApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
