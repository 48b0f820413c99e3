/*
 * Binds one row of the card list: getLayoutId names item_my_card, createViewHolder wraps each
 * inflated row in a ViewHolder that looks its five views up once, and bindData fills those views
 * from a MyGiftCardListVo.DataBean whenever a row is shown.
 */
package com.sy277.app.core.view.user.welfare.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.welfare.MyGiftCardListVo;
import com.sy277.app.core.tool.ToastT;

import app.image.ImageLoader;

/**
 * One claimed gift card: game icon and name, card name and code; the copy button copies the code.
 */
public class MyCardItemHolder extends BaseItemHolder<MyGiftCardListVo.DataBean, MyCardItemHolder.ViewHolder> {

    public MyCardItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_card;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull MyGiftCardListVo.DataBean item) {
        ImageLoader.load(mContext, item.getGameicon(), holder.gameIcon);
        holder.gameName.setText(item.getGamename());
        holder.cardName.setText(item.getCardname());
        holder.cardCode.setText(item.getCard());
        // The listener is set again on every bind and captures this item, so a reused row copies
        // the code of the card it now shows.
        holder.copyText.setOnClickListener(v -> {
            // The toast appears only when the copy returns true; a failed copy shows nothing.
            if (ClipboardUtils.copyText(mContext, item.getCard())) {
                ToastT.showSuccess(mContext, getString(R.string.libaomayifuzhi));
            }
        });
    }

    /**
     * Holds the row's views; as an inner class it keeps a reference to the holder that created it.
     */
    public class ViewHolder extends AbsHolder {
        private ImageView gameIcon;
        private TextView gameName;
        private TextView cardName;
        private TextView cardCode;
        private TextView copyText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameIcon = findViewById(R.id.iv_game_icon);
            gameName = findViewById(R.id.tv_game_name);
            cardName = findViewById(R.id.tv_card_name);
            cardCode = findViewById(R.id.tv_card_code);
            copyText = findViewById(R.id.tv_copy);
        }
    }
}
