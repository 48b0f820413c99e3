/*
 * Fills the rebate-application card of the game detail page. bindData builds the text from an
 * optional limited-time offer, wrapped in three string resources, followed by the regular rebate
 * content. It turns <p> markup into plain lines and shows the result in an expandable text view.
 * The apply button opens the rebate screen only after the hosting fragment confirms the user is
 * logged in.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.detail.GameRebateVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.rebate.NewRebateMainFragment;
import com.sy277.app.widget.expand.ExpandTextView;

import com.sy277.app.base.holder.BaseItemHolder;

/**
 * 说明：游戏详情-游戏红利申请
 */
public class GameRebateItemHolder extends BaseItemHolder<GameRebateVo, GameRebateItemHolder.ViewHolder> {

    public GameRebateItemHolder(Context context) {
        super(context);
    }

    public class ViewHolder extends AbsHolder {
        private ExpandTextView contentView;
        private TextView applyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            applyButton = findViewById(R.id.tv_apply_rebate);
            contentView = findViewById(R.id.etv);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameRebateVo item) {
        // Flash-offer text comes first and regular rebate content second; either part may be
        // empty.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getRebate_flash_content())) {
            builder.append(getStringRes(R.string.xianshihuodong1))
                    .append(item.getRebate_flash_content())
                    .append(getStringRes(R.string.xianshihuodong2))
                    .append(getStringRes(R.string.xianshihuodong3));
        }
        if(!TextUtils.isEmpty(item.getRebate_content())){
            builder.append(item.getRebate_content());
        }
        String content = builder.toString();
        // When both parts are empty the view is not updated, so a recycled holder keeps its
        // earlier text.
        if (!TextUtils.isEmpty(content)) {
            // Opening tags are dropped and closing tags become line breaks, e.g.
            // "<p>A</p><p>B</p>" turns into "A\nB\n".
            String newContent = content.replace("<p>", "")
                    .replace("</p>", "\n");
            holder.contentView.setContent(newContent);
            holder.contentView.setTitleVisibility(View.GONE);
        }

        holder.applyButton.setOnClickListener(this::onApplyRebateClick);
    }

    private void onApplyRebateClick(View v) {
        // checkLogin gates the action, so logged-out users never reach the rebate screen from
        // here.
        if (_mFragment != null && _mFragment.checkLogin()) {
            FragmentHolderActivity.startFromContext(_mFragment.getContext(), new NewRebateMainFragment());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_rebate;
    }
}
