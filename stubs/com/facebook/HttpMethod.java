/*
 * Stand-in for the Facebook SDK's HttpMethod (Facebook's SDK and Graph server can't be had
 * here): only the method that the app's requests use.
 */
package com.facebook;

public enum HttpMethod {
    /**
     * The SDK's enum also has POST and DELETE.
     */
    GET
}
