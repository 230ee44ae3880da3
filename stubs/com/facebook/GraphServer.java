/*
 * Stand-in for Facebook's Graph server, which can't be had here. It runs in this process and
 * holds only what a test or a run gives it: the user's friends with their presence (active,
 * idle or offline) and the tokens that it has issued and still accepts. It answers the friend
 * list ("/me/friends") and "/fql" queries on the user table by uid and online_presence; a
 * request on a missing, closed, expired or refused session gets error 190.
 */
package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GraphServer {
    private static final Pattern UID_IN = Pattern.compile("\\buid IN \\(([^)]*)\\)");
    private static final Pattern PRESENCE_IN = Pattern.compile("\\bonline_presence IN \\(([^)]*)\\)");
    private static final Map<String, Friend> friends = new LinkedHashMap<String, Friend>();
    private static final Set<String> tokens = new HashSet<String>();

    private GraphServer() {
    }

    /**
     * Adds the friend, or sets the presence of one already held: "active", "idle" or "offline".
     */
    public static synchronized void putFriend(String uid, String name, String presence) {
        friends.put(uid, new Friend(uid, name, presence));
    }

    /**
     * Every token issued so far is refused from now on.
     */
    public static synchronized void refuseTokens() {
        tokens.clear();
    }

    public static synchronized void clear() {
        friends.clear();
        tokens.clear();
    }

    static synchronized String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    static synchronized boolean accepts(String token) {
        return tokens.contains(token);
    }

    static synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /**
     * A query without either IN clause finds nothing here: its list comes back empty, so an FQL
     * query on uid alone matches no friend, where the Graph API would return those users whatever
     * their presence.
     */
    static synchronized Response answer(Session session, String graphPath, Bundle parameters) {
        if (session == null || session.isClosed() || session.getExpirationDate().before(new Date())
                || !accepts(session.token))
            return new Response(null, null, new FacebookRequestError(190, "Error validating access token"));
        if ("/me/friends".equals(graphPath)) {
            List<GraphUser> users = new ArrayList<GraphUser>(friends.values());
            return new Response(users.toString(), users, null);
        }
        if ("/fql".equals(graphPath)) {
            String query = parameters.getString("q");
            List<String> presences = valuesIn(PRESENCE_IN, query);
            List<String> found = new ArrayList<String>();
            for (String uid : valuesIn(UID_IN, query)) {
                Friend friend = friends.get(uid);
                if (friend != null && presences.contains(friend.presence))
                    found.add("{\"uid\":\"" + uid + "\"}");
            }
            // Rows hold only uid, whatever the query selects, and the list is bare, not wrapped in
            // a data object as in the Graph API's answers.
            return new Response(found.toString(), null, null);
        }
        return new Response(null, null, new FacebookRequestError(100, "Unknown path " + graphPath));
    }

    private static List<String> valuesIn(Pattern clause, String query) {
        Matcher matcher = clause.matcher(query);
        if (!matcher.find())
            return Collections.emptyList();
        List<String> values = new ArrayList<String>();
        for (String value : matcher.group(1).split(","))
            values.add(value.trim().replace("'", ""));
        return values;
    }

    private static class Friend implements GraphUser {
        final String uid;
        final String name;
        final String presence;

        Friend(String uid, String name, String presence) {
            this.uid = uid;
            this.name = name;
            this.presence = presence;
        }

        @Override
        public String getId() {
            return uid;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // Friends are written here with a uid key, where the Graph API names that field id.
            return "{\"uid\":\"" + uid + "\",\"name\":\"" + name + "\"}";
        }
    }
}
