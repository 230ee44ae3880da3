/*
 * Stand-in for the Facebook SDK's Request: sends a Graph request to the stand-in server
 * (GraphServer), in this process, and hands its answer to the callback.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import java.util.List;

public class Request {
    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserListCallback {
        void onCompleted(List<GraphUser> users, Response response);
    }

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    /**
     * The httpMethod argument is ignored here, while the SDK sends the request with it.
     */
    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public static Request newMyFriendsRequest(Session session, final GraphUserListCallback callback) {
        return new Request(session, "/me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(Response response) {
                callback.onCompleted(response.users, response);
            }
        });
    }

    public static Response executeAndWait(Request request) {
        Response response = GraphServer.answer(request.session, request.graphPath, request.parameters);
        if (request.callback != null)
            request.callback.onCompleted(response);
        return response;
    }

    /**
     * The stand-in server runs in this process and answers at once, so the request completes
     * before this returns.
     */
    public void executeAsync() {
        executeAndWait(this);
    }
}
