package com.renvovia.stub;

/** Unicorn academy and lecture hall: channel lists and the video course page (issue 7). */
public class CourseApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
