package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    static String friendlyTimeSince(long seconds) {
        return Core.getFriendlyTime(new Date(System.currentTimeMillis() - seconds * 1000 - 500),
                RuntimeEnvironment.getApplication());
    }

    @Test
    public void friendlyTimeKeepsTheTwoLargestParts() {
        assertEquals("a day and 2 hours ago", friendlyTimeSince(93784));
        assertEquals("5 days ago", friendlyTimeSince(5 * 86400 + 3 * 3600));
        assertEquals("an hour ago", friendlyTimeSince(3600 + 60));
        assertEquals("2 hours and 5 minutes ago", friendlyTimeSince(2 * 3600 + 5 * 60));
        assertEquals("3 minutes ago", friendlyTimeSince(3 * 60 + 1));
        assertEquals("about 30 seconds ago", friendlyTimeSince(30));
    }
}
