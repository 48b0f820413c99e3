/*
 * Used when a screen's base context is attached: it returns the base unchanged when its first
 * configured locale already matches Locale.getDefault(), and otherwise returns a configuration
 * context that carries that default.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a screen's base context the process's current default locale.
 */
public final class LocaleContextUtils {
    private LocaleContextUtils() {
    }

    public static Context wrapContext(Context base) {
        Locale locale = Locale.getDefault();
        // The configuration is copied, so the base context's own resources are left unchanged.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        // A matching locale skips creating a new context.
        if (locale.equals(config.getLocales().get(0))) {
            return base;
        }
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
