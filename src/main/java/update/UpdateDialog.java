package update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.core.data.model.version.VersionVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.tool.utilcode.AppsUtils;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.databinding.VersionApkDialogBinding;

/**
 * Offers the latest version of the app when it is newer than the installed one: its notes, a
 * button that opens its package address, and (unless the update is forced) a button to skip it.
 */
public class UpdateDialog extends CustomDialog {
    private final VersionApkDialogBinding binding;

    public UpdateDialog(Context context) {
        this(context, VersionApkDialogBinding.inflate(LayoutInflater.from(context)));
    }

    private UpdateDialog(Context context, VersionApkDialogBinding binding) {
        // Width is 4/5 of the display, e.g. 1080px gives 864px; multiplying first keeps the
        // integer division from losing precision.
        super(context, binding.getRoot(), context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        this.binding = binding;
    }

    /**
     * @param fromUser the user asked for the check: an up-to-date app is then told as such.
     */
    public void show(boolean fromUser, VersionVo.DataBean data) {
        if (data == null) return;
        // An equal version code counts as up to date; only a strictly newer one is offered.
        if (data.getVersion_code() <= AppsUtils.getAppVersionCode(getContext())) {
            if (fromUser) {
                ToastT.info(R.string.yishizuixinbanben);
            }
            return;
        }
        // Only is_force == 1 forces; any other value lets the user skip.
        boolean force = data.getIs_force() == 1;
        // A forced dialog ignores back and outside taps, and the update button leaves it open, so
        // it cannot be closed.
        setCancelable(!force);
        binding.tvUpdateMessage.setText(data.getContent());
        binding.btnCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        // Listeners are set on every show, replacing those of an earlier call.
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnUpdate.setOnClickListener(v -> {
            openDownload(data.getUrl());
            if (!force) {
                dismiss();
            }
        });
        show();
    }

    private void openDownload(String url) {
        // With no address the button does nothing, and a forced dialog stays up.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the dialog's context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
