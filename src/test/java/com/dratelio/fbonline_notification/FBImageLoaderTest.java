package com.dratelio.fbonline_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.facebook.GraphServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FBImageLoaderTest extends AppTestBase {
    static final Map<String, Integer> requests = new ConcurrentHashMap<>();
    static HttpServer server;

    /** Serves graph.facebook.com's pictures on loopback: Ann's only, the others are not found. */
    static void serveGraphOnLoopback(byte[] picture) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String uid = exchange.getRequestURI().getPath().split("/")[1];
            requests.merge(uid, 1, Integer::sum);
            boolean found = uid.equals("100") && exchange.getRequestURI().getQuery().equals("width=64&height=64");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? picture.length : -1);
            if (found)
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(picture);
                }
            exchange.close();
        });
        server.start();
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().equals("graph.facebook.com"))
                    throw new UnknownHostException(url.getHost());
                return new URL("http", server.getAddress().getHostString(), server.getAddress().getPort(),
                        url.getFile()).openConnection();
            }
        });
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static Bitmap picture(MainActivity activity, int row) {
        idle();
        ImageView picture = list(activity).getChildAt(row).findViewById(R.id.profilePic);
        return picture.getDrawable() == null ? null : ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    /** The row's picture once it has loaded, or null when none comes within five seconds. */
    static Bitmap loadedPicture(MainActivity activity, int row) throws InterruptedException {
        for (int i = 0; i < 250 && picture(activity, row) == null; i++)
            Thread.sleep(20);
        return picture(activity, row);
    }

    @Test
    public void picturesComeFromServerOrCacheAndAreNotFetchedTwice() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/online_icon.png"));
        serveGraphOnLoopback(png);
        Files.write(Core.getCacheDir(app).toPath().resolve("300"), png);
        GraphServer.putFriend("100", "Ann", "active");
        GraphServer.putFriend("200", "Bob", "active");
        GraphServer.putFriend("300", "Cy", "active");
        MainActivity activity = watch(3);

        assertNotNull(loadedPicture(activity, 0));
        assertNotNull(loadedPicture(activity, 2));
        assertNull(picture(activity, 1));
        assertEquals(1, (int) requests.get("100"));
        assertNull(requests.get("300"));
        assertTrue(new File(Core.getCacheDir(app), "100").exists());

        check(service());
        assertNotNull(notification("100".hashCode()).extras.get(Notification.EXTRA_LARGE_ICON));
        assertNotNull(notification("300".hashCode()).extras.get(Notification.EXTRA_LARGE_ICON));
        assertNull(notification("200".hashCode()).extras.get(Notification.EXTRA_LARGE_ICON));
        assertNotNull(requests.get("200"));
        assertEquals(1, (int) requests.get("100"));
    }
}
