/*
 * Fills one search-result row from a SearchServerVo: a game-type tag, a rounded icon, the server
 * opening time, the game name with the first query match highlighted, and an outlined second tag.
 * The opening time is worded by whether it falls today, tomorrow or later. The density cached in
 * the constructor turns dp sizes into pixels. BTUtils supplies both the day check and the
 * timestamp formatting. A click opens the game detail through the hosting fragment and then
 * reports the game to a GameSearchFragment host.
 */
package com.sy277.app1.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import screen.ScreenUtils;
import com.sy277.app.core.view.game.GameSearchFragment;
import com.sy277.app.db.table.search.SearchGameVo;
import com.sy277.app.glide.GlideUtils;
import com.sy277.app.utils.BTUtils;
import com.sy277.app1.model.search.SearchServerVo;

public class GameSearchServerItemHolder extends BaseItemHolder<SearchServerVo, GameSearchServerItemHolder.ViewHolder> {

    private float density;

    public GameSearchServerItemHolder(Context context) {
        super(context);
        density = ScreenUtils.getScreenDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_game_server;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final SearchServerVo data) {
        // The visibility is set in both directions because a recycled holder keeps whatever it had
        // at its previous position.
        if (position == itemCount - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        //游戏 BT 折扣 H5
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This converts 9 dp to pixels, which is 27 px at density 3.
        gradientDrawable.setCornerRadius(9 * density);

        holder.mTvGameTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // A value outside 1 to 4 changes neither the tag text nor its fill color, so a recycled
        // row keeps its earlier label.
        if (data.getGame_type() == 1) {//1 BT 2折扣 3 H5 4单机
            holder.mTvGameTag.setText("BT");
            gradientDrawable.setColor(Color.parseColor("#C485FF"));
        } else if (data.getGame_type() == 2) {
            holder.mTvGameTag.setText(getS(R.string.zhekou));
            gradientDrawable.setColor(Color.parseColor("#FF495E"));
        } else if (data.getGame_type() == 3) {
            holder.mTvGameTag.setText("H5");
            gradientDrawable.setColor(Color.parseColor("#88C3FF"));
        } else if (data.getGame_type() == 4) {
            holder.mTvGameTag.setText(getS(R.string.danji));
            gradientDrawable.setColor(Color.parseColor("#88C3FF"));
        }
        holder.mTvGameTag.setBackground(gradientDrawable);

        GlideUtils.loadRoundImage(mContext, data.getGameicon(), holder.mIvSearch);

        // Multiplying by a long literal makes the product a long. In int arithmetic, 1,700,000,000
        // seconds would overflow on the way to 1,700,000,000,000 ms.
        long timeMillis = data.getServer_begintime() * 1000L;
        // The branches treat 0 as today and 1 as tomorrow, and any other return value falls
        // through to the month-day form. Each branch prepends a string resource to the time
        // pattern, so that resource's text reaches formatTimeStamp as part of the format.
        int jintian = BTUtils.INSTANCE.isTodayOrTomorrow(timeMillis);
        if (jintian == 0) {
            holder.mTvGameTime.setText(BTUtils.INSTANCE.formatTimeStamp(timeMillis, getS(R.string.jinriheng) + "HH:mm"));
        } else if (jintian == 1) {
            holder.mTvGameTime.setText(BTUtils.INSTANCE.formatTimeStamp(timeMillis, getS(R.string.mingriheng) + "HH:mm"));
        } else {
            holder.mTvGameTime.setText(BTUtils.INSTANCE.formatTimeStamp(timeMillis, getS(R.string.mmdd) + "-HH:mm"));
        }

        holder.mTvGameName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

        // highlight the search keyword inside the game name
        String query = data.getValue();
        if(TextUtils.isEmpty(query) || TextUtils.isEmpty(data.getGamename())){
            holder.mTvGameName.setText(data.getGamename());
        }else{
            // The name is highlighted the same way as in the other rows: only the first
            // case-sensitive match is colored and bolded, and the plain name is shown when there
            // is no match or the query is empty.
            int start = data.getGamename().indexOf(query);
            if(start != -1){
                int end = start + query.length();
                SpannableString spannableString = new SpannableString(data.getGamename());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvGameName.setText(spannableString);
            }else{
                holder.mTvGameName.setText(data.getGamename());
            }
        }


        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable2.setCornerRadius(11 * density);
        gradientDrawable2.setColor(Color.WHITE);
        // Casting to int truncates the width: 0.5 dp becomes 1 px at density 3 and 0 px at density
        // 1.5.
        gradientDrawable2.setStroke(((int) (0.5 * density)), Color.parseColor("#288dff"));
        holder.mTvGameTag2.setBackground(gradientDrawable2);


        holder.mLlItem.setOnClickListener(v -> {
            if(_mFragment != null){
                // Unlike GameSearchCardItemHolder, this click writes no GAME_DETAIL_TAB_INDEX
                // before it navigates. Nothing happens when _mFragment is null.
                _mFragment.goGameDetail(data.getGameid(), data.getGame_type());

                if(_mFragment instanceof GameSearchFragment){
                    SearchGameVo searchGameVo = new SearchGameVo();
                    searchGameVo.setGameid(data.getGameid());
                    searchGameVo.setGame_type(data.getGame_type());
                    searchGameVo.setGamename(data.getGamename());
                    ((GameSearchFragment) _mFragment).searchGameItemClick(searchGameVo);
                }
            }
        });





    }


    /**
     * The lookups run in field initializers, once per holder, after the AbsHolder constructor
     * returns. mTvGameTime replaces the card count view used in GameSearchCardItemHolder.
     */
    public  class ViewHolder extends AbsHolder {

        private LinearLayout mLlItem = findViewById(R.id.ll_item);
        private ImageView mIvSearch = findViewById(R.id.iv_search);
        private TextView mTvGameName = findViewById(R.id.tv_game_name);
        private TextView mTvGameTag = findViewById(R.id.tv_game_tag);
        private TextView mTvGameTag2 = findViewById(R.id.tv_game_tag_2);

        private View mViewLine = findViewById(R.id.view_line);

        private TextView mTvGameTime = findViewById(R.id.tv_game_time);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
