/*
 * Binds the recommend page's entry row and wires its server and coupon buttons to open their
 * screens through FragmentHolderActivity. The view binding is made once when the holder is built.
 * bindItem only attaches click listeners, and the static click helpers take the item holder to
 * reach its context.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app1.model.main.recommend.EnterVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.coupon.CouponListFragment;
import com.sy277.app.core.view.login.LoginFragment;
import com.sy277.app.core.view.server.ServerFragment;
import com.sy277.app.databinding.RecommendEnterBinding;
import com.sy277.app.model.UserInfoModel;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EnterItemHolder extends BaseItemHolder<EnterVo, EnterItemHolder.VHolder> {

    public EnterItemHolder(@Nullable Context context) {
        super(context);
    }

    @Override
    @NotNull
    public VHolder createViewHolder(@Nullable View view) {
        return new VHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_enter;
    }

    @Override
    protected void bindItem(@NotNull VHolder holder, @NotNull EnterVo item) {
        final RecommendEnterBinding binding = holder.getBinding();
        // A holder built from a null view has no binding, so its buttons get no listeners.
        if (binding == null) return;

        // Listeners are set again on every bind and replace the earlier ones; the EnterVo item
        // itself is never read.
        binding.flServer.setOnClickListener((View v) -> onServerClick(EnterItemHolder.this, v));
        binding.flCoupon.setOnClickListener((View v) -> onCouponClick(EnterItemHolder.this, v));

    }

    public final class VHolder extends AbsHolder {
        @Nullable
        private final RecommendEnterBinding binding;

        public VHolder(@Nullable View view) {
            super(view);
            this.binding = view == null ? null : RecommendEnterBinding.bind(view);
        }

        @Nullable
        public final RecommendEnterBinding getBinding() {
            return binding;
        }
    }

    /**
     * Login is checked at click time, not at bind time, so a user who logs in later reaches the
     * coupon list. Until then, the login screen opens instead.
     */
    private static final void onCouponClick(EnterItemHolder itemHolder, View view) {
        if (UserInfoModel.getInstance().isLogined()) {
            FragmentHolderActivity.startFromContext(itemHolder.context, new CouponListFragment());
        } else {
            FragmentHolderActivity.startFromContext(itemHolder.context, new LoginFragment());
        }
    }

    private static final void onServerClick(EnterItemHolder itemHolder, View view) {
        FragmentHolderActivity.startFromContext(itemHolder.context, new ServerFragment());
    }
}
