/*
 * Fills one search-result row from a SearchActiveVo: a rounded icon, the title with the first
 * match of the search query recolored and bolded, a date line, and a click handler.
 * onBindViewHolder reads position, itemCount, mContext and _mFragment from the BaseItemHolder base
 * class. It writes only into the views that the inner ViewHolder looked up. A click opens the
 * item's URL in BrowserActivity and, when the host is a GameSearchFragment, passes that fragment a
 * SearchGameVo built from the row's game fields.
 */
package com.sy277.app1.core.view.game.holder;

import android.content.Context;
import android.graphics.Typeface;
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
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.core.view.game.GameSearchFragment;
import com.sy277.app.db.table.search.SearchGameVo;
import com.sy277.app.glide.GlideUtils;
import com.sy277.app1.model.search.SearchActiveVo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameSearchActiveItemHolder extends BaseItemHolder<SearchActiveVo, GameSearchActiveItemHolder.ViewHolder> {

    private float density;

    public GameSearchActiveItemHolder(Context context) {
        super(context);
        density = ScreenUtils.getScreenDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_search_game_active;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final SearchActiveVo data) {
        // Holders are reused, so both branches are needed. A row that hid its divider as the last
        // item must show it again when it is bound at another position.
        if (position == itemCount - 1) {
            holder.mViewLine.setVisibility(View.GONE);
        } else {
            holder.mViewLine.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadRoundImage(mContext, data.getGameicon(), holder.mIvSearch);

        holder.mTvGameName.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // highlight the search keyword inside the title
        String query = data.getValue();
        if(TextUtils.isEmpty(query) || TextUtils.isEmpty(data.getTitle())){
            holder.mTvGameName.setText(data.getTitle());
        }else{
            // indexOf is case-sensitive and finds only the first match. For the title "Summer
            // Event" and the query "Event", start is 7 and end is 12, so exactly those five
            // characters get the color and bold spans. When there is no match, the plain title is
            // shown.
            int start = data.getTitle().indexOf(query);
            if(start != -1){
                int end = start + query.length();
                SpannableString spannableString = new SpannableString(data.getTitle());
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvGameName.setText(spannableString);
            }else{
                holder.mTvGameName.setText(data.getTitle());
            }
        }



        // Only one date is shown. begintime is used whenever it is positive, endtime only when
        // begintime is not, and the changqiyouxiao text when neither is positive. Both values are
        // seconds, so 86400 becomes 86,400,000 ms before it is formatted as yyyy-MM-dd in the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long begintime = data.getBegintime();
        long endtime = data.getEndtime();
        if (begintime > 0) {
            String startTimeText = format.format(new Date(begintime * 1000L));
            holder.mTvFabuTime.setText(getS(R.string.fabushijianmao) + startTimeText);
        } else if (endtime > 0) {
            String endTimeText = format.format(new Date(endtime * 1000L));
            holder.mTvFabuTime.setText(getS(R.string.jieshushijianmao) + endTimeText);
        } else {
            holder.mTvFabuTime.setText(getS(R.string.changqiyouxiao));
        }

        // Without an _mFragment the click does nothing. The browser is started before the fragment
        // is told about the click, and the SearchGameVo carries the game id, type and name but not
        // the URL.
        holder.mLlItem.setOnClickListener(v -> {
            if(_mFragment != null){
                BrowserActivity.start(_mFragment.getActivity(), data.getUrl());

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
     * The view lookups sit in field initializers, which run once per holder after the AbsHolder
     * constructor returns.
     */
    public  class ViewHolder extends AbsHolder {

        private LinearLayout mLlItem = findViewById(R.id.ll_item);
        private ImageView mIvSearch = findViewById(R.id.iv_search);
        private TextView mTvGameName = findViewById(R.id.tv_game_name);
        private View mViewLine = findViewById(R.id.view_line);
        private TextView mTvFabuTime = findViewById(R.id.tv_fabu_time);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
