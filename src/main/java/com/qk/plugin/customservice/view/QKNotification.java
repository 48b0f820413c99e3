/*
 * Posts a single status-bar notification for customer-service messages. Its large icon comes from
 * a downloaded URL, a cached copy or a bundled drawable. showNotification checks the network and
 * its inputs, then does one of three things: downloads the icon on an AsyncTask, reuses the Base64
 * PNG kept in the "icon" shared preferences when the URL matches the stored one, or uses the
 * drawable. Every shown notification goes through postNotification. It bumps the static
 * notificationCount and, on first use, registers the receiver for the "REFRESH" tap broadcast,
 * which opens the chat and resets the count to 1.
 */
package com.qk.plugin.customservice.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import customservice.ConfigManager;

import app.sdk.ResourceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class QKNotification {
	/**
	 * Number printed in the next notification's text; incremented after each post and set back to
	 * 1 when the notification is tapped.
	 */
	public static int notificationCount = 1;
	public static String LOG_TAG = "NOTI-TAG";
	/**
	 * Set by registerClickReceiver so postNotification registers the receiver only once; nothing
	 * here clears it.
	 */
	public static boolean receiverRegistered;

	/**
	 * One shared receiver instance, so every registration and every tap goes through the same
	 * object.
	 */
	static NotificationClickReceiver clickReceiver = new NotificationClickReceiver();

	public static class NotificationClickReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("TAG", "BROADCAST ON RECEIVEE");
			ConfigManager.getInstance().openFromNotification(context);
			// Restarting at 1 makes the next message count as the first since the user opened the
			// chat.
			notificationCount = 1;
		}
	}

	// the icon is downloaded unless the same url is already cached
	public static void showNotification(final Context context, final String url, final String contentText) {
		// No network shows nothing, an empty URL with text uses the bundled head icon, and empty
		// text shows nothing whatever the URL.
		if (!isNetworkAvailable(context) || url.length() == 0 || contentText.length() == 0) {
			if (!isNetworkAvailable(context)) {
				Log.e(LOG_TAG, "Please Check Your Network!");
			} else if (url.length() == 0 && contentText.length() != 0) {
				Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
						ResourceUtils.getDrawableId(context, "qk_cs_mini_head_icon"));
				postNotification(context, icon, contentText);
			} else {
				Log.e(LOG_TAG, "Please enter content");
			}
			return;
		}
		// readCachedUrl returns null until something is stored, and equals against null is false,
		// so the first call with any URL downloads.
		if (!url.equals(readCachedUrl(context))) {
			Log.e("New URL-DOWNLOAD", url);
			new AsyncTask<String, Void, Bitmap>() {
				Bitmap cachedBitmap = null;

				@Override
				protected Bitmap doInBackground(String... params) {
					HttpURLConnection conn;
					InputStream istream;
					try {
						conn = (HttpURLConnection) new URL(url).openConnection();
						conn.setRequestMethod("GET");

						conn.setDoInput(true);
						conn.connect();
						conn.setConnectTimeout(3000);

						istream = conn.getInputStream();
						// decodeStream yields null when the response is not a decodable image,
						// which also takes the fallback path below.
						cachedBitmap = BitmapFactory.decodeStream(istream);
						istream.close();

					} catch (IOException e) {
						e.printStackTrace();
						return null;
					}
					return cachedBitmap;
				}

				@Override
				protected void onPostExecute(Bitmap result) {
					super.onPostExecute(result);
					// A failed download still shows the notification, just with the bundled icon,
					// and caches nothing.
					if (result == null) {
						Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
								ResourceUtils.getDrawableId(context, "qk_cs_mini_head_icon"));
						postNotification(context, icon, contentText);
					} else {
						postNotification(context, result, contentText);
						// Caching the URL and the PNG string together lets later calls with the
						// same URL skip the network.
						storeIconCache(context, url, encodeBitmap(result));
					}
				}
			}.execute(url);
		} else {
			Log.e("SAME URL-READ", readCachedUrl(context));
			// decodeBitmap returns null when the stored string cannot be decoded.
			Bitmap icon = decodeBitmap(readCachedBitmapString(context));
			postNotification(context, icon, contentText);
		}
	}

	/**
	 * Must run on a thread that may post notifications; each call uses the current
	 * notificationCount and then increments it.
	 */
	private static void postNotification(final Context context, Bitmap bitmap, String contentText) {
		if (!receiverRegistered) {
			registerClickReceiver(context);
		}

		String notificationTitle = context.getString(ResourceUtils.getStringId(context, "qk_cs_notify_title"));
		String msg = context.getString(ResourceUtils.getStringId(context, "qk_cs_notify_msg"));
		Intent intent = new Intent("REFRESH");
		// Same action and request code 0 every time, so all posts share one PendingIntent whose
		// broadcast reaches clickReceiver.
		PendingIntent pintent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String channelId = "qk_cs_notify";
		// Notification channels exist only from API 26; calling this again with the same id does
		// not add a second channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(channelId, "" + notificationTitle,
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		Notification notification = new NotificationCompat.Builder(context, channelId).setLargeIcon(bitmap)
				.setSmallIcon(ResourceUtils.getDrawableId(context, "qk_cs_notificaion_mini_icon")).setAutoCancel(true)
				.setContentTitle("" + notificationTitle)
				.setContentText(contentText + "(" + notificationCount + " " + msg + ")").setContentIntent(pintent)
				.build();
		// Fixed id 1 replaces the previous notification instead of stacking a new one.
		notificationManager.notify(1, notification);
		notificationCount += 1;
	}

	static void registerClickReceiver(final Context contexts) {
		Log.e("TAG", "Regeist Receiver");
		IntentFilter filter = new IntentFilter();
		filter.addAction("REFRESH");
		contexts.registerReceiver(clickReceiver, filter);
		receiverRegistered = true;
	}

	/**
	 * Reverses encodeBitmap; any exception, such as a null or malformed string, yields null.
	 */
	public static Bitmap decodeBitmap(String string) {
		try {
			byte[] bytes = Base64.decode(string, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}

	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network (airplane mode, no connection) counts as unavailable.
		NetworkInfo net = cm.getActiveNetworkInfo();
		if (net != null && net.isConnected()) {
			return true;
		}
		return false;
	}

	public static String readCachedUrl(final Context context) {
		// The "icon" preferences hold two keys, "url" and "inputString", which storeIconCache
		// writes together.
		SharedPreferences pref = context.getSharedPreferences("icon", Context.MODE_PRIVATE);
		return pref.getString("url", null);
	}

	public static String readCachedBitmapString(final Context context) {
		Log.e(LOG_TAG, "===========begin read=================");
		SharedPreferences pref = context.getSharedPreferences("icon", Context.MODE_PRIVATE);
		String bitmap = pref.getString("inputString", null);
		Log.i("Read bitmap string", bitmap);
		Log.e(LOG_TAG, "===========over read=================");
		return bitmap;
	}

	public static void storeIconCache(final Context context, String url, String bitmap) {
		Log.e(LOG_TAG, "===========begin storage=================");
		SharedPreferences pref = context.getSharedPreferences("icon", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("url", url);
		editor.putString("inputString", bitmap);
		// commit writes synchronously, so the stored URL and image are on disk before the next
		// showNotification reads them.
		editor.commit();
		Log.i("Input url string", bitmap);
		Log.i("Input bitmap string", bitmap);
		Log.e(LOG_TAG, "===========over storage=================");
	}
}
