/*
 * Background service that polls, on a timer, which watched friends are online and posts a
 * notification whenever one of them changes state. onCreate loads preferences and starts the
 * timer. On each tick CheckTask confirms a usable Facebook session and network, then sends one FQL
 * query for the watched UIDs and compares the UIDs in the reply with each user's last stored
 * state. Changes are written back through the application object and announced with a broadcast.
 * The static isRunning flag follows the service's lifetime, and a start intent with the restart
 * extra rebuilds the timer so that a new interval preference takes effect.
 */
package com.dratelio.fbonline_notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.dratelio.fb_imageloader.FBImageLoader;

import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class CheckingService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy, so other code can see whether the service exists
     * without binding to it.
     */
    public static boolean isRunning = false;
    public static boolean UpdateWatchList = false;
    Timer timer;
    TimerTask timerTask;
    Session session;
    FBOnlineApp App;
    /**
     * Filled at the start of each tick and read again by the request callback, which indexes into
     * it; both run within the same tick.
     */
    ArrayList<WatchUser> watchUsers;
    FBImageLoader fbImageLoader;
    SharedPreferences sharedPref;
    /**
     * Reused broadcast carrying ACTION_ONLINE_CHANGE, sent after a poll that posted at least one
     * notification.
     */
    Intent updateOnlineIntent;

    public CheckingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only ever started.
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("CheckingService", "onCreate");
        sharedPref = Core.getSharedPref(this);
        App = ((FBOnlineApp) getApplication());
        updateOnlineIntent = new Intent();
        updateOnlineIntent.setAction(Core.ACTION_ONLINE_CHANGE);
        fbImageLoader = new FBImageLoader(this);
        isRunning = true;
        startTimer();
    }

    void startTimer() {
        timerTask = new CheckTask();
        timer = new Timer();
        // The first check runs one second after start. The period is the interval preference minus
        // 1234 ms, so the default of 45000 gives 43766 ms between checks. The preference is stored
        // as a string, hence the parse.
        timer.schedule(timerTask, 1000, Long.parseLong(sharedPref.getString("updates_interval", "45000")) - 1234);
    }

    boolean checkOnline() {
        return Core.isOnline(this);
    }

    boolean checkSession() {
        // Returns true only when checking is enabled and a session is found whose expiration lies
        // in the future. The active session is tried first and the cached one is the fallback. Any
        // exception on the way, including an expired session, posts the re-login notification and
        // returns false.
        if (sharedPref.getBoolean("enable_service", true))
            try {
                session = Session.getActiveSession();
                if (session == null)
                    session = Session.openActiveSessionFromCache(getApplicationContext());
                if (session.getExpirationDate().before(new Date()))
                    throw new Exception("Session Expired!");
                return true;
            } catch (Exception e) {
                NotifyError();
                e.printStackTrace();
            }
        return false;
    }

    /**
     * Posts the re-login notification under the fixed error ID, so repeated failures replace one
     * notification instead of stacking; tapping it opens MainActivity.
     */
    void NotifyError() {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(this);
        nBuilder.setDefaults(Notification.DEFAULT_ALL);
        nBuilder.setSmallIcon(R.drawable.icon);
        nBuilder.setTicker(getString(R.string.relogin_msg));
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setContentTitle(getString(R.string.app_name));
        nBuilder.setContentText(getString(R.string.relogin_msg));
        NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nMgr.notify(Core.ERROR_NOTIFICATION_ID, nBuilder.build());
    }

    /**
     * Shows one notification per watched user: the ID is the hash of the UID, so a later state
     * change for the same user replaces the earlier notification. A null uid falls back to the
     * error ID and gets no picture. sound_vibration lets the caller keep every notification of a
     * poll except the first silent.
     */
    void NotifyUser(String uid, Intent intent, String NotifyMsg, String Title, String Detail, boolean sound_vibration, boolean currentOnline) {
        NotificationManager nMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Bitmap mIcon = null;
        int ID = Core.ERROR_NOTIFICATION_ID;
        if (uid != null) {
            // If the picture lookup fails, the notification is still shown, just without a large
            // icon.
            try {
                mIcon = fbImageLoader.getBitmap(uid);
            } catch (Exception e) {
            }
            ID = uid.hashCode();
            // When offline notifications are turned off, a user going offline clears that user's
            // earlier notification and nothing new is posted.
            if (!sharedPref.getBoolean("offline_notification", true) && !currentOnline) {
                nMgr.cancel(ID);
                return;
            }
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(this);
        nBuilder.setDefaults(Notification.DEFAULT_ALL);
        nBuilder.setSmallIcon(R.drawable.icon);
        nBuilder.setTicker(NotifyMsg);
        nBuilder.setContentIntent(pendingIntent);

        Notification notification;

        // From Honeycomb on, the builder's standard title, text and large icon are used. Earlier
        // versions get a custom layout holding the picture, title, text and current time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            nBuilder.setContentTitle(Title);
            nBuilder.setContentText(Detail);
            if (mIcon != null)
                nBuilder.setLargeIcon(mIcon);
            notification = nBuilder.build();
        } else {
            RemoteViews contentView = new RemoteViews(getApplication().getPackageName(), R.layout.notificationlayout);
            contentView.setImageViewBitmap(R.id.notifiation_image, mIcon);
            contentView.setTextViewText(R.id.notification_title, Title);
            contentView.setTextViewText(R.id.notification_text, Detail);
            Format shortTime = android.text.format.DateFormat.getTimeFormat(this);
            contentView.setTextViewText(R.id.notification_time, shortTime.format(new Date()));
            nBuilder.setContent(contentView);
            notification = nBuilder.build();
            notification.contentView = contentView;
        }
        // Clearing the defaults set on the builder leaves sound, vibration and lights to the
        // preference checks below.
        notification.defaults = 0;
        // Uses the platform's pattern convention: wait 100 ms, vibrate 200 ms, pause 200 ms,
        // vibrate 300 ms.
        if (sharedPref.getBoolean("notification_vibration", true) && sound_vibration)
            notification.vibrate = new long[]{100, 200, 200, 300};
        else
            notification.vibrate = null;
        if (sound_vibration) {
            // The value "q" is the fallback when no sound preference is stored, and it selects the
            // system default notification sound; any other value is parsed as a sound URI.
            String uriStr = sharedPref.getString("notification_sound", "q");
            if (uriStr.equals("q"))
                notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            else
                notification.sound = Uri.parse(uriStr);
        } else
            notification.sound = null;
        // Blue light, 1 s on and 3 s off. Assigning flags replaces any flags the builder set.
        if (Core.getSharedPref(this).getBoolean("notification_led", true)) {
            notification.flags = Notification.FLAG_SHOW_LIGHTS;
            notification.ledARGB = Color.BLUE;
            notification.ledOffMS = 3000;
            notification.ledOnMS = 1000;
        }
        nMgr.cancel(ID);
        nMgr.notify(ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("CheckingService", "onStartCommand");
        // Only a restart request rebuilds the timer. A plain start, as sent by Core.StartChecking,
        // leaves the running timer alone because onCreate already started it. START_STICKY asks
        // the system to recreate the service after it is killed, and the intent may then be null,
        // hence the null check.
        if ((intent != null) && (intent.getBooleanExtra("restart", false))) {
            if (timerTask != null)
                timerTask.cancel();
            if (timer != null)
                timer.cancel();
            startTimer();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the task and the timer are cancelled so that no check runs after the service is
        // gone.
        if (timerTask != null)
            timerTask.cancel();
        if (timer != null)
            timer.cancel();
        isRunning = false;
        Log.i("CheckingService", "onDestroy");
    }

    /**
     * Runs on the Timer's single background thread, so ticks never overlap; executeAndWait blocks
     * that thread until the query has finished.
     */
    class CheckTask extends TimerTask {
        @Override
        public void run() {
            // Because && short-circuits, connectivity is tested only after a usable session
            // exists, and nothing is queried while either test fails.
            if (checkSession() && checkOnline()) {
                watchUsers = App.GetWatchUsers();
                if (!watchUsers.isEmpty()) {
                    String FQLQueryStr;
                    // The UID list and the presence filter are spliced into the FQL text, so the
                    // reply lists only watched users in an accepted state.
                    FQLQueryStr = "SELECT uid FROM user WHERE uid IN (" + App.GetWatchUIDsStr() + ") AND online_presence IN ";
                    // With idle_as_offline on, an idle user counts as offline; otherwise both idle
                    // and active count as online.
                    if (sharedPref.getBoolean("idle_as_offline", true))
                        FQLQueryStr += "('active')";

                    else
                        FQLQueryStr += "('active','idle')";

                    Bundle params = new Bundle();
                    params.putString("q", FQLQueryStr);
                    Request request = new Request(session, "/fql", params,
                            HttpMethod.GET, new Request.Callback() {
                        public void onCompleted(Response response) {
                            FacebookRequestError error = response.getError();
                            if (error != null) {
                                int errorCode = error.getErrorCode();
                                Log.e("FacebookRequestError", error.toString());
                                // Codes 102 and 190 mean the session is no longer valid: the user
                                // is asked to log in again and the service stops itself. Any other
                                // error is only logged, and the next tick tries again.
                                switch (errorCode) {
                                    case 102://Invalid session.
                                    case 190://Invalid session.
                                        NotifyError();
                                        stopSelf();
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                String responseRaw = response.toString();
                                Log.i("Result", responseRaw);
                                try {
                                    // Only the first changed user in a pass gets sound and
                                    // vibration. For example, if users A and B both come online in
                                    // one poll, A's notification plays the sound and B's arrives
                                    // silently.
                                    boolean notifiedOnce = false;
                                    for (int i = 0; i < watchUsers.size(); i++) {
                                        WatchUser watchUser = watchUsers.get(i);
                                        boolean lastOnline = watchUsers.get(i).getLastOnline();
                                        // A user counts as online when their UID appears as a whole
                                        // word in the raw response text. The query returns only UIDs
                                        // in the chosen presence states.
                                        boolean currentOnline = Pattern.compile("\\b" + Pattern.quote(watchUser.getUID()) + "\\b").matcher(responseRaw).find();
                                        // Only a change of state is acted on. The new state is
                                        // stored even when notifications are disabled, so the next
                                        // comparison starts from it.
                                        if (currentOnline != lastOnline) {
                                            if (sharedPref.getBoolean("enable_notification", true)) {
                                                String msg = getString(currentOnline ? R.string.online_msg : R.string.offline_msg, watchUser.getName());
                                                Intent ChatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://messaging/" + watchUser.getUID()));
                                                NotifyUser(watchUser.getUID(), ChatIntent, msg, getString(R.string.app_name), msg, !notifiedOnce, currentOnline);
                                                notifiedOnce = true;
                                            }
                                            watchUser.setCurrentOnline(currentOnline);
                                            App.UpdateWatchUser(i, watchUser);
                                        }
                                    }
                                    // The broadcast depends on notifiedOnce, so it goes out only
                                    // when this pass posted at least one notification.
                                    if (notifiedOnce)
                                        sendBroadcast(updateOnlineIntent);
                                } catch (Exception e) {
                                    // An exception while handling the reply ends this pass early;
                                    // users not yet compared are compared again on the next tick.
                                    Log.e("CheckingService", e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    Request.executeAndWait(request);

                }
            }
        }
    }
}
