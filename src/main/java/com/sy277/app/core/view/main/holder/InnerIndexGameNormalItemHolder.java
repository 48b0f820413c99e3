/*
 * Binds one GameInfoVo into a game row, picking between two layouts by game_type. Type 1 shows
 * first_label as an outlined pill in its own colour and the game labels as filled chips in a
 * flexbox. Every other type shows a discount area with size, genre, outlined label chips in a row,
 * the summary and a button text, and type 3 drops the size. Both paths then colour the button from
 * AppStyleConfigs.BUTTON_GAME_COLOR, and a row click goes to the fragment's goGameDetail. Label
 * colours come from each label's bgcolor and fall back to the color_list palette, picked by the
 * label's position.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.splash.AppStyleConfigs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.image.ImageLoader;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

public class InnerIndexGameNormalItemHolder extends BaseItemHolder<GameInfoVo, InnerIndexGameNormalItemHolder.ViewHolder> {
    /**
     * Initialised after the super constructor returns, so the inherited context is already set.
     * Every size below is a number multiplied by this value and cast to int pixels, e.g. 4 *
     * density at density 2.75 gives 11.
     */
    private float density = DensityUtil.getDensity(context);

    /**
     * Palette for labels whose bgcolor is empty or does not parse; read once per holder from the
     * color_list string array and indexed through pickColor.
     */
    protected List<String> colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));

    public InnerIndexGameNormalItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal_index_inner;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, final @NonNull GameInfoVo itemData) {
        // Icon loading runs before any branch, so both layouts show it.
        ImageLoader.INSTANCE.load(itemData.getGameicon(), holder.gameIcon);
        int gameType = itemData.getGame_type();

        // Visibility and listener are set on each bind, so the row carries this item's click
        // target rather than one set by an earlier bind.
        holder.rootView.setVisibility(View.VISIBLE);
        holder.rootView.setOnClickListener(view -> onGameClick(itemData, gameType, view));

        String name = itemData.getGamename();
        holder.gameName.setText(name);

        // Shown here and hidden again below wherever the item has no tag to show, so each path
        // decides the final state.
        holder.tagText.setVisibility(View.VISIBLE);

        // Type 1 uses the flexbox label layout and hides the discount area; every other value
        // takes the else branch.
        if (gameType == 1) {
            holder.speedTag.setVisibility(View.GONE);
            if (itemData.getFirst_label() != null) {
                try {
                    // Any exception while reading the label or parsing bgcolor falls to the catch,
                    // which hides the tag instead of drawing it.
                    int color = Color.parseColor(itemData.getFirst_label().getBgcolor());
                    String tagText = itemData.getFirst_label().getLabel_name();
                    GradientDrawable bgDrawable = new GradientDrawable();
                    // Radius is 24 * density, e.g. 72 px at density 3.
                    float radius = 12 * 2 * density;
                    bgDrawable.setCornerRadius(radius);
                    // 0.5 * density truncated to int: 1 px at density 3, 0 px at density 1.5.
                    float borderWidth = 0.25f * 2 * density;
                    bgDrawable.setStroke((int) borderWidth, color);
                    holder.tagText.setBackground(bgDrawable);
                    holder.tagText.setText(tagText);
                    holder.tagText.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                    holder.tagText.setTextColor(color);
                    holder.tagText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tagText.setVisibility(View.GONE);
                }
            } else {
                holder.tagText.setVisibility(View.GONE);
            }

            // Type 1 shows the genre in btTypeText; the else branch shows it in typeText instead.
            holder.btTypeText.setVisibility(View.VISIBLE);
            holder.btTypeText.setText(itemData.getGenre_str());

            holder.discountLayout.setVisibility(View.GONE);

            holder.flexLabelLayout.setVisibility(View.VISIBLE);
            // Cleared first, so labels from an earlier bind of this view are not left beside the
            // new ones.
            holder.flexLabelLayout.removeAllViews();
            if (itemData.getGame_labels() != null && itemData.getGame_labels().size() > 0) {
                int index = 0;
                for (GameInfoVo.GameLabelsBean bean : itemData.getGame_labels()) {
                    // The running index only matters when a label has to fall back to the palette
                    // colour.
                    View view = createFilledLabel(bean, index);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) (14 * density)
                    );
                    params.setMargins(0, (int) (3 * density), (int) (3 * density), 0);
                    // Replaces the padding createFilledLabel set, dropping its 1 * density top and
                    // bottom padding inside the fixed 14 * density height.
                    view.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                    holder.flexLabelLayout.addView(view, params);
                    index++;
                }
            }

        } else {
            // Non-type-1 rows switch to the discount area and hide the type-1 label views.
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.flexLabelLayout.setVisibility(View.GONE);
            holder.btTypeText.setVisibility(View.GONE);
            holder.sizeText.setVisibility(View.VISIBLE);
            // Appends an M to the size, e.g. a size of 120 shows as 120M.
            holder.sizeText.setText(itemData.getClient_size() + "M");

            holder.typeText.setVisibility(View.VISIBLE);
            holder.typeText.setText(itemData.getGenre_str());
            holder.midLine.setVisibility(View.VISIBLE);

            // showDiscount() picks the pill: 0, or any value other than 1 and 2, hides it; 1 fills
            // it with #FF3600 and the normal discount; 2 fills it with a left-to-right gradient
            // and the flash discount.
            if (itemData.showDiscount() == 0) {
                holder.tagText.setVisibility(View.GONE);
            } else {
                holder.tagText.setVisibility(View.VISIBLE);
                GradientDrawable bgDrawable = new GradientDrawable();
                bgDrawable.setCornerRadius(12 * 2 * density);
                holder.tagText.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (itemData.showDiscount() == 1) {
                    holder.tagText.setText(itemData.getDiscount() + getString(R.string.zhe));
                    if (itemData.getIs_flash() == 1) {
                        // With is_flash 1 the flash discount overwrites the text set on the line
                        // above.
                        holder.tagText.setText(itemData.getFlash_discount() + getString(R.string.zhe));
                    }
                    bgDrawable.setColor(Color.parseColor("#FF3600"));
                } else if (itemData.showDiscount() == 2) {
                    holder.tagText.setText(itemData.getFlash_discount() + getString(R.string.zhe));
                    bgDrawable.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7")});
                    bgDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    holder.tagText.setVisibility(View.GONE);
                }
                // The background is applied even when the tag ended up hidden.
                holder.tagText.setBackground(bgDrawable);
            }

            // Type 3 hides the size and the mid line and keeps the genre text.
            if (gameType == 3) {
                holder.sizeText.setVisibility(View.GONE);
                holder.midLine.setVisibility(View.GONE);
            }

            holder.tagContainer.removeAllViews();

            // Game labels come first and first_label is appended last, so the first label is drawn
            // at the end of the row.
            List<GameInfoVo.GameLabelsBean> temp = new ArrayList<>();
            temp.clear();
            if (itemData.getGame_labels() != null) {
                temp.addAll(itemData.getGame_labels());
            }
            if (itemData.getFirst_label() != null) {
                temp.add(itemData.getFirst_label());
            }

            int tempTagSize = temp.size();
            // Two or more labels hide the genre and its mid line, e.g. one game label plus
            // first_label makes two. Type 3 skips this check and keeps its genre.
            if (tempTagSize >= 2 && gameType != 3) {
                holder.midLine.setVisibility(View.GONE);
                holder.typeText.setVisibility(View.GONE);
            }

            int i = 0;
            for (GameInfoVo.GameLabelsBean bean : temp) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // No right margin after the last chip, e.g. three chips get 4 * density, 4 *
                // density and 0.
                int marginRight = i == tempTagSize - 1 ? 0 : (int) (4 * density);
                params.setMargins(0, 0, marginRight, 0);
                params.gravity = Gravity.CENTER_VERTICAL;
                View lView = createOutlinedLabel(bean, i);
                holder.tagContainer.addView(lView, params);
                i++;
            }

            // Summary and button text are only set on this branch.
            String jianjie = itemData.getGame_summary();
            holder.introText.setText(jianjie);
            String btnText = getString(R.string.xiazai);
            holder.detailText.setText(btnText);
            // Type 3 swaps the button text set just above for R.string.kaishi.
            if (gameType == 3) {
                holder.detailText.setText(getString(R.string.kaishi));
            }
        }

        // Runs for both branches. The button colour is BUTTON_GAME_COLOR when that string is
        // non-empty and parses, otherwise color_main.
        GradientDrawable btnBgDrawable = new GradientDrawable();
        btnBgDrawable.setShape(GradientDrawable.RECTANGLE);
        float btnRadius = 11 * density;
        btnBgDrawable.setCornerRadius(btnRadius);
        btnBgDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
        try {
            if (!TextUtils.isEmpty(AppStyleConfigs.BUTTON_GAME_COLOR)) {
                btnBgDrawable.setColor(Color.parseColor(AppStyleConfigs.BUTTON_GAME_COLOR));
            } else {
                btnBgDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A BUTTON_GAME_COLOR that does not parse lands here and keeps color_main.
            btnBgDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
        }
        holder.detailText.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.detailText.setBackground(btnBgDrawable);
    }

    /**
     * Does nothing while fragment is null; otherwise passes the game id and the type the row was
     * bound with.
     */
    private void onGameClick(GameInfoVo itemData, int gameType, View view) {
        if (fragment != null) {
            fragment.goGameDetail(itemData.getGameid(), gameType);
        }
    }

    /**
     * Builds a 10sp chip whose text uses bgcolor and whose fill is that colour at low alpha. Both
     * fall back to pickColor(index) when bgcolor is empty or does not parse.
     */
    private View createFilledLabel(GameInfoVo.GameLabelsBean bean, int index) {
        TextView view = new TextView(context);
        view.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));

        view.setTextSize(10);
        view.setIncludeFontPadding(false);
        view.setGravity(Gravity.CENTER);

        view.setText(bean.getLabel_name());
        view.setGravity(Gravity.CENTER);
        GradientDrawable tagDrawable = new GradientDrawable();
        if (TextUtils.isEmpty(bean.getBgcolor())) {
            tagDrawable.setColor(Color.parseColor(pickColor(index)));
        } else {
            // For example #FF3600 becomes #1AFF3600. An eight-digit value such as #80FF3600
            // becomes ten digits, fails to parse and falls back to the palette colour.
            try {
                // light background: the label colour with a 0x1A alpha prefix
                tagDrawable.setColor(Color.parseColor(bean.getBgcolor().trim().replace("#", "#1A")));
            } catch (Exception e) {
                e.printStackTrace();
                tagDrawable.setColor(Color.parseColor(pickColor(index)));
            }
        }
        // A fixed 4 px radius, not multiplied by density like the other sizes.
        tagDrawable.setCornerRadius(2 * 2);
        view.setBackground(tagDrawable);
        // The text colour parses bgcolor and, like the background above, falls back to the
        // palette colour when bgcolor is empty or malformed.
        try {
            view.setTextColor(Color.parseColor(bean.getBgcolor().trim()));
        } catch (Exception e) {
            view.setTextColor(Color.parseColor(pickColor(index)));
        }

        return view;
    }

    private View createOutlinedLabel(GameInfoVo.GameLabelsBean bean, int index) {
        TextView view = new TextView(context);
        view.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));

        view.setTextSize(10);
        view.setIncludeFontPadding(false);
        view.setGravity(Gravity.CENTER);

        view.setText(bean.getLabel_name());
        view.setSingleLine(true);
        GradientDrawable bDrawable = new GradientDrawable();
        int strokeWidth = (int) (1 * density);
        if (TextUtils.isEmpty(bean.getBgcolor())) {
            bDrawable.setStroke(strokeWidth, Color.parseColor(pickColor(index)));
        } else {
            try {
                // Unlike createFilledLabel, bgcolor is not trimmed here, so a value with
                // surrounding spaces fails to parse and takes the palette colour.
                bDrawable.setStroke(strokeWidth, Color.parseColor(bean.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                bDrawable.setStroke(strokeWidth, Color.parseColor(pickColor(index)));
            }
        }
        bDrawable.setColor(Color.parseColor("#FFFFFF"));
        // This radius scales with density, e.g. 6 px at density 3.
        bDrawable.setCornerRadius(2 * density);
        view.setBackground(bDrawable);
        // Like createFilledLabel, the text colour falls back to the palette colour.
        try {
            view.setTextColor(Color.parseColor(bean.getBgcolor()));
        } catch (Exception e) {
            view.setTextColor(Color.parseColor(pickColor(index)));
        }
        return view;
    }

    /**
     * Wraps the position around the palette, e.g. with five colours index 7 gives entry 2.
     * color_list must be non-empty, since an empty list makes the modulo divide by zero.
     */
    public String pickColor(int index) {
        if (index < colorList.size()) {
            return colorList.get(index);
        } else {
            int newIndex = index % colorList.size();
            return colorList.get(newIndex);
        }
    }

    /**
     * Looks up the row's views by id once, so bindData only sets their content and visibility.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView gameIcon, speedTag;
        private TextView gameName, tagText, btTypeText;
        private FlexboxLayout flexLabelLayout;
        private LinearLayout discountLayout;
        private TextView sizeText;
        private View midLine;
        private TextView typeText;
        private LinearLayout tagContainer;
        private TextView introText;
        private TextView detailText;

        public ViewHolder(@NonNull View view) {
            super(view);
            rootView = view.findViewById(R.id.ll_rootview);
            gameIcon = view.findViewById(R.id.gameIconIV);
            speedTag = view.findViewById(R.id.iv_speed_tag);
            gameName = view.findViewById(R.id.tv_game_name);
            tagText = view.findViewById(R.id.tv_tag);
            btTypeText = view.findViewById(R.id.tv_game_bt_type);

            flexLabelLayout = view.findViewById(R.id.flex_box_layout);

            discountLayout = view.findViewById(R.id.ll_game_discount);
            sizeText = view.findViewById(R.id.tv_game_size);
            midLine = view.findViewById(R.id.view_mid_line);
            typeText = view.findViewById(R.id.tv_game_type);
            tagContainer = view.findViewById(R.id.ll_game_tag_container);
            introText = view.findViewById(R.id.tv_game_intro);

            FrameLayout flView = view.findViewById(R.id.fl_game_detail);
            detailText = view.findViewById(R.id.tv_game_detail);
        }
    }
}
