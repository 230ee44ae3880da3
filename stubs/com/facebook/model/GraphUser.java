/*
 * Stand-in for the Facebook SDK's GraphUser: a friend as the stand-in server (GraphServer)
 * answers it, with the members that the app calls.
 */
package com.facebook.model;

/**
 * The SDK's GraphUser extends GraphObject and has more getters.
 */
public interface GraphUser {
    String getId();

    String getName();
}
