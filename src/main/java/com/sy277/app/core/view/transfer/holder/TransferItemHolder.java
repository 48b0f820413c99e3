/*
 * Binds one transfer reward entry into a row of the item_transfer_list layout. Each bind builds
 * fresh rounded drawables sized by the screen density for the row box and the apply button. The
 * button is drawn as outlined or filled grey depending on whether rewark_able is 1. The bind then
 * fills the cost line, an optional second cost line, the reward text and an optional requirement
 * line. A tap on apply goes back to a hosting TransferGameListFragment, or shows a toast when the
 * reward cannot yet be claimed.
 */
package com.sy277.app.core.view.transfer.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.transfer.TransferGameItemVo;
import com.sy277.app.core.view.transfer.TransferGameListFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

public class TransferItemHolder extends BaseItemHolder<TransferGameItemVo.TransferRewardVo, TransferItemHolder.ViewHolder> {
    /**
     * Density factor used to turn dp values into pixels; at density 3.0, the 1dp stroke becomes
     * 3px and the 5dp corner becomes 15px.
     */
    private float scale;

    public TransferItemHolder(Context context) {
        super(context);
        this.scale = DensityUtil.getDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Acts only when the host fragment is a TransferGameListFragment; with any other host, or
     * none, the tap is ignored. When it does act, rewark_able 1 applies for the reward and every
     * other value shows a "not yet eligible" toast.
     */
    private void onApplyClick(TransferGameItemVo.TransferRewardVo vo, View v) {
        if (null != mFragment && mFragment instanceof TransferGameListFragment) {
            if (vo.getRewark_able() == 1) {
                ((TransferGameListFragment) mFragment).applyReward(vo);
            } else {
                ToastT.show(mContext, getString(R.string.zanweidadaoshengqingtiaojian));
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TransferGameItemVo.TransferRewardVo data) {

        // A new drawable is made per bind, so rows never share one mutable background.
        GradientDrawable bgWhiteDrawable = new GradientDrawable();
        bgWhiteDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        bgWhiteDrawable.setStroke((int) (1 * scale), ContextCompat.getColor(mContext, R.color.color_cccccc));
        bgWhiteDrawable.setCornerRadius(5 * scale);
        holder.rootView.setBackground(bgWhiteDrawable);

        int canApply = data.getRewark_able();// 1=可申请

        GradientDrawable applyDrawable = new GradientDrawable();

        // Claimable rewards get a white button with a main-colour outline and text; every other
        // value gives a filled grey button with white text.
        if (canApply == 1) {
            applyDrawable.setStroke((int) (1 * scale), ContextCompat.getColor(mContext, R.color.color_main));
            applyDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
            holder.applyText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
        } else {
            // A stroke width of 0 removes the outline that a recycled, previously claimable row
            // may have had.
            applyDrawable.setStroke(0, ContextCompat.getColor(mContext, R.color.color_main));
            applyDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            holder.applyText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // 12dp corner radius; at density 2.0 this is 24px, giving a pill shape on a short button.
        applyDrawable.setCornerRadius(12 * scale);
        holder.applyText.setBackground(applyDrawable);

        // The cost label string is joined with the c1 value to form the first cost line.
        holder.costPoints.setText(getString(R.string.xiaohaodianshumao) + data.getC1());

        if (!TextUtils.isEmpty(data.getC2_more())) {
            holder.costPoints2.setVisibility(View.VISIBLE);
            holder.costPoints2.setText(data.getC2_more());
        } else {
            // INVISIBLE rather than GONE keeps the second cost line's space, so rows with and
            // without it line up the same.
            holder.costPoints2.setVisibility(View.INVISIBLE);
        }

        holder.subText1.setText(getString(R.string.jianglimao) + data.getReward_content());

        // Made visible first because an earlier bind of this recycled row may have hidden it; it
        // is then hidden again only when ex_more is empty.
        holder.subText2.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getEx_more())) {
            holder.subText2.setText(getString(R.string.yaoqiumao) + data.getEx_more());
        } else {
            holder.subText2.setVisibility(View.GONE);
        }

        // Rebound each time so the tap carries the reward now shown in the row.
        holder.applyText.setOnClickListener(v -> onApplyClick(data, v));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_transfer_list;
    }

    /**
     * Caches the root layout and the text views of one reward row.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private TextView costPoints, costPoints2;
        private TextView applyText;
        private TextView subText1, subText2;

        public ViewHolder(View v) {
            super(v);
            rootView = itemView.findViewById(R.id.rootView);
            costPoints = itemView.findViewById(R.id.tv_cost_points);
            costPoints2 = itemView.findViewById(R.id.tv_cost_points_2);
            applyText = itemView.findViewById(R.id.tv_transfer_apply);
            subText1 = itemView.findViewById(R.id.tv_sub_txt_1);
            subText2 = itemView.findViewById(R.id.tv_sub_txt_2);
        }
    }
}
