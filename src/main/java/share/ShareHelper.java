/*
 * Wraps the text in an ACTION_SEND plain-text intent and shows it through the system chooser; a
 * null activity is ignored.
 */
package share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares plain text through the system share sheet.
 */
public class ShareHelper {

    public void share(Activity activity, String text) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is given a null title, so the system's default heading is shown.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
