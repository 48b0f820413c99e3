/*
 * Formats a millisecond epoch time with the given SimpleDateFormat pattern under the Chinese
 * locale, building a new formatter on each call.
 */
package app.privacy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DateFormatter {

    @NotNull
    public static final String formatTime(long time, @NotNull String pattern) {
        String format = new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
        return format;
    }
}
