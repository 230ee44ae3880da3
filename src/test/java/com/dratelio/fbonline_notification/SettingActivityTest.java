package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.GraphServer;
import com.facebook.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.TimerTask;

public class SettingActivityTest extends AppTestBase {

    SettingActivity openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).peekNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    /** Taps the setting with this key in the screen's list. */
    static void tap(SettingActivity settings, String key) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        throw new AssertionError("no setting " + key);
    }

    @Test
    public void intervalChangeRestartsCheckingAtTheNewPeriod() {
        MainActivity main = startMain();
        nextStartedService();
        CheckingService service = service();
        SettingActivity settings = openSettings(main);

        tap(settings, "updates_interval");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        assertEquals("60000", Core.getSharedPref(app).getString("updates_interval", null));
        Intent restart = nextStartedService();
        assertTrue(restart.getBooleanExtra("restart", false));

        TimerTask before = service.timerTask;
        service.onStartCommand(restart, 0, 1);
        assertNotSame(before, service.timerTask);
        service.timer.cancel();
        // A plain start leaves the running timer alone.
        before = service.timerTask;
        service.onStartCommand(new Intent(app, CheckingService.class), 0, 2);
        assertEquals(before, service.timerTask);
    }

    @Test
    public void notificationSwitchTiesOfflineNotifications() {
        SettingActivity settings = openSettings(startMain());
        assertEquals(9, settings.getListView().getAdapter().getCount());
        CheckBoxPreference offline = (CheckBoxPreference) settings.findPreference("offline_notification");
        tap(settings, "enable_notification");
        assertFalse(offline.isChecked());
        assertFalse(Core.getSharedPref(app).getBoolean("offline_notification", true));
        tap(settings, "enable_notification");
        assertTrue(offline.isChecked());
    }

    @Test
    public void logoutStopsCheckingClearsSessionAndClosesMain() {
        GraphServer.putFriend("100", "Ann", "active");
        MainActivity main = watch(1);
        SettingActivity settings = openSettings(main);
        Session session = Session.getActiveSession();

        tap(settings, "logout_facebook");
        assertEquals(CheckingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(session.isClosed());
        assertNull(Session.openActiveSessionFromCache(app));
        assertTrue(settings.isFinishing());
        assertEquals(Core.LOGOUT_RESULT_CODE, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Core.LOGOUT_RESULT_CODE, null);
        assertTrue(main.isFinishing());

        // The old token is refused; the next start signs in anew.
        Session.setActiveSession(session);
        check(service());
        assertNotNull(notification(Core.ERROR_NOTIFICATION_ID));
        startMain();
        assertFalse(Session.getActiveSession().isClosed());
        check(service());
        assertTrue(app.GetWatchUsers().get(0).getLastOnline());
    }
}
