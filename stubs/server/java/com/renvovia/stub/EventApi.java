package com.renvovia.stub;

/** Events: cities, events, tickets and sign-up orders (issue 9). */
public class EventApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
