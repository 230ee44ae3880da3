package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.facebook.GraphServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTestBase {

    @Test
    public void firstStartSignsInAndShowsEmptyList() {
        MainActivity activity = startMain();
        assertEquals(0, list(activity).getAdapter().getCount());
        assertEquals(CheckingService.class.getName(), nextStartedService().getComponent().getClassName());
    }

    @Test
    public void addedFriendsShowAndComeBackAfterRestart() {
        GraphServer.putFriend("100", "Ann", "offline");
        GraphServer.putFriend("200", "Bob", "active");
        MainActivity activity = watch(2);
        ListView list = list(activity);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            assertEquals(i == 0 ? "Ann" : "Bob", text(row, R.id.title));
            assertEquals(app.getString(R.string.start_tracking), text(row, R.id.subtitle));
            assertEquals(R.drawable.offline_icon, imageRes(row, R.id.online_view));
        }

        restartApp();
        app.AddWatchUser(new WatchUser("300", "Cy", false, null));
        list = list(startMain());
        assertEquals(3, list.getChildCount());
        assertEquals("Ann", text(list.getChildAt(0), R.id.title));
        assertEquals("Bob", text(list.getChildAt(1), R.id.title));
        assertEquals("Cy", text(list.getChildAt(2), R.id.title));
    }

    @Test
    public void deleteRemovesFriendOnlyWhenConfirmed() {
        GraphServer.putFriend("100", "Ann", "offline");
        GraphServer.putFriend("200", "Bob", "offline");
        MainActivity activity = watch(2);

        list(activity).getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, list(activity).getChildCount());

        list(activity).getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ListView list = list(activity);
        assertEquals(1, list.getChildCount());
        assertEquals("Bob", text(list.getChildAt(0), R.id.title));
        restartApp();
        assertEquals("200", app.GetWatchUIDsStr());
    }
}
