package com.dratelio.fbonline_notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.GraphServer;
import com.facebook.Session;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as a new user would: signed out, the stand-in server holding no one. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    FBOnlineApp app;

    @Before
    public void resetApp() {
        GraphServer.clear();
        Session.setActiveSession(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = (FBOnlineApp) RuntimeEnvironment.getApplication();
    }

    /** A new process: the in-memory watch list is gone, the databases stay. */
    void restartApp() {
        ReflectionHelpers.setField(app, "watchUsers", null);
        app.onCreate();
    }

    MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(MainActivity activity) {
        return laidOut((ListView) activity.findViewById(android.R.id.list));
    }

    static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Picks the stand-in friend at this place in the Add friend dialog. */
    static void addFriend(MainActivity activity, int which) {
        shadowOf(activity).clickMenuItem(R.id.add_friend);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        idle();
    }

    /** Signs in and watches the first count friends that the stand-in server holds. */
    MainActivity watch(int count) {
        MainActivity activity = startMain();
        for (int i = 0; i < count; i++)
            addFriend(activity, i);
        return activity;
    }

    /** The service with its timer stopped, so that a test runs each check itself. */
    static CheckingService service() {
        CheckingService service = Robolectric.buildService(CheckingService.class).create().get();
        service.timer.cancel();
        return service;
    }

    static void check(CheckingService service) {
        service.new CheckTask().run();
        idle();
    }

    void setPref(String key, boolean value) {
        Core.getSharedPref(app).edit().putBoolean(key, value).commit();
    }

    Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int imageRes(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    Intent nextStartedService() {
        return shadowOf((Application) app).getNextStartedService();
    }
}
