/*
 * Binds a fixed footer row from the recommend_bottom layout into the main list. The BottomVo item
 * carries nothing that is shown, so binding does no work.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.view.View;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.BottomVo;

import com.sy277.app.base.holder.BaseItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BottomItemHolder extends BaseItemHolder<BottomVo, BottomItemHolder.VHolder> {
    public BottomItemHolder(@Nullable Context context) {
        super(context);
    }

    @Override
    @NotNull
    public VHolder createViewHolder(@Nullable View v) {
        return new VHolder(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_bottom;
    }

    @Override
    protected void bindItem(@NotNull VHolder itemHolder, @NotNull BottomVo item) {
        //底部布局为静态内容，无需绑定数据
    }

    /**
     * Keeps no view references because the footer is inflated once per holder and never changed,
     * so the base AbsHolder is all it needs.
     */
    public static final class VHolder extends AbsHolder {
        public VHolder(@Nullable View itemView) {
            super(itemView);
        }

    }
}
