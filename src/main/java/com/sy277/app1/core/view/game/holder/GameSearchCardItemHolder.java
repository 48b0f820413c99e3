/*
 * Fills one search-result row from a SearchCardVo: a game-type tag on a rounded colored
 * background, a rounded icon, the card count, the game name with the first query match
 * highlighted, and an outlined second tag. The density is read once in the constructor, and every
 * dp size is multiplied by it to get pixels. A click first stores "card" under
 * GAME_DETAIL_TAB_INDEX in the default MMKV. It then asks the hosting fragment to open the game
 * detail, and finally reports the game to a GameSearchFragment host.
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
import com.sy277.app1.model.search.SearchCardVo;
import com.tencent.mmkv.MMKV;

public class GameSearchCardItemHolder extends BaseItemHolder<SearchCardVo, GameSearchCardItemHolder.ViewHolder> {

    private float density;

    public GameSearchCardItemHolder(Context context) {
        super(context);
        density = ScreenUtils.getScreenDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_game_card;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final SearchCardVo data) {
        if (position == itemCount - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        //游戏 BT 折扣 H5
        GradientDrawable gradientDrawable = new GradientDrawable();
        // This converts 9 dp to pixels, so the radius is 27 px at density 3. A new drawable is
        // built on each bind, so every row gets its own drawable.
        gradientDrawable.setCornerRadius(9 * density);

        holder.mTvGameTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // A game_type outside 1 to 4 leaves the tag text as the previous bind set it, and the new
        // background gets no fill color.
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

        // Appending "" yields a String, so the CharSequence overload of setText is chosen rather
        // than one that takes a resource id.
        holder.mTvCardCount.setText(data.getCard_num() + "");

        holder.mTvGameName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // highlight the search keyword inside the game name
        String query = data.getValue();
        if(TextUtils.isEmpty(query) || TextUtils.isEmpty(data.getGamename())){
            holder.mTvGameName.setText(data.getGamename());
        }else{
            // Only the first case-sensitive occurrence is matched, and the spans cover start up to
            // but not including end. The query "Hero" in "Super Hero" covers positions 6 to 10.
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
        // The stroke width is truncated to whole pixels: 0.5 dp becomes 1 px at density 3 and 0 px
        // at density 1.5.
        gradientDrawable2.setStroke(((int) (0.5 * density)), Color.parseColor("#288dff"));
        holder.mTvGameTag2.setBackground(gradientDrawable2);

        holder.mLlItem.setOnClickListener(v -> {
            if(_mFragment != null){
                // The tab hint is written before goGameDetail is called, so it is already stored
                // when navigation begins. GameSearchServerItemHolder never writes this key.
                MMKV.defaultMMKV().encode("GAME_DETAIL_TAB_INDEX", "card");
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
     * returns. onBindViewHolder gives mTvGameTag2 only a background, never text.
     */
    public  class ViewHolder extends AbsHolder {

        private LinearLayout mLlItem = findViewById(R.id.ll_item);
        private ImageView mIvSearch = findViewById(R.id.iv_search);
        private TextView mTvGameName = findViewById(R.id.tv_game_name);
        private TextView mTvGameTag = findViewById(R.id.tv_game_tag);
        private TextView mTvGameTag2 = findViewById(R.id.tv_game_tag_2);

        private View mViewLine = findViewById(R.id.view_line);

        private TextView mTvCardCount = findViewById(R.id.tv_card_count);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
