package com.sy277.app.network.utils;

import android.text.TextUtils;

import com.sy277.app.AppBuildConfig;
import com.sy277.app.BaseApp;
import com.sy277.app.core.tool.zip.ApkZipTools;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Channel of the installed package and the signature of request parameters.
 */
public class ChannelUtils {
    /**
     * Placeholder of the key the server shares for signing; the real one is set per build.
     */
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    /**
     * The tgid is cached after the first call, including "". Two threads may both read the zip on
     * first use; they store the same value.
     */
    private static String commentChannelId;

    /**
     * The tgid written into the package's zip comment ({"tgid":..,"pf":..}); "" when it has none.
     */
    public static String getCommentChannelId() {
        if (commentChannelId == null) {
            String tgid = "";
            try {
                String comments = ApkZipTools.readComments(BaseApp.getContext());
                if (!TextUtils.isEmpty(comments)) {
                    // optString gives "" when the comment has no tgid.
                    tgid = new JSONObject(comments).optString("tgid", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentChannelId = tgid;
        }
        return commentChannelId;
    }

    /**
     * The package's channel, or the build's channel when the package carries none.
     */
    public static String getTgid() {
        String tgid = getCommentChannelId();
        return TextUtils.isEmpty(tgid) ? AppBuildConfig.INSTANCE.getCHANNEL_ID() : tgid;
    }

    /**
     * key1=value1&key2=value2 in the map's order (sorted for a TreeMap); a null value is written
     * empty.
     */
    public static String MapToString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // params must not be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value and an empty value produce the same string, and so the same signature.
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    /**
     * Lower-case hex MD5 of the sorted parameter string followed by the sign key.
     */
    public static String getSignKey(Map<String, String> params) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The entries are joined in the map's iteration order. The signature matches the
            // server's only if the map iterates in the order the server uses.
            byte[] digest = md5.digest((MapToString(params) + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros that BigInteger drops. A digest starting with byte 0x0a
            // would otherwise give 31 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
            // "" is returned when hashing fails.
            return "";
        }
    }
}
