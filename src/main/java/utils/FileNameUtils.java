package utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * File names derived from addresses.
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /**
     * The MD5 hex of the address, so one address always gives the same name and any address
     * gives a valid one.
     */
    public static String toFileName(String url) {
        // Null and "" give the same name; the result is 32 lowercase hex characters.
        return EncryptUtils.encryptMD5ToString(url == null ? "" : url).toLowerCase();
    }
}
