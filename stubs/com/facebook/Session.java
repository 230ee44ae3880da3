/*
 * Stand-in for the Facebook SDK's Session (Facebook's sign-in can't be had here). Signing in
 * opens at once as the stand-in's user, with a token that the stand-in server (GraphServer)
 * issues; the token and its expiry date stay in the app's preferences, where
 * openActiveSessionFromCache finds them again from any component.
 */
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.List;

public class Session {
    public interface StatusCallback {
        void call(Session session, Exception exception);
    }

    private static final String CACHE_NAME = "com.facebook.Session";
    private static final long TOKEN_LIFETIME_MS = 60L * 24 * 60 * 60 * 1000;
    private static Session activeSession;

    private final Context context;
    final String token;
    private final Date expirationDate;
    private boolean closed = false;

    private Session(Context context, String token, Date expirationDate) {
        this.context = context.getApplicationContext();
        this.token = token;
        this.expirationDate = expirationDate;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    /**
     * Only the reference is swapped here; the SDK's setActiveSession also closes the session it
     * replaces.
     */
    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * Opens the cached session while it is unexpired and the server still accepts its token, else
     * signs in anew; the permissions are granted as asked.
     */
    public static Session openActiveSession(Activity activity, List<String> permissions, StatusCallback callback) {
        Session session = openActiveSessionFromCache(activity);
        if (session == null || session.expirationDate.before(new Date()) || !GraphServer.accepts(session.token)) {
            session = new Session(activity, GraphServer.issueToken(),
                    new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
            cache(activity).edit().putString("token", session.token)
                    .putLong("expires", session.expirationDate.getTime()).commit();
            activeSession = session;
        }
        // The callback runs once, before this returns, and no sign-in screen shows; the SDK shows
        // its login UI and calls back later as the state changes.
        callback.call(session, null);
        return session;
    }

    public static Session openActiveSessionFromCache(Context context) {
        SharedPreferences cache = cache(context);
        String token = cache.getString("token", null);
        if (token == null)
            return null;
        // An expired cached token still gives a session here, where the SDK does not open one from
        // an expired cache.
        activeSession = new Session(context, token, new Date(cache.getLong("expires", 0)));
        return activeSession;
    }

    private static SharedPreferences cache(Context context) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public boolean isOpened() {
        return !closed;
    }

    public boolean isClosed() {
        return closed;
    }

    public void closeAndClearTokenInformation() {
        closed = true;
        // The SDK only clears its local token cache here and tells no server.
        GraphServer.revokeToken(token);
        cache(context).edit().clear().commit();
    }
}
