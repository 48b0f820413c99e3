/*
 * Binds one game album to a card as wide as the screen: a background picture loaded through Glide,
 * a colored title, and a horizontal row of games rebuilt from the album's game list on each
 * binding. createGameView inflates and fills one view per game, choosing its tag, discount badge
 * and button text from the item's fields. A tap on a game asks the holder's fragment, when one is
 * set, to open that game's detail.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import util.DensityUtil;

import screen.ScreenUtils;

public class InnerGameAlbumListItemHolder extends BaseItemHolder<GameAlbumListVo, InnerGameAlbumListItemHolder.ViewHolder> {

    /**
     * Pixels per dp, read after super(context) has run; used for the row margins and the action
     * button's corner radius.
     */
    private float density = DensityUtil.getDensity(context);

    public InnerGameAlbumListItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameAlbumListVo data) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Fixes the card at about 1.78:1. A 1080 px wide screen gives 1080 / 1.78 = 606.7,
        // truncated to 606 px high.
        int height = (int) (screenWidth/1.78f);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,
                height);
        holder.rootLayout.setLayoutParams(layoutParams);
        // A null or empty background skips the load, so bgImage keeps whatever bitmap it showed
        // before.
        if (!TextUtils.isEmpty(data.getBackground())) {
            // ALL caches both the original download and the decoded result on disk.
            RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).applyDefaultRequestOptions(myOptions).asBitmap()
                    .load(data.getBackground())
                    .placeholder(R.mipmap.img_placeholder_v_1)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap bitmap,
                                @Nullable Transition<? super Bitmap> transition
                        ) {
                            holder.bgImage.setImageBitmap(bitmap);
                        }
                    });
        }
        holder.titleText.setText(data.getTitle());
        try{
            // Color.parseColor throws on a null or malformed string; the catch leaves the title in
            // its previous color.
            int titleColor = Color.parseColor(data.getTitle_color());
            holder.titleText.setTextColor(titleColor);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing first stops a rebind from adding a second set of games to the views from the
        // last binding. getGame_items() must not be null, because size() is called on it directly.
        holder.gamesContainer.removeAllViews();
        for (int i = 0;i<data.getGame_items().size();i++) {
            GameAlbumListVo.GameItem itemData = data.getGame_items().get(i);
            // 初始化 LayoutParams 并设置左右边距
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The first game gets a 14 dp left inset and the last a 14 dp right inset; the others
            // get 8 dp on the right. At density 3 that is 42 px, 42 px and 24 px, with 9 px above
            // and below. A single game gets 14 dp on both sides.
            int leftMargin = i==0 ? (int) (14 *density) : 0;
            int rightMargin = i==data.getGame_items().size()-1 ? (int) (14 * density) :(int) (8 * density);
            linearLayoutParams.setMargins(leftMargin, (int) (3*density), rightMargin, (int) (3*density));
            holder.gamesContainer.addView(createGameView(itemData),linearLayoutParams);
        }
    }

    private View createGameView(GameAlbumListVo.GameItem data) {
        int gameType = data.getGame_type();
        // Inflated without a parent, so the params passed to addView decide the view's size and
        // margins.
        View gameView = LayoutInflater.from(context).inflate(R.layout.item_collection_game_list,null);
        ImageView gameImage = gameView.findViewById(R.id.iv_game_icon);
        FrameLayout gameTagFrame = gameView.findViewById(R.id.fl_sub_tag);
        TextView gameTagText = gameView.findViewById(R.id.tv_sub_tag);
        TextView gameNameText = gameView.findViewById(R.id.tv_game_name);
        TextView gameTypeText = gameView.findViewById(R.id.tv_game_type);
        LinearLayout gameDiscountFrame = gameView.findViewById(R.id.ll_discount_tag);
        TextView gameDiscountText = gameView.findViewById(R.id.tv_game_discount);
        TextView gameActionButton = gameView.findViewById(R.id.tv_game_action);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(20 * density);       // 圆角半径
        int color = ContextCompat.getColor(context, R.color.color_main);
        drawable.setColor(color);
        gameActionButton.setBackground(drawable);
        ImageLoader.load(context,data.getGameicon(),gameImage);
        gameNameText.setText(data.getGamename());
        gameTypeText.setText(data.getGenre_str());
        gameTagText.setText(data.getGame_label());
        // This label visibility is provisional: the game type check below hides the label for
        // every type other than 1.
        gameTagFrame.setVisibility(TextUtils.isEmpty(data.getGame_label()) ? View.GONE : View.VISIBLE);
        gameDiscountFrame.setVisibility(View.VISIBLE);
        //显示折扣类型，0:不显示,1:显示折扣,2:显示限时折扣
        if (data.showDiscount()==0) {
            gameDiscountFrame.setVisibility(View.GONE);
        } else if (data.showDiscount()==1) {
            gameDiscountText.setText(String.valueOf(data.getDiscount()));
            gameDiscountFrame.setBackgroundResource(R.mipmap.ic_discount_tag);
        } else if (data.showDiscount()==2) {
            gameDiscountText.setText(String.valueOf(data.getFlash_discount()));
            gameDiscountFrame.setBackgroundResource(R.mipmap.ic_discount_tag_2);
        } else {
            // Any other mode keeps the badge visible, with the text and background the inflated
            // layout gives it.
            gameDiscountFrame.setVisibility(View.VISIBLE);
        }
        // Runs after the discount choice and overrides it. Type 1 games never show the discount
        // badge, and every other type never shows the label.
        if (gameType==1) {
            gameDiscountFrame.setVisibility(View.GONE);
        } else {
            gameTagFrame.setVisibility(View.GONE);
        }
        // Only type 3 changes the button text; other types keep the text from the layout.
        if (gameType==3) {
            gameActionButton.setText(getString(R.string.kaishiwan));
        }
        gameView.setOnClickListener(v -> onGameClick(data,v));
        return gameView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_album_list_inner;
    }

    private void onGameClick(GameAlbumListVo.GameItem data, View itemView) {
        // With no fragment set the tap does nothing; otherwise the game id and type go to
        // goGameDetail.
        BaseFragment fragment = this.fragment;
        if (null != fragment) {
            fragment.goGameDetail(data.getGameid(),data.getGame_type());
        }
    }

    /**
     * Holds the card's root, background image, title and the row that createGameView's views are
     * added to, found by id once per row view.
     */
    public class ViewHolder extends AbsHolder {

        private FrameLayout rootLayout;
        private ImageView bgImage;
        private TextView titleText;
        private LinearLayout gamesContainer;
        public ViewHolder(View itemView) {
            super(itemView);
            HorizontalScrollView gameScrollView = itemView.findViewById(R.id.game_boutique_list);
            rootLayout = itemView.findViewById(R.id.ll_rootview);
            titleText = itemView.findViewById(R.id.tv_game_collection_title);
            bgImage = itemView.findViewById(R.id.iv_img_bg);
            gamesContainer = itemView.findViewById(R.id.ll_boutique_games_list);
        }
    }
}
