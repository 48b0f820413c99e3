/*
 * Binds new-user coupon rows into a list item layout through view binding. For each row it shows
 * the amount, the use condition in parentheses, the coupon name and the range text, and it
 * replaces any null string with an empty one.
 */
package com.sy277.app.core.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sy277.app.core.data.model.user.NewUserCouponVo;
import com.sy277.app.databinding.ItemLayoutDlgNewUserGiftBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class NewUserAdapter extends BaseQuickAdapter<NewUserCouponVo.ListDataBean, BaseViewHolder> {
    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NotNull BaseViewHolder helper, @Nullable NewUserCouponVo.ListDataBean data) {
        // A null row leaves the recycled views exactly as they were last bound.
        if (data == null) {
            return;
        }
        ItemLayoutDlgNewUserGiftBinding binding = ItemLayoutDlgNewUserGiftBinding.bind(helper.itemView);
        binding.tvNum.setText(String.valueOf(data.getAmount()));
        TextView couponCondition = binding.tvCouponCondition;
        StringBuilder builder = new StringBuilder().append('(');
        String useCdt = data.getUse_cdt();
        // The condition is always wrapped in parentheses, so "满100" becomes "(满100)" and a null
        // condition shows as "()".
        couponCondition.setText(builder.append(useCdt == null ? "" : useCdt).append(')').toString());
        TextView gameName = binding.tvGameName;
        String couponName = data.getCoupon_name();
        gameName.setText(couponName == null ? "" : couponName);
        TextView description = binding.tvDescription;
        String range = data.getRange();
        description.setText(range != null ? range : "");
        // Both views are set visible on every bind, even when their text is empty.
        binding.tvGameName.setVisibility(View.VISIBLE);
        binding.tvDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Passes layout id 0, so this constructor only works if the inflated layout is supplied some
     * other way.
     */
    protected NewUserAdapter() {
        super(0);
    }

    public NewUserAdapter(int layoutResId, List<NewUserCouponVo.ListDataBean> data) {
        super(layoutResId, data);
    }
}
