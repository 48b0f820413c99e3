/*
 * Inflates the rules layout, fills its title and body from string resources and shows it in a
 * CustomDialog; a new dialog is built on each call and nothing is kept afterwards.
 */
package f6;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.databinding.ShareRuleDlgBinding;

/**
 * The invite page's rules: what inviting friends earns.
 */
public class ShareDialogHelper {

    public void show(Activity activity) {
        ShareRuleDlgBinding binding = ShareRuleDlgBinding.inflate(LayoutInflater.from(activity));
        ((TextView) binding.getRoot().findViewById(R.id.tvTitle)).setText(R.string.guizeshuoming);
        ((TextView) binding.getRoot().findViewById(R.id.tv)).setText(R.string.yaoqingguizeneirong);
        // Four fifths of the screen width, e.g. 864 px on a 1080 px screen.
        CustomDialog dialog = new CustomDialog(activity, binding.getRoot(),
                activity.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        // A tap anywhere on the content closes the dialog, since the root view takes the click.
        binding.getRoot().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
