/*
 * Shows a full-width dialog that lists common rebate questions, with cancel and confirm buttons.
 * The questions come from a bundled JSON asset chosen by the stored language. show inflates the
 * layout and calls setupList, which reads the asset, parses it into RebateProVo items and binds
 * them with RebateProAdapter. Tapping an item dismisses the dialog and starts
 * RebateHelpFragment.p(2, position) from the top fragment. Confirm dismisses it and starts
 * RebateHelpFragment.o(2); cancel only dismisses it. Navigation happens only when the activity is
 * a BaseActivity, and any exception it throws is printed rather than rethrown.
 */
package app.rebate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.adapter.abs.AbsAdapter;
import com.sy277.app.base.BaseActivity;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.rebate.RebateProVo;
import com.sy277.app.core.view.rebate.RebateHelpFragment;
import com.tencent.mmkv.MMKV;

import com.sy277.app.core.ui.dialog.CustomDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import util.DensityUtil;

/**
 * 返利帮助dialog
 */
public class RebateHelpDialog {

    /**
     * Reads the chosen asset into a buffer sized by available() and decodes it as UTF-8. Returns
     * an empty string if opening or reading throws IOException.
     */
    private String readProblemsJson(Activity activity) {
        String json;
        try {
            InputStream stream;
            // If LANGUAGE was never stored, the default "hans" selects the simplified asset; any
            // other stored value selects the _tw asset.
            if (MMKV.defaultMMKV().decodeString("LANGUAGE", "hans").equals("hans")) {
                stream = activity.getAssets().open("rebate_common_problems.json");
            } else {
                stream = activity.getAssets().open("rebate_common_problems_tw.json");
            }
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            json = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
            // Gson parses an empty string to null, so a read failure leaves setupList with a null
            // list.
            json = "";
        }
        return json;
    }

    /**
     * The dialog is passed in so that item clicks can dismiss it before navigating.
     */
    private void setupList(Activity activity, final Dialog dialog, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        String json = readProblemsJson(activity);
        List<RebateProVo> list = null;
        try {
            Type type = new TypeToken<List<RebateProVo>>() {
            }.getType();
            // A parse error is caught and printed, and list stays null.
            list = new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbsAdapter adapter = new RebateProAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        // The clicked position is passed on as the question index for RebateHelpFragment.p.
        adapter.setOnItemClickListener((view, position, obj) -> {
            RebateHelpDialog.onItemClick(dialog, activity, view, position, obj);
        });
    }

    class RebateProAdapter extends AbsAdapter<RebateProVo> {
        /**
         * Holds the value from DensityUtil.getDensity, read once per adapter.
         */
        private float cornerRadius;

        public RebateProAdapter(Context context, List<RebateProVo> list) {
            super(context, list);
            this.cornerRadius = DensityUtil.getDensity(this.context);
        }

        @Override
        public AbsAdapter.AbsViewHolder createViewHolder(View view) {
            return new ProblemViewHolder(view);
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, RebateProVo vo, int position) {
            // Rows that are not ProblemViewHolder are left unbound.
            if (viewHolder instanceof ProblemViewHolder) {
                ProblemViewHolder problemViewHolder = (ProblemViewHolder) viewHolder;
                // A new drawable is made on every bind, so rows do not share one mutable
                // background.
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The radius is five times the stored density; for example a density of 3.0 gives
                // 15.
                gradientDrawable.setCornerRadius(cornerRadius * 5.0f);
                gradientDrawable.setColor(ContextCompat.getColor(this.context, R.color.color_f5f5f5));
                problemViewHolder.rootView.setBackground(gradientDrawable);
                problemViewHolder.titleView.setText(vo.getPro_title());
            }
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_rebate_problem_list;
        }

        class ProblemViewHolder extends AbsAdapter.AbsViewHolder {
            private LinearLayout rootView;
            private TextView titleView;

            /**
             * Looks up the row container and title text once per holder from
             * item_rebate_problem_list.
             */
            public ProblemViewHolder(View view) {
                super(view);
                this.rootView = (LinearLayout) view.findViewById(R.id.ll_rootview);
                this.titleView = (TextView) view.findViewById(R.id.tv_txt);
            }
        }
    }

    /**
     * Dismisses the dialog first, and only if it is still showing, then navigates. A failed cast
     * or start is printed and swallowed, and the dialog stays dismissed.
     */
    private static void onItemClick(Dialog dialog, Activity activity, View view, int position, Object obj) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activity instanceof BaseActivity) {
            try {
                ((BaseFragment) ((BaseActivity) activity).getTopFragment()).start(RebateHelpFragment.p(2, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the dialog only; nothing else happens on cancel.
     */
    private static void onCancelClick(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same order as an item click, but opens the help fragment through o(2) with no position.
     */
    private static void onConfirmClick(CustomDialog dialog, Activity activity, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (activity instanceof BaseActivity) {
            try {
                ((BaseFragment) ((BaseActivity) activity).getTopFragment()).start(RebateHelpFragment.o(2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void show(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_rebate_help, null);
        // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, and 17 equals Gravity.CENTER.
        CustomDialog centerDialog = new CustomDialog(activity, contentView, -1, -2, 17);
        // The child views are found through the dialog, which is built around contentView.
        RecyclerView recyclerView = (RecyclerView) centerDialog.findViewById(R.id.recyclerView);
        TextView cancelButton = (TextView) centerDialog.findViewById(R.id.btn_cancel);
        TextView confirmButton = (TextView) centerDialog.findViewById(R.id.btn_confirm);
        // The list is filled before show so the dialog first appears with its items.
        setupList(activity, centerDialog, recyclerView);
        cancelButton.setOnClickListener(view -> RebateHelpDialog.onCancelClick(centerDialog, view));
        confirmButton.setOnClickListener(view -> RebateHelpDialog.onConfirmClick(centerDialog, activity, view));
        centerDialog.show();
    }
}
