/*
 * Shows EmptyDataVo items in the shared empty-data layout, each giving an icon resource and an
 * optional message. Binding is done in bindData, so the base class's bindViewHolder is never
 * called here.
 */
package com.sy277.app.adapter.abs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;

import java.util.List;

/**
 * Adapter put in place of a list that has nothing to show: one empty-state row per item.
 */
public class EmptyAdapter extends AbsAdapter<EmptyDataVo> {

    public EmptyAdapter(Context context, List<EmptyDataVo> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.empty_data_view;
    }

    @Override
    public AbsViewHolder createViewHolder(View view) {
        return new EmptyViewHolder(view);
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, EmptyDataVo data, int position) {
        // The cast holds because createViewHolder in this class only makes EmptyViewHolder.
        EmptyViewHolder viewHolder = (EmptyViewHolder) holder;
        viewHolder.iconView.setImageResource(data.getEmptyResourceId());
        // Rows are reused, so visibility is set in both branches. A null or empty word hides the
        // text view, and a later item that has text makes it visible again.
        if (TextUtils.isEmpty(data.getEmptyWord())) {
            viewHolder.descText.setVisibility(View.GONE);
        } else {
            viewHolder.descText.setVisibility(View.VISIBLE);
            viewHolder.descText.setText(data.getEmptyWord());
        }
    }

    /**
     * Looks up both views once per row, so binding does no view searching.
     */
    static class EmptyViewHolder extends AbsViewHolder {
        private final ImageView iconView;
        private final TextView descText;

        EmptyViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_error_icon);
            descText = view.findViewById(R.id.tv_error_desc);
        }
    }
}
