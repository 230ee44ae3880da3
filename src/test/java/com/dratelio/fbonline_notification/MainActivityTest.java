package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void firstStartSignsInAndShowsEmptyList() {
        MainActivity activity = startMain();
        ListView list = list(activity);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(CheckingService.class.getName(), nextStartedService().getComponent().getClassName());
    }
}
