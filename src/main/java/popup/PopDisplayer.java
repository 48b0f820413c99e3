package popup;

import android.app.Activity;
import android.widget.Toast;

import com.bd91wan.lysy.R;

/**
 * The notice shown when the user leaves the start screen without granting the permissions: the
 * app needs them to work.
 */
public class PopDisplayer {
    private final Activity activity;

    public PopDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // The application context lets the toast outlive the start screen as it closes.
        Toast.makeText(activity.getApplicationContext(),
                R.string.game277xuyaohuoqugaiquanxiancaikezhengchangshiyong, Toast.LENGTH_LONG).show();
    }
}
