package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.RingtoneManager;
import android.view.View;

import com.facebook.GraphServer;

import org.junit.Test;

public class CheckingServiceTest extends AppTestBase {

    @Test
    public void onlineFlipNotifiesStoresAndRefreshesList() {
        GraphServer.putFriend("100", "Ann", "active");
        GraphServer.putFriend("200", "Bob", "offline");
        MainActivity activity = watch(2);
        check(service());

        Notification notification = notification("100".hashCode());
        assertEquals("Ann is online", notification.tickerText.toString());
        assertNull(notification("200".hashCode()));
        assertArrayEquals(new long[]{100, 200, 200, 300}, notification.vibrate);
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
        assertEquals(Notification.FLAG_SHOW_LIGHTS, notification.flags);
        assertEquals(0xff0000ff, notification.ledARGB);

        assertEquals(Core.ACTION_ONLINE_CHANGE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        View row = list(activity).getChildAt(0);
        assertEquals(R.drawable.online_icon, imageRes(row, R.id.online_view));
        assertEquals(app.getString(R.string.friendly_time_format, app.getString(R.string.about_a_second)),
                text(row, R.id.subtitle));
        assertEquals(R.drawable.offline_icon, imageRes(list(activity).getChildAt(1), R.id.online_view));

        restartApp();
        WatchUser ann = app.GetWatchUsers().get(0);
        assertTrue(ann.getLastOnline());
        assertTrue(System.currentTimeMillis() - ann.getChangeTime().getTime() < 60000);
        assertFalse(app.GetWatchUsers().get(1).getLastOnline());
    }

    @Test
    public void notificationSettingsDecideWhatIsPosted() {
        GraphServer.putFriend("100", "Ann", "active");
        GraphServer.putFriend("200", "Bob", "active");
        watch(2);
        CheckingService service = service();
        setPref("notification_vibration", false);
        setPref("notification_led", false);
        check(service);
        // Only the first flip of a check sounds.
        assertNotNull(notification("100".hashCode()).sound);
        assertNull(notification("200".hashCode()).sound);
        assertNull(notification("100".hashCode()).vibrate);
        assertEquals(0, notification("100".hashCode()).ledARGB);

        setPref("offline_notification", false);
        GraphServer.putFriend("100", "Ann", "offline");
        check(service);
        assertNull(notification("100".hashCode()));
        assertFalse(app.GetWatchUsers().get(0).getLastOnline());

        setPref("enable_notification", false);
        GraphServer.putFriend("100", "Ann", "active");
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        check(service);
        assertNull(notification("100".hashCode()));
        assertTrue(app.GetWatchUsers().get(0).getLastOnline());
        assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void idleCountsAsOnlineOnlyWhenIdleAsOfflineIsOff() {
        GraphServer.putFriend("100", "Ann", "active");
        GraphServer.putFriend("200", "Bob", "idle");
        GraphServer.putFriend("300", "Cy", "offline");
        watch(3);
        CheckingService service = service();
        check(service);
        assertTrue(app.GetWatchUsers().get(0).getLastOnline());
        assertFalse(app.GetWatchUsers().get(1).getLastOnline());

        setPref("idle_as_offline", false);
        check(service);
        assertTrue(app.GetWatchUsers().get(1).getLastOnline());
        assertFalse(app.GetWatchUsers().get(2).getLastOnline());
    }

    @Test
    public void noSessionPostsReloginNoticeThatOpensMain() throws Exception {
        check(service());
        Notification notice = notification(Core.ERROR_NOTIFICATION_ID);
        assertEquals(app.getString(R.string.relogin_msg), notice.tickerText.toString());
        notice.contentIntent.send();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedTokenPostsReloginNoticeAndStopsService() {
        GraphServer.putFriend("100", "Ann", "active");
        watch(0);
        GraphServer.refuseTokens();
        CheckingService service = service();
        // An empty watch list sends no request, so the refusal is not seen yet.
        check(service);
        assertNull(notification(Core.ERROR_NOTIFICATION_ID));

        app.AddWatchUser(new WatchUser("100", "Ann", false, null));
        check(service);
        assertNotNull(notification(Core.ERROR_NOTIFICATION_ID));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Tapping the notice signs in anew.
        startMain();
        check(service());
        assertTrue(app.GetWatchUsers().get(0).getLastOnline());
    }
}
