/*
 * Renders a TabGameInfoVo as two radio tabs over a nested RecyclerView. When game_type is 4 the
 * tab area is hidden and nothing else is set up. Otherwise bindData builds a fresh
 * BaseRecyclerAdapter with four registered item holders, wires the tab clicks, and reselects the
 * tab recorded in tabType. Selecting a tab clears both checks, records tabType, checks the chosen
 * button, and has loadTabData refill the list from remen_list (tab 1) or zuixin_list (tab 2).
 * tabType and adapter are fields of this item holder, not of the ViewHolder, so the last tab
 * picked is the one selected on the next bindData call.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.sy277.app.core.data.model.mainpage.tabgame.TabGameInfoVo;

import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

public class TabGameItemHolder extends BaseItemHolder<TabGameInfoVo, TabGameItemHolder.ViewHolder> {

    /**
     * Screen density, used for the 24 dp corner radius of the tab backgrounds.
     */
    private float scale;

    /**
     * Replaced on every bindData and re-read from the RecyclerView in loadTabData.
     */
    BaseRecyclerAdapter adapter;
    /**
     * 1 selects the remen_list tab and 2 the zuixin_list tab; other values make loadTabData do
     * nothing.
     */
    int tabType = 1;

    public TabGameItemHolder(Context context) {
        super(context);
        this.scale = DensityUtil.getDensity(mContext);
    }

    /**
     * Leaves both tabs unchecked so the select methods can check exactly one afterwards.
     */
    private void resetTabs(ViewHolder holder) {
        holder.tabGroup.clearCheck();
        holder.secondTab.setChecked(false);
    }

    /**
     * Rebuilds the whole list: the adapter is cleared, each entry is added either as its wrapped
     * object or as the GameInfoVo itself, and a single notifyDataSetChanged follows.
     */
    private void fillAdapter(List<GameInfoVo> data) {
        adapter.clear();
        // tp_type selects which item holder renders the entry
        for (GameInfoVo item : data) {
            if (item.getTp_type() == 1) {
                GameFigurePushVo pushVo = item.getGameFigurePushVo();
                adapter.addData(pushVo);
                continue;
            }
            if (item.getTp_type() == 2) {
                GameAlbumVo pushVo = item.getGameAlbumVo();
                adapter.addData(pushVo);
                continue;
            }
            if (item.getTp_type() == 3) {
                GameAlbumListVo pushVo = item.getGameAlbumListVo();
                adapter.addData(pushVo);
                continue;
            }
            adapter.addData(item);
        }
        adapter.notifyDataSetChanged();
    }

    private void onFirstTabClick(ViewHolder holder, TabGameInfoVo entity, View v) {
        selectFirstTab(holder, entity);
    }

    private void onSecondTabClick(ViewHolder holder, TabGameInfoVo entity, View v) {
        selectSecondTab(holder, entity);
    }

    /**
     * The first tab is checked through the RadioGroup by id, the second by setChecked directly.
     */
    private void selectFirstTab(ViewHolder holder, TabGameInfoVo entity) {
        resetTabs(holder);
        tabType = 1;
        holder.tabGroup.check(R.id.rb_tab_discount_1);
        loadTabData(holder, entity);
    }

    private void selectSecondTab(ViewHolder holder, TabGameInfoVo entity) {
        resetTabs(holder);
        tabType = 2;
        holder.secondTab.setChecked(true);
        loadTabData(holder, entity);
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull TabGameInfoVo entity) {
        // With game_type 4 no adapter or listeners are set, so the tab area is simply hidden.
        if (entity.getGame_type() == 4) {
            holder.tabLayout.setVisibility(View.GONE);
        } else {
            holder.tabLayout.setVisibility(View.VISIBLE);

            // Each bind creates a new adapter with one holder per item class and attaches
            // mFragment under R.id.tag_fragment.
            adapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                    .register(GameInfoVo.class, new InnerIndexGameNormalItemHolder(mContext))
                    .register(GameAlbumVo.class, new InnerGameAlbumItemHolder(mContext))
                    .register(GameAlbumListVo.class, new InnerGameAlbumListItemHolder(mContext))
                    .register(GameFigurePushVo.class, new InnerGameFigurePushItemHolder(mContext))
                    .build()
                    .putExtra(R.id.tag_fragment, mFragment);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            holder.recyclerView.setAdapter(adapter);

            holder.firstTab.setOnClickListener(v -> onFirstTabClick(holder, entity, v));
            holder.secondTab.setOnClickListener(v -> onSecondTabClick(holder, entity, v));


            // Reapplies the tab last chosen, which also fills the list for this entity.
            if (tabType == 1) {
                selectFirstTab(holder, entity);
            } else if (tabType == 2) {
                selectSecondTab(holder, entity);
            }
        }
    }

    protected void loadTabData(ViewHolder holder, TabGameInfoVo entity) {
        if (entity == null) return;
        // The adapter is taken from this row's RecyclerView, so a tab click on a row bound earlier
        // fills that row's list rather than the adapter built by the latest bind.
        adapter = (BaseRecyclerAdapter) holder.recyclerView.getAdapter();

        switch (tabType) {
            case 1:
                // A null list leaves the adapter's current contents in place instead of clearing
                // them.
                if (entity.getRemen_list() != null) {
                    fillAdapter(entity.getRemen_list());
                }
                break;
            case 2:
                if (entity.getZuixin_list() != null) {
                    fillAdapter(entity.getZuixin_list());
                }
                break;
        }
    }

    /**
     * The background follows the checked state through a StateListDrawable. The text colour is
     * textColorSelected only when the button is both checked and enabled; the empty state set
     * gives textColorNormal in every other state.
     */
    public void styleTabButton(RadioButton radioButton,
                               int textColorNormal,
                               int textColorSelected,
                               Drawable backgroundNormal,
                               Drawable backgroundSelected) {

        StateListDrawable selector = new StateListDrawable();

        selector.addState(new int[]{android.R.attr.state_checked}, backgroundSelected);

        selector.addState(new int[]{-android.R.attr.state_checked}, backgroundNormal);

        selector.addState(new int[]{android.R.attr.state_selected}, backgroundSelected);
        selector.addState(new int[]{-android.R.attr.state_selected}, backgroundNormal);

        radioButton.setBackground(selector);

        ColorStateList textColor = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked, android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        textColorSelected,
                        textColorNormal
                }
        );

        radioButton.setTextColor(textColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_main_tab;
    }

    /**
     * Finds the tab views and gives both radio buttons the same pair of 24 dp rounded backgrounds
     * (main when checked, color_eeeeee otherwise) and text colours (white when checked, colorDark6
     * otherwise).
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout tabLayout;
        private RadioGroup tabGroup;
        private RadioButton firstTab, secondTab;
        private RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            tabLayout = findView(R.id.ll_game_main_tab);
            tabGroup = findView(R.id.rg_tab_discount);
            firstTab = findView(R.id.rb_tab_discount_1);
            secondTab = (RadioButton) findView(R.id.rb_tab_discount_2);
            recyclerView = findView(R.id.recycler_view);

            GradientDrawable selectedDrawable = new GradientDrawable();
            selectedDrawable.setCornerRadius(24 * scale);
            selectedDrawable.setColor(ContextCompat.getColor(TabGameItemHolder.this.mContext, R.color.main));
            GradientDrawable normalDrawable = new GradientDrawable();
            normalDrawable.setCornerRadius(24 * scale);
            normalDrawable.setColor(ContextCompat.getColor(TabGameItemHolder.this.mContext, R.color.color_eeeeee));

            int textColorNormal = ContextCompat.getColor(TabGameItemHolder.this.mContext, R.color.colorDark6);
            int textColorSelected = ContextCompat.getColor(TabGameItemHolder.this.mContext, R.color.white);


            styleTabButton(
                    firstTab,
                    textColorNormal,
                    textColorSelected,
                    normalDrawable,
                    selectedDrawable
            );

            styleTabButton(
                    secondTab,
                    textColorNormal,
                    textColorSelected,
                    normalDrawable,
                    selectedDrawable
            );
        }
    }
}
