package com.sy277.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Device ids sent with every request.
 */
public class YQ277DeviceHelper {
    private static final String SP_NAME = "SP_DEVICE";
    private static final String KEY_UNIQUE_ID = "KEY_UNIQUE_ID";

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null. It becomes "", and the device sign then covers only make and
        // model.
        return id == null ? "" : id;
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public static String getUniqueId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        // Only a missing value creates a new id. It lasts until the app's data is cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    /**
     * MD5 of the device's make, model and android id.
     */
    public static String getDeviceSign(Context context) {
        // The "|" keeps the parts apart. Brand "ab" with model "c" and brand "a" with model "bc"
        // then give different signs.
        String raw = Build.BRAND + "|" + Build.MODEL + "|" + getAndroidId(context);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(raw.getBytes(StandardCharsets.UTF_8));
            // %032x pads to 32 hex digits, because BigInteger drops leading zeros.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The phone's IMEI; empty when the app may not read the phone state (and from Android 10 on,
     * where the system gives it to no ordinary app).
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // The permission is checked first, because reading the IMEI without READ_PHONE_STATE
        // throws SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return PhoneUtils.getIMEI();
    }
}
