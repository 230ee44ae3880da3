/*
 * Wraps one date string and returns it unchanged from getString.
 */
package com.dratelio.fbonline_notification;

public class DateHeader {
    private String date;

    public DateHeader(String dateString) {
        date = dateString;
    }

    public String getString() {
        return date;
    }
}
