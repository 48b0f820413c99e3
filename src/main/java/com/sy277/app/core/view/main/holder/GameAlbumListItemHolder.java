/*
 * Binds a game collection banner: a full-width card with a remote background, a coloured title and
 * a horizontal row of game cells built by createItemView. bindItem sizes the card from the screen
 * width, starts the background load, then clears and refills the row with edge margins. Each cell
 * shows either a label tag or a discount tag, chosen by game type, and a tap opens game detail
 * through the hosting fragment when one is set.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;

import screen.ScreenUtils;

public class GameAlbumListItemHolder extends BaseItemHolder<GameAlbumListVo, GameAlbumListItemHolder.ViewHolder> {
    /**
     * Pixels per dp, read once in the constructor and used for the action button radius and the
     * cell margins.
     */
    private float density = 0;

    public GameAlbumListItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(this.context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_album_list;
    }

    public class ViewHolder extends AbsHolder {
        private FrameLayout rootLayout;
        private ImageView backgroundView;
        private TextView titleView;
        private LinearLayout itemsLayout;
        /**
         * Written on every bind, even when the new background is empty, so a load still running
         * for an earlier URL finds a mismatch and is discarded.
         */
        private String backgroundUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_rootview);
            backgroundView = itemView.findViewById(R.id.iv_img_bg);
            titleView = itemView.findViewById(R.id.tv_game_collection_title);
            HorizontalScrollView scrollView = itemView.findViewById(R.id.game_boutique_list);
            itemsLayout = itemView.findViewById(R.id.ll_boutique_games_list);
        }
    }

    //游戏item
    private View createItemView(GameAlbumListVo.GameItem item) {
        int gametype = item.getGame_type();
        // Inflated without a parent so that the layout params chosen in bindItem take effect when
        // the cell is added.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_collection_game_list, null);
        ImageView ivGameIcon =  itemView.findViewById(R.id.iv_game_icon);
        FrameLayout flSubTag = itemView.findViewById(R.id.fl_sub_tag);
        TextView tvSubTag = itemView.findViewById(R.id.tv_sub_tag);
        TextView tvGameName = itemView.findViewById(R.id.tv_game_name);
        TextView tvGameType = itemView.findViewById(R.id.tv_game_type);
        LinearLayout llDiscountTag = itemView.findViewById(R.id.ll_discount_tag);
        TextView tvDiscount = itemView.findViewById(R.id.tv_game_discount);
        TextView tvAction = itemView.findViewById(R.id.tv_game_action);

        // Each cell gets its own drawable, giving the action button a 20dp radius (60px at density
        // 3) filled with the main colour.
        GradientDrawable actionDrawable = new GradientDrawable();
        actionDrawable.setCornerRadius(density*20);
        actionDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
        tvAction.setBackground(actionDrawable);

        ImageLoader.loadImage(context, item.getGameicon(), ivGameIcon);
        tvGameName.setText(item.getGamename());
        tvGameType.setText(item.getGenre_str());
        tvSubTag.setText(item.getGame_label());
        flSubTag.setVisibility(TextUtils.isEmpty(item.getGame_label())?View.GONE:View.VISIBLE);

        // Discount tag rules: 0 hides it, 1 shows getDiscount on the first tag background, and 2
        // shows getFlash_discount on the second. Any other value leaves it visible with the
        // freshly inflated layout's text.
        llDiscountTag.setVisibility(View.VISIBLE);
        if(item.showDiscount() == 0){
            llDiscountTag.setVisibility(View.GONE);
        }else if(item.showDiscount() == 1){
            tvDiscount.setText(String.valueOf(item.getDiscount()));
            llDiscountTag.setBackgroundResource(R.mipmap.ic_discount_tag);
        } else if(item.showDiscount() == 2){
            tvDiscount.setText(String.valueOf(item.getFlash_discount()));
            llDiscountTag.setBackgroundResource(R.mipmap.ic_discount_tag_2);
        }else{
            llDiscountTag.setVisibility(View.VISIBLE);
        }
        // Game type then overrides both tags: type 1 keeps only the label tag, and every other
        // type keeps only the discount tag. For example, a type 2 game with showDiscount 1 shows
        // its discount and no label.
        if(gametype == 1){
            llDiscountTag.setVisibility(View.GONE);
        }else{
            flSubTag.setVisibility(View.GONE);
        }

        // Only type 3 changes the action text; other types keep the text from the item layout.
        if(gametype == 3) tvAction.setText(getString(R.string.kaishiwan));

        itemView.setOnClickListener(v->onItemClick(item, v));
        return itemView;
    }

    private void onItemClick(GameAlbumListVo.GameItem item, View v) {
        if (fragment != null) {
            fragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull GameAlbumListVo item) {
        // The card spans the screen width at a 1.78 width-to-height ratio. On a 1080px screen the
        // height is 1080 / 1.78 = 606.7, truncated to 606.
        int width = ScreenUtils.getScreenWidth(context);
        LinearLayout.LayoutParams rootLP = new LinearLayout.LayoutParams(width, (int) (width / 1.78f));
        holder.rootLayout.setLayoutParams(rootLP);

        String background = item.getBackground();
        holder.backgroundUrl = background;
        // The background is only loaded when a URL is present; otherwise a recycled holder keeps
        // its earlier bitmap. The target sets the bitmap when loading finishes, unless the holder
        // has since been bound to another background.
        if(!TextUtils.isEmpty(background)) {
            ((RequestBuilder) Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).asBitmap().load(background).placeholder(R.mipmap.img_placeholder_v_1)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (background.equals(holder.backgroundUrl)) {
                        holder.backgroundView.setImageBitmap(resource);
                    }
                }
            });
        }

        holder.titleView.setText(item.getTitle());
        // A missing or malformed colour string is caught and logged, leaving the title's previous
        // colour. On a recycled holder, that colour may come from another banner.
        try {
            holder.titleView.setTextColor(Color.parseColor(item.getTitle_color()));
        }catch (Exception e){
            e.printStackTrace();
        }

        // The row is cleared before refilling because holders are recycled; otherwise cells from
        // an earlier bind would stay in front of the new ones.
        holder.itemsLayout.removeAllViews();
        for (int i=0;i<item.getGame_items().size();i++){
            GameAlbumListVo.GameItem game_item = item.getGame_items().get(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The first cell gets a 14dp left margin and the last cell a 14dp right margin; other
            // cells get 8dp on the right, and all cells get 3dp top and bottom. At density 2 with
            // three games, the left margins are 28, 0, 0 and the right margins 16, 16, 28 px. A
            // single game gets 14dp on both sides.
            lp.setMargins(
                    i==0? (int) (14*density):0,
                    (int) (3*density),
                    i==item.getGame_items().size()-1?(int) (14*density):(int)(8*density),
                    (int) (3*density)
                    );
            View itemView = createItemView(game_item);
            holder.itemsLayout.addView(itemView, lp);
        }

    }


}
