/*
 * Binds a SettingItemVo into R.layout.item_layout_setting. The holder finds the main and secondary
 * text views once, and each bind sets them from getTxt and getSubTxt.
 */
package com.sy277.app.core.view.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.setting.SettingItemVo;

/**
 * A settings row: its title on the left, its text (for example the cache size) on the right.
 */
public class SettingItemHolder extends AbsItemHolder<SettingItemVo, SettingItemHolder.ViewHolder> {

    public SettingItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_layout_setting;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SettingItemVo item) {
        // Both texts are set on every bind, so a recycled row never shows the previous item's
        // text.
        holder.txtView.setText(item.getTxt());
        holder.subTxtView.setText(item.getSubTxt());
    }

    /**
     * Holds the two text views so that binding avoids repeated view lookups.
     */
    public class ViewHolder extends AbsHolder {
        private TextView txtView;
        private TextView subTxtView;

        public ViewHolder(View itemView) {
            super(itemView);
            txtView = findViewById(R.id.tv_txt);
            subTxtView = findViewById(R.id.tv_sub_txt);
        }
    }
}
