/*
 * Encrypts text with AES/CBC/PKCS5Padding through one shared instance and returns the ciphertext
 * as Base64 via Base64Encoder; the key and IV strings become bytes on each call, so setKey affects
 * every later encrypt.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    private String key = "AES_KEY_16_CHARS";
    private String iv = "AES_KEY_16_CHARS";
    private static AesUtil instance = new AesUtil();
    private static String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AesUtil() {
    }

    public static AesUtil getInstance() {
        return instance;
    }

    public String encrypt(String message) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] original = cipher.doFinal(message.getBytes("utf-8"));
        return new String(Base64Encoder.encode(original));
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        // Null or any length other than 16 is ignored and the old key stays; an accepted key also
        // replaces the IV.
        if (key==null || key.length()!=16) {
            return;
        }
        this.key = key;
        this.iv = key;
    }

}
