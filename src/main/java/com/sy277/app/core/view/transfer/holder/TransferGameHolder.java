/*
 * Binds one GameInfoVo into a row of the item_transfer_game layout. The bind step loads the game
 * icon with Glide, fills in the name and genre, and shows a discount badge only when the item asks
 * for one. It also wires the detail text so a tap forwards the game id and type to the hosting
 * fragment. The nested ViewHolder looks up the row's views once, so each later bind only has to
 * write values into them.
 */
package com.sy277.app.core.view.transfer.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;

import com.sy277.app.base.holder.BaseItemHolder;

import com.bumptech.glide.request.RequestOptions;

public class TransferGameHolder extends BaseItemHolder<GameInfoVo, TransferGameHolder.ViewHolder> {

    public TransferGameHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Reads the game id and game type from the bound item and hands both to the fragment's detail
     * navigation; when no fragment is attached the tap does nothing.
     */
    private void openGameDetail(GameInfoVo vo, View v) {
        if (null != mFragment) {
            mFragment.goGameDetail(vo.getGameid(), vo.getGame_type());
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the cropped bitmap on disk,
        // so a recycled row can show the same icon again without fetching it a second time.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(data.getGameicon())
                .centerCrop()
                .into(holder.icon);

        holder.gameName.setText(data.getGamename());

        // 折扣显示：0=不显示，1=显示折扣
        if (data.showDiscount() == 0) {
            holder.discountLayout.setVisibility(View.GONE);
        } else if (data.showDiscount() == 1) {
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.discountText.setText(String.valueOf(data.getDiscount()));
        } else {
            // Any showDiscount value other than 0 or 1 also hides the badge; for example, 2 ends
            // up here and gets GONE.
            holder.discountLayout.setVisibility(View.GONE);
        }

        holder.gameType.setText(data.getGenre_str());

        // The listener is set again on every bind so a tap acts on the item now bound, not on
        // whatever this recycled row showed before.
        holder.detailText.setOnClickListener(v -> openGameDetail(data, v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_transfer_game;
    }


    /**
     * Holds the six views of one inflated row, found once in the constructor.
     */
    public class ViewHolder extends AbsHolder {
        private ImageView icon;
        private TextView gameName;
        private FrameLayout discountLayout;
        private TextView discountText;
        private TextView gameType;
        private TextView detailText;

        public ViewHolder(View v) {
            super(v);
            icon = itemView.findViewById(R.id.gameIconIV);
            gameName = itemView.findViewById(R.id.tv_game_name);
            discountLayout = itemView.findViewById(R.id.fl_discount);
            discountText = itemView.findViewById(R.id.tv_game_discount);
            gameType = itemView.findViewById(R.id.tv_game_type);
            detailText = itemView.findViewById(R.id.tv_transfer_detail);
        }
    }
}
