package db;

import android.icu.text.Transliterator;

import java.io.IOException;

/**
 * Converts Simplified Chinese text to Traditional Chinese with the platform's ICU transliterator.
 */
public final class TranslationService {
    /**
     * volatile so that double-checked locking never hands out a half-built instance.
     */
    private static volatile TranslationService instance;

    private Transliterator transliterator;

    private TranslationService() {
    }

    public static TranslationService getInstance() {
        if (instance == null) {
            synchronized (TranslationService.class) {
                if (instance == null) {
                    instance = new TranslationService();
                }
            }
        }
        return instance;
    }

    /**
     * The text with its Simplified characters written in Traditional ones; other characters stay
     * as they are. Fails with IOException when the platform has no such transliterator.
     */
    public synchronized String convert(String text) throws IOException {
        if (text == null) {
            // Null in gives null out, without loading the transliterator.
            return null;
        }
        if (transliterator == null) {
            try {
                transliterator = Transliterator.getInstance("Hans-Hant");
            } catch (IllegalArgumentException e) {
                throw new IOException("no Hans-Hant transliterator", e);
            }
        }
        return transliterator.transliterate(text);
    }
}
