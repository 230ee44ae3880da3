/*
 * Stand-in for the Facebook SDK's Response: what the stand-in server (GraphServer) answered,
 * its data as text (toString) or its error.
 */
package com.facebook;

import com.facebook.model.GraphUser;

import java.util.List;

public class Response {
    /**
     * Data is kept only as text; the SDK's Response offers getGraphObject instead.
     */
    private final String data;
    private final FacebookRequestError error;
    final List<GraphUser> users;

    Response(String data, List<GraphUser> users, FacebookRequestError error) {
        this.data = data;
        this.users = users;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: data: " + data + ", error: " + error + "}";
    }
}
