/*
 * Builds a string of the requested length; SecureRandom picks each character uniformly and on its
 * own from 62 digits and letters.
 */
package crypto;

import java.security.SecureRandom;

/**
 * Random identifiers made of digits and ASCII letters.
 */
public final class RandomStringGenerator {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStringGenerator() {
    }

    public static String randomString(int length) {
        // A zero or negative length gives an empty string, and Math.max keeps the initial capacity
        // from going negative.
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
