/*
 * Checks AesUtil by decrypting its output separately with javax.crypto, using the key bytes as
 * both key and IV.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;

/** Every request's data field is AES-CBC encrypted with the app's key and Base64 encoded. */
public class AesUtilTest {

    /**
     * Decodes Base64, then decrypts AES/CBC/PKCS5Padding, reading the result as UTF-8.
     */
    private static String decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    @Test
    public void encryptsWithTheKeyAsIvIntoPlainBase64() throws Exception {
        // The non-ASCII characters check that UTF-8 is used on both sides.
        String params = "api=init&page=1&uid=42&名=游戏";
        assertEquals(params, decrypt(AesUtil.getInstance().encrypt(params), "AES_KEY_16_CHARS"));
    }

    @Test
    public void aKeyThatIsNot16CharsIsIgnored() throws Exception {
        AesUtil aes = AesUtil.getInstance();
        // A key that is not 16 characters long leaves the current key in use, so the default key
        // still decrypts.
        aes.setKey("short");
        assertEquals("x=1", decrypt(aes.encrypt("x=1"), "AES_KEY_16_CHARS"));
        aes.setKey("0123456789abcdef");
        try {
            assertEquals("x=1", decrypt(aes.encrypt("x=1"), "0123456789abcdef"));
        } finally {
            // Restores the default key on the shared singleton, so later tests see it.
            aes.setKey("AES_KEY_16_CHARS");
        }
    }
}
