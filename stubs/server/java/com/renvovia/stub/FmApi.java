package com.renvovia.stub;

/** FM section and the audio player (issue 8). */
public class FmApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
