/*
 * Static helpers used across the app. They start, restart and stop the checking service through
 * intents carrying a restart extra, read the default preferences, and test connectivity and
 * storage. Others fetch bytes over HTTP, build profile picture URLs, copy streams and files, and
 * turn an elapsed time into localized text. The elapsed-time text uses resource strings that are
 * loaded into static fields on the first call and reused afterwards; apart from those cached
 * strings, the helpers keep no state between calls.
 */
package com.dratelio.fbonline_notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Core {
    /**
     * Action of the broadcast the checking service sends after it posts online or offline
     * notifications.
     */
    public final static String ACTION_ONLINE_CHANGE = "action.fbonline_update";
    public final static String DATA_PREF_NAME = "LastData";
    public final static int BOOT_COMPLETE_FLAG = 1 << 16;
    public final static int ON_UPGRADE_FLAG = (1 << 16) + 1;
    /**
     * Notification ID of the re-login message, also used by user notifications that have no UID.
     */
    public final static int ERROR_NOTIFICATION_ID = 429068297;
    public final static int VERSION_CODE = 6;
    public final static int ALREADY_LOGIN = 74565;
    public final static int LOGOUT_RESULT_CODE = 268457224;
    public final static List<String> READ_PERMISSION = Arrays.asList("friends_online_presence");
    /**
     * Guards initDateString so the resource strings are loaded only once per process.
     */
    private static boolean alreadyInitStr = false;
    public static boolean ProVersion = false;
    public static String str_a_day;
    public static String str_x_days;
    public static String str_and_an_hour;
    public static String str_and_x_hours;
    public static String str_an_hour;
    public static String str_x_hours;
    public static String str_and_a_minute;
    public static String str_and_x_minutes;
    public static String str_a_minute;
    public static String str_x_minutes;
    public static String str_and_a_second;
    public static String str_and_x_seconds;
    public static String str_about_a_second;
    public static String str_about_x_seconds;
    public static String str_format;

    public static void StartChecking(Context context) {
        Intent myIntent = new Intent(context, CheckingService.class);
        // With restart false, a service that is already running keeps its current timer, while a
        // newly created one starts its timer in onCreate.
        myIntent.putExtra("restart", false);
        context.startService(myIntent);
    }

    public static void RestartChecking(Context context) {
        Intent myIntent = new Intent(context, CheckingService.class);
        // restart true makes onStartCommand cancel and recreate the timer, so a changed interval
        // is picked up.
        myIntent.putExtra("restart", true);
        context.startService(myIntent);
    }

    public static void StopChecking(Context context) {
        Intent myIntent = new Intent(context, CheckingService.class);
        context.stopService(myIntent);
    }

    public static File getCacheDir(Context context) {
        File dir;
        // Uses the external cache when external storage is mounted writable and the internal cache
        // otherwise, creating the directory if it is absent.
        if (isExternalStorageWritable())
            dir = context.getExternalCacheDir();
        else
            dir = context.getCacheDir();
        if (!dir.exists())
            dir.mkdirs();
        return dir;
    }

    public static SharedPreferences getSharedPref(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Returns the whole response body. Any failure, such as exceeding the 5 second connect
     * timeout, returns null instead, and the connection is disconnected in every case.
     */
    public static byte[] downloadBytes(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setDoInput(true);
            connection.connect();
            return getBytesFromStream(connection.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    /**
     * Splits the elapsed seconds into days, hours, minutes and seconds, then names the largest
     * nonzero unit and sometimes the next one. Example: 93784 s gives diff = {1, 2, 3, 4}, so the
     * text is a day plus two hours, wrapped in friendly_time_format. A date in the future gives a
     * negative seconds value and falls through to about a second.
     */
    public static String getFriendlyTime(Date dateTime, Context context) {
        initDateString(context.getResources());
        StringBuffer sb = new StringBuffer();
        Date current = new Date();
        long diffInSeconds = (current.getTime() - dateTime.getTime()) / 1000;
        long[] diff = new long[]{0, 0, 0, 0};
        diff[3] = (diffInSeconds >= 60 ? diffInSeconds % 60 : diffInSeconds);
        diffInSeconds = diffInSeconds / 60;
        diff[2] = (diffInSeconds >= 60 ? diffInSeconds % 60 : diffInSeconds);
        diffInSeconds = diffInSeconds / 60;
        diff[1] = (diffInSeconds >= 24 ? diffInSeconds % 24 : diffInSeconds);
        diffInSeconds = diffInSeconds / 24;
        diff[0] = diffInSeconds;

        // Hours are added to days only up to three days; from four days on, only the day count is
        // shown.
        if (diff[0] > 0) {
            if (diff[0] == 1)
                sb.append(str_a_day);
            else
                sb.append(String.format(str_x_days, diff[0]));
            if ((diff[0] <= 3) && (diff[1] > 0)) {
                if (diff[1] == 1)
                    sb.append(str_and_an_hour);
                else
                    sb.append(String.format(str_and_x_hours, diff[1]));
            }
        } else if (diff[1] > 0) {
            if (diff[1] == 1)
                sb.append(str_an_hour);
            else
                sb.append(String.format(str_x_hours, diff[1]));
            // Minutes are added only when there are more than one, so 1 h 1 min reads as an hour
            // alone; seconds after minutes follow the same rule.
            if (diff[2] > 1)
                sb.append(String.format(str_and_x_minutes, diff[2]));
        } else if (diff[2] > 0) {
            if (diff[2] == 1)
                sb.append(str_a_minute);
            else
                sb.append(String.format(str_x_minutes, diff[2]));
            if (diff[3] > 1)
                sb.append(String.format(str_and_x_seconds, diff[3]));
        } else {
            // A count of zero, one or a negative value reads as about a second.
            if (diff[3] <= 1)
                sb.append(str_about_a_second);
            else
                sb.append(String.format(str_about_x_seconds, diff[3]));
        }
        return String.format(str_format, sb.toString());
    }

    /**
     * Loads every format string from resources on the first call only; later calls keep those
     * first values, whatever resources they pass.
     */
    private static void initDateString(Resources resource) {
        if (!alreadyInitStr) {
            str_a_day = resource.getString(R.string.a_day);
            str_x_days = resource.getString(R.string.x_days);
            str_and_an_hour = resource.getString(R.string.and_an_hour);
            str_and_x_hours = resource.getString(R.string.and_x_hours);
            str_an_hour = resource.getString(R.string.an_hour);
            str_x_hours = resource.getString(R.string.x_hours);

            str_and_a_minute = resource.getString(R.string.and_a_minute);
            str_and_x_minutes = resource.getString(R.string.and_x_minutes);
            str_a_minute = resource.getString(R.string.a_minute);
            str_x_minutes = resource.getString(R.string.x_minutes);

            str_and_a_second = resource.getString(R.string.and_a_second);
            str_and_x_seconds = resource.getString(R.string.and_x_seconds);
            str_about_a_second = resource.getString(R.string.about_a_second);
            str_about_x_seconds = resource.getString(R.string.about_x_seconds);

            str_format = resource.getString(R.string.friendly_time_format);
            alreadyInitStr = true;
        }
    }

    @SuppressLint("DefaultLocale")
    public static URL getProfilePicURL(String uid, int height, int width) {
        URL url = null;
        try {
            url = new URL(String.format("https://graph.facebook.com/%1$s/picture?width=%2$d&height=%3$d", uid, width, height));
        } catch (MalformedURLException e) {
        }
        return url;
    }

    public static int getNotificationHeight(Context context) {
        Resources resources = context.getResources();
        // Honeycomb and later supply the platform's large-icon height; older versions use the
        // app's own dimension resource.
        int resourceId = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? android.R.dimen.notification_large_icon_height : R.dimen.notification_large_icon_height;
        return resources.getDimensionPixelSize(resourceId);
    }

    public static byte[] getBytesFromStream(InputStream is) throws IOException {
        int len, size = 1024;
        byte[] buf;
        // A ByteArrayInputStream is read in one call sized by available(), which is its whole
        // remaining length. Other streams are copied in 1024-byte chunks until end of stream. The
        // stream is not closed here.
        if (is instanceof ByteArrayInputStream) {
            size = is.available();
            buf = new byte[size];
            len = is.read(buf, 0, size);
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            buf = new byte[size];
            while ((len = is.read(buf, 0, size)) != -1)
                bos.write(buf, 0, len);
            buf = bos.toByteArray();
        }
        return buf;
    }

    /**
     * Copies the whole source through file channels and closes both in the finally block. The
     * input channel is opened before the try, so it is still closed when the output file cannot be
     * created.
     */
    public static void copyFile(String src, String dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Copies in 1024-byte blocks until end of stream. Any exception ends the copy silently, and
     * neither stream is closed.
     */
    public static void CopyStream(InputStream is, OutputStream os) {
        final int buffer_size = 1024;
        try {
            byte[] bytes = new byte[buffer_size];
            for (; ; ) {
                // Read bytes from input stream

                int count = is.read(bytes, 0, buffer_size);
                if (count == -1)
                    break;

                // Write bytes to output stream
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
        }
    }

    public static void Upgrade(Context context) {
    }

}
