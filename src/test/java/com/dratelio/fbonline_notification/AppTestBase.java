package com.dratelio.fbonline_notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;


import com.facebook.GraphServer;
import com.facebook.Session;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        Core.ProVersion = false;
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
        ListView list = activity.findViewById(android.R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    Intent nextStartedService() {
        return shadowOf((Application) app).getNextStartedService();
    }
}
