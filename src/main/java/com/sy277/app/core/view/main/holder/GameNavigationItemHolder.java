/*
 * Binds the genre navigation row: an outlined all-types button and a flexbox grid of genre
 * buttons, five per line, sized from the screen width. Both kinds of click open GameCenterFragment
 * inside FragmentHolderActivity for the row's game_type, adding the genre id for genre buttons.
 * Each click also logs a statistics event chosen by game_type.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameNavigationVo;
import com.sy277.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.classification.GameCenterFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

import screen.ScreenUtils;

import v7.StatisticsManager;

public class GameNavigationItemHolder extends BaseItemHolder<GameNavigationListVo, GameNavigationItemHolder.ViewHolder> {
    /**
     * Screen density for dp-to-pixel conversion, set in the constructor.
     */
    private float scale;

    public GameNavigationItemHolder(Context context) {
        super(context);
        this.scale = DensityUtil.getDensity(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_navigation;
    }

    @Override
    protected void initView(View itemView) {
        super.initView(itemView);
    }

    @Override
    protected void bindItem(@NonNull GameNavigationItemHolder.ViewHolder holder, @NonNull GameNavigationListVo vo) {
        // A fresh drawable on each bind gives the all-types button a rounded outline in
        // color_main.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(24 * scale);
        gradientDrawable.setStroke((int) (0.8 * scale), ContextCompat.getColor(context, R.color.color_main));
        holder.allTypeText.setBackground(gradientDrawable);
        holder.allTypeText.setOnClickListener(v -> onAllTypeClick(vo, v));
        // Emptied before rebuilding, so re-binding a recycled row does not duplicate genres.
        holder.genreFlexBox.removeAllViews();
        float horizontalMargin = 5 * scale;
        //整个列表剩余的宽度（总宽度 - 左右内边距 - 子View间距） / 单行子布局数
        int layoutWidth = (int) ((ScreenUtils.getScreenWidth(context) - 24 * scale - 4 * horizontalMargin) / 5);
        int maxNum = 5;
        int layoutHight = (int) (30 * scale);
        if (vo.getData() != null) {
            for (int i = 0; i < vo.getData().size(); i++) {
                GameNavigationVo navigationVo = vo.getData().get(i);
                TextView genreText = new TextView(context);
                GradientDrawable gdg = new GradientDrawable();
                gdg.setCornerRadius(4 * scale);
                gdg.setStroke((int) (1 * scale), ContextCompat.getColor(context, R.color.color_d9d9d9));
                genreText.setBackground(gdg);
                genreText.setGravity(Gravity.CENTER);
                genreText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                genreText.setTextSize(13);
                genreText.setText(navigationVo.getGenre_name());
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(layoutWidth, layoutHight);
                // Each button gets a 5dp top margin. Every button except each fifth one (i = 4, 9,
                // ...) also gets a 5dp right margin, so five widths plus four gaps fill a line and
                // the flexbox wraps after the fifth.
                params.setMargins(0, (int) (horizontalMargin), (i + 1) % maxNum == 0 ? 0 : (int) (horizontalMargin), 0);
                holder.genreFlexBox.addView(genreText, params);
                // Copied into a final local for the lambda; it becomes the 1-based position in the
                // click event.
                final int index = i;
                genreText.setOnClickListener(v -> onGenreClick(vo, navigationVo, index, v));
            }
        }
    }

    /**
     * Navigates only when mFragment is set, but logs the event regardless. Each game_type from 1
     * to 4 has its own fixed event id, and any other type logs nothing.
     */
    private void onAllTypeClick(GameNavigationListVo vo, View v) {
        if (mFragment != null) {
            GameCenterFragment classificationFragment = GameCenterFragment.Companion.newInstance(String.valueOf(vo.getGame_type()));
            FragmentHolderActivity.start(mFragment.getActivity(), classificationFragment);
        }
        switch (vo.getGame_type()) {
            case 1:
                StatisticsManager.getInstance().addEvent(1, 11);
                break;
            case 2:
                StatisticsManager.getInstance().addEvent(2, 30);
                break;
            case 3:
                StatisticsManager.getInstance().addEvent(3, 48);
                break;
            case 4:
                StatisticsManager.getInstance().addEvent(4, 62);
        }
    }

    /**
     * Relies on mFragment being set, since it is used here without a check. The logged position is
     * index + 1, so the first genre reports 1. Types outside 1 to 4 log nothing.
     */
    private void onGenreClick(GameNavigationListVo vo, GameNavigationVo navigationVo, int index, View v) {
        String gameType = String.valueOf(vo.getGame_type());
        String genreId = String.valueOf(navigationVo.getGenre_id());
        // The genre page is opened with this row's game_type.
        GameCenterFragment classificationFragment = GameCenterFragment.Companion.newInstance(gameType, genreId);
        FragmentHolderActivity.start(mFragment.getActivity(), classificationFragment);
        switch (vo.getGame_type()) {
            case 1:
                StatisticsManager.getInstance().addPositionEvent(1, 12, index + 1);
                break;
            case 2:
                StatisticsManager.getInstance().addPositionEvent(2, 31, index + 1);
                break;
            case 3:
                StatisticsManager.getInstance().addPositionEvent(3, 49, index + 1);
                break;
            case 4:
                StatisticsManager.getInstance().addPositionEvent(4, 63, index + 1);
        }
    }

    @Override
    public GameNavigationItemHolder.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Holds the two views bindItem fills; the flexbox receives the generated genre buttons.
     */
    public class ViewHolder extends AbsHolder {

        private TextView allTypeText;
        private FlexboxLayout genreFlexBox;

        public ViewHolder(View itemView) {
            super(itemView);
            allTypeText = (TextView) itemView.findViewById(R.id.tv_game_all_type);
            genreFlexBox = (FlexboxLayout) itemView.findViewById(R.id.flex_box_layout);
        }
    }

}
