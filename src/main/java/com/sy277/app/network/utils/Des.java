package com.sy277.app.network.utils;

import app.crypto.AesUtil;
import app.crypto.Base64Encoder;

/**
 * Encodes the "data" field of a request. RxApiBuilder sends it to the same address, in the same
 * field, where OkGoApiBuilder.createPostData sends its data, so it takes the form the server reads
 * there: the app's AES encryption, then Base64. The tree names no other cipher or key.
 */
public final class Des {
    private Des() {
    }

    /**
     * Returns null on any failure, so callers must handle null.
     */
    public static String encode(String text) {
        try {
            // getBytes() and new String use the platform charset, which is UTF-8 on Android.
            return new String(Base64Encoder.encode(AesUtil.getInstance().encrypt(text).getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
