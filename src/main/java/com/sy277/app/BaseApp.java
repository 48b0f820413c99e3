package com.sy277.app;

import android.content.Context;
import android.util.Base64;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.sy277.app.core.BaseApplication;
import com.sy277.app.network.utils.ChannelUtils;
import com.sy277.thirdsdk.AnalyticsHelper;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crypto.AesUtil;
import app.crypto.PublicKeyConfig;

/**
 * The application's instance, its strings, and the aeskey_token: the AES key of the request data,
 * encrypted with the server's RSA public key, sent with every request.
 */
public class BaseApp extends BaseApplication {
    public static BaseApp mInstance;

    private String aesToken;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set in attachBaseContext, before onCreate, so code run during start-up already finds the
        // instance.
        mInstance = this;
    }

    public static BaseApp instance() {
        return mInstance;
    }

    public static String getS(int resId) {
        return getContext().getString(resId);
    }

    public synchronized String getAesToken() {
        // Made once and kept, so it carries the AES key current at the first call.
        if (aesToken == null) {
            try {
                byte[] der = Base64.decode(PublicKeyConfig.publicKey, Base64.DEFAULT);
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
                // PKCS#1 padding limits the plain text to the key size less 11 bytes, as in 245
                // bytes for a 2048-bit key.
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] token = cipher.doFinal(AesUtil.getInstance().getKey().getBytes(StandardCharsets.UTF_8));
                // NO_WRAP keeps the token on one line so it can go in a single request field.
                aesToken = Base64.encodeToString(token, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                // Nothing is kept on failure, so the next call tries again.
                return "";
            }
        }
        return aesToken;
    }

    /**
     * Starts the analytics and the device-id lookup once the user has agreed to the privacy policy.
     */
    public void doThirdPrivacyInit() {
        AnalyticsHelper.INSTANCE.doInit(ChannelUtils.getTgid());
        DeviceIdentifier.register(this);
    }
}
