package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.facebook.GraphServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

public class HistoryTest extends AppTestBase {

    /** The pro edition, as only a test may set it, from the app's start on. */
    void startPro() {
        Core.ProVersion = true;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.onCreate();
    }

    @After
    public void endPro() {
        Core.ProVersion = false;
    }

    static void clickRow(MainActivity activity, int position) {
        ListView list = list(activity);
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    static ListView historyList(MainActivity activity) {
        HistoryListFragment history = (HistoryListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_container);
        return laidOut(history.getListView());
    }

    @Test
    public void withoutProRowClickShowsPurchaseMessage() {
        GraphServer.putFriend("100", "Ann", "active");
        MainActivity activity = watch(1);
        clickRow(activity, 0);
        assertEquals(app.getString(R.string.purchase_pro_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof WatchingListFragment);
    }

    @Test
    public void proHistoryShowsEachChangeUnderItsDate() throws Exception {
        startPro();
        GraphServer.putFriend("100", "Ann", "active");
        GraphServer.putFriend("200", "Bob", "offline");
        MainActivity activity = watch(2);
        CheckingService service = service();
        check(service);
        Thread.sleep(5);
        GraphServer.putFriend("100", "Ann", "offline");
        check(service);

        clickRow(activity, 0);
        ListView history = historyList(activity);
        assertEquals(4, history.getChildCount());
        assertEquals("Ann", text(history.getChildAt(0), R.id.datetime));
        assertEquals(android.text.format.DateFormat.getDateFormat(app).format(new Date()),
                text(history.getChildAt(1), R.id.datetime));
        assertEquals(View.GONE, history.getChildAt(1).findViewById(R.id.history_online_view).getVisibility());
        assertEquals(R.drawable.online_icon, imageRes(history.getChildAt(2), R.id.history_online_view));
        assertEquals(R.drawable.offline_icon, imageRes(history.getChildAt(3), R.id.history_online_view));

        activity.onBackPressed();
        idle();
        clickRow(activity, 1);
        history = historyList(activity);
        assertEquals(1, history.getChildCount());
        assertEquals(app.getString(R.string.user_no_history, "Bob"), text(history.getChildAt(0), R.id.datetime));
    }

    @Test
    public void removingFriendDropsHistory() {
        startPro();
        GraphServer.putFriend("100", "Ann", "active");
        watch(1);
        check(service());
        assertEquals(3, app.getWatchUserLogByUID("100", "Ann", 200).size());

        app.RemoveWatchUser(0);
        app.AddWatchUser(new WatchUser("100", "Ann", false, null));
        List<Object> log = app.getWatchUserLogByUID("100", "Ann", 200);
        assertEquals(1, log.size());
        assertEquals(app.getString(R.string.user_no_history, "Ann"), ((DateHeader) log.get(0)).getString());
    }
}
