package com.dratelio.fb_imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dratelio.fbonline_notification.Core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads friends' profile pictures: from memory, else from the uid's file in Core.getCacheDir,
 * else downloaded at the notification's large-icon size and then kept in both.
 */
public class FBImageLoader {

	private static final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private static final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Context context;

	public FBImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Shows the picture on the ImageView once it is loaded, off the UI thread. A recycled row
	 * that was bound to another uid meanwhile keeps its own picture.
	 */
	public void DisplayImage(final String uid, final ImageView imageView) {
		imageViews.put(imageView, uid);
		Bitmap bitmap = memoryCache.get(uid);
		imageView.setImageBitmap(bitmap);
		if (bitmap != null)
			return;
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = getBitmap(uid);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (uid.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	/**
	 * Null when no picture can be had. Loads of one uid wait for each other, so that rows bound
	 * again meanwhile don't download it twice.
	 */
	public Bitmap getBitmap(String uid) {
		synchronized (uid.intern()) {
			return loadBitmap(uid);
		}
	}

	private Bitmap loadBitmap(String uid) {
		Bitmap bitmap = memoryCache.get(uid);
		if (bitmap != null)
			return bitmap;
		File file = new File(Core.getCacheDir(context), uid);
		if (file.exists())
			bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap == null) {
			int size = Core.getNotificationHeight(context);
			byte[] bytes = Core.downloadBytes(Core.getProfilePicURL(uid, size, size));
			if (bytes == null)
				return null;
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap == null)
				return null;
			try {
				OutputStream os = new FileOutputStream(file);
				os.write(bytes);
				os.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		memoryCache.put(uid, bitmap);
		return bitmap;
	}
}
