/*
 * Binds one GameInfoVo into a recycled list row and picks one of two layouts from game_type. Type
 * 1 shows the first label as an outlined pill, the genre text and a wrapping FlexboxLayout of
 * tinted chips. Every other type shows size, genre, a discount badge and one line of outlined
 * chips; type 3 also hides the size and changes the button caption. Both paths end by colouring
 * the detail button from AppStyleConfigs.BUTTON_GAME_COLOR. Because rows are reused, bindData
 * resets visibilities and clears dynamic children on every call, and a click passes the game id
 * and type to the fragment's goGameDetail.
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

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class IndexGameNormalItemHolder extends BaseItemHolder<GameInfoVo, IndexGameNormalItemHolder.ViewHolder> {

    /**
     * Pixels per dp, read once per instance. Every dp size below is multiplied by it and truncated
     * by an int cast; for example, 4 dp at density 2.75 gives (int) 11.0 = 11 px. As a field
     * initializer it runs after the superclass constructor returns, so it reads context as that
     * constructor left it.
     */
    private float scale = DensityUtil.getDensity(context);

    /**
     * Fallback palette from R.array.color_list. getColorAt indexes it by label position whenever a
     * label has no usable bgcolor.
     */
    protected List<String> colors;

    public IndexGameNormalItemHolder(Context context) {
        super(context);
        colors = Arrays.asList(this.context.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Runs on each bind of a recycled holder, so each branch sets the visibility of the views it
     * controls instead of relying on what the previous item left.
     */
    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {

        ImageLoader.instance.load(data.getGameicon(), holder.iconView);

        final int type = data.getGame_type();
        holder.rootView.setVisibility(View.VISIBLE);

        // The lambda captures this bind's data and type, so binding a new item to the row replaces
        // the listener with one for that item.
        holder.rootView.setOnClickListener(view -> {
            onItemClick(data, type, view);
        });
        String topRenderTitle = data.getGamename();
        holder.nameView.setText(topRenderTitle);
        // Shown by default here; the branches below hide it again when there is no first label or
        // no discount to show.
        holder.tagView.setVisibility(View.VISIBLE);

        // Type 1 layout: genre text and wrapping label chips, with the discount block hidden.
        if (type == 1) {
            holder.speedTagView.setVisibility(View.GONE);
            if (data.getFirst_label() != null) {
                try {
                    // Any exception here, such as a null or unparsable bgcolor, goes to the catch
                    // and hides the tag, so a half-styled pill is never shown. The parsed colour
                    // sets both the stroke and the text.
                    int bgColor = Color.parseColor(data.getFirst_label().getBgcolor());
                    String title = data.getFirst_label().getLabel_name();

                    GradientDrawable bgDrawable = new GradientDrawable();
                    bgDrawable.setCornerRadius(24f * scale);
                    // The stroke width truncates to whole pixels: 0.5 dp is 1 px at density 2 or
                    // 3, but 0 px at density 1.
                    bgDrawable.setStroke((int) (0.5f * scale), bgColor);

                    holder.tagView.setBackground(bgDrawable);
                    holder.tagView.setText(title);
                    holder.tagView.setPadding(
                            (int) (4 * scale),
                            (int) (1 * scale),
                            (int) (4 * scale),
                            (int) (1 * scale)
                    );
                    holder.tagView.setTextColor(bgColor);
                    holder.tagView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tagView.setVisibility(View.GONE);
                }
            } else {
                holder.tagView.setVisibility(View.GONE);
            }

            holder.btTypeView.setVisibility(View.VISIBLE);
            holder.btTypeView.setText(data.getGenre_str());
            holder.discountLayout.setVisibility(View.GONE);
            //显示标签
            holder.flexLayout.setVisibility(View.VISIBLE);
            // Chips from the item previously bound to this reused row must be removed first, or
            // they would pile up.
            holder.flexLayout.removeAllViews();
            if (data.getGame_labels() != null && data.getGame_labels().size() > 0) {
                int index = 0;
                for (GameInfoVo.GameLabelsBean label : data.getGame_labels()) {
                    View item = createFilledLabel(label, index);
                    // Each chip is fixed at 14 dp high, with 3 dp above it and to its right so
                    // wrapped rows stay apart.
                    int height = (int) (14 * scale);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                    params.setMargins(0, (int) (3 * scale), (int) (3 * scale), 0);

                    // Replaces the 4/1/4/1 dp padding set in createFilledLabel and drops the
                    // vertical padding, because the height is fixed.
                    int padding = (int) (4 * scale);
                    item.setPadding(padding, 0, padding, 0);
                    holder.flexLayout.addView(item, params);
                    index++;
                }
            }
        } else {
            // All other types: show the discount block with size and genre. Type 3 changes follow
            // after the badge.
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.flexLayout.setVisibility(View.GONE);
            holder.btTypeView.setVisibility(View.GONE);

            holder.sizeView.setVisibility(View.VISIBLE);
            // Shows the client_size value as it is, with an M suffix; a value of 85 shows as 85M.
            holder.sizeView.setText(data.getClient_size() + "M");

            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(data.getGenre_str());
            holder.midLine.setVisibility(View.VISIBLE);

            // 是否显示游戏折扣
            if (data.showDiscount() == 0) {
                // 不显示折扣
                holder.tagView.setVisibility(View.GONE);
            } else {
                // showDiscount() is non-zero here. A value of 1 shows the regular discount on a
                // solid badge, 2 shows the flash discount on a gradient, and any other value hides
                // the tag.
                holder.tagView.setVisibility(View.VISIBLE);
                GradientDrawable _bg = new GradientDrawable();
                float radius = 24f;
                _bg.setCornerRadius(radius * scale);
                holder.tagView.setPadding(
                        (int) (4 * scale),
                        (int) (1 * scale),
                        (int) (4 * scale),
                        (int) (1 * scale));
                holder.tagView.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (data.showDiscount() == 1) {
                    // 显示 折扣
                    holder.tagView.setText(data.getDiscount() + getString(R.string.zhe));
                    // When is_flash is 1, the flash discount replaces the text just set, and the
                    // solid background stays.
                    if (data.getIs_flash() == 1) {
                        holder.tagView.setText(data.getFlash_discount() + getString(R.string.zhe));
                    }
                    _bg.setColor(Color.parseColor("#FF3600"));
                } else if (data.showDiscount() == 2) {
                    // 显示 flash 折扣
                    holder.tagView.setText(data.getFlash_discount() + getString(R.string.zhe));
                    // Two-stop gradient for flash discounts, drawn left to right by the
                    // orientation set below.
                    _bg.setColors(new int[]{
                            Color.parseColor("#C000FF"),
                            Color.parseColor("#F126D7")
                    });
                    _bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    holder.tagView.setVisibility(View.GONE);
                }
                holder.tagView.setBackground(_bg);
            }

            // Type 3 hides the size and its separator. The caption check near the end also
            // switches the button text for this type.
            if (type == 3) {
                holder.sizeView.setVisibility(View.GONE);
                holder.midLine.setVisibility(View.GONE);
            }

            //显示标签
            holder.tagContainer.removeAllViews();
            int index = 0;
            // A new list on each bind leaves the model's list unchanged. game_labels come first
            // and first_label is appended last, so first_label takes the highest palette index.
            List<GameInfoVo.GameLabelsBean> labels = new ArrayList<>();
            labels.clear();
            if (data.getGame_labels() != null) {
                labels.addAll(data.getGame_labels());
            }

            if (data.getFirst_label() != null) {
                labels.add(data.getFirst_label());
            }

            int labelsSize = labels.size();
            // With two or more labels, non-type-3 rows also hide the genre and the separator. Type
            // 3 keeps the genre, and its separator is already hidden.
            if (labelsSize >= 2 && type != 3) {
                holder.midLine.setVisibility(View.GONE);
                holder.typeView.setVisibility(View.GONE);
            }
            for (GameInfoVo.GameLabelsBean label : labels) {
                // 优先使用后台数据 bgcolor
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 4 dp right margin between chips, except after the last one: with three labels
                // the margins are 4, 4 and 0 dp.
                params.setMargins(0, 0, index == labelsSize - 1 ? 0 : (int) (4 * scale), 0);
                params.gravity = Gravity.CENTER_VERTICAL;

                holder.tagContainer.addView(createOutlinedLabel(label, index), params);
                index++;
            }
            holder.introView.setText(data.getGame_summary());
            // The caption is R.string.xiazai by default and is replaced by R.string.kaishi for
            // type 3.
            holder.detailView.setText(getString(R.string.xiazai));
            if (type == 3) {
                holder.detailView.setText(getString(R.string.kaishi));
            }
        }

        // Built for every type. It starts with color_main, then takes
        // AppStyleConfigs.BUTTON_GAME_COLOR when that string is non-empty and parses. A parse
        // failure is caught and falls back to color_main.
        GradientDrawable gameDetailDrawable = new GradientDrawable();
        gameDetailDrawable.setShape(GradientDrawable.RECTANGLE);
        gameDetailDrawable.setCornerRadius(11f * scale);
        gameDetailDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));

        try {
            if (!TextUtils.isEmpty(AppStyleConfigs.BUTTON_GAME_COLOR)) {
                gameDetailDrawable.setColor(Color.parseColor(AppStyleConfigs.BUTTON_GAME_COLOR));
            } else {
                gameDetailDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
            }
        } catch (Exception e) {
            e.printStackTrace();
            gameDetailDrawable.setColor(ContextCompat.getColor(context, R.color.color_main));
        }
        holder.detailView.setTextColor(ContextCompat.getColor(context, R.color.white));
        holder.detailView.setBackground(gameDetailDrawable);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_normal_index;
    }

    @Override
    public IndexGameNormalItemHolder.ViewHolder createViewHolder(View v) {
        return new IndexGameNormalItemHolder.ViewHolder(v);
    }

    /**
     * Looks up each child view once by id when the holder is created, so bindData only touches
     * cached fields. Each cast must match the view type declared in item_game_normal_index, or the
     * cast throws ClassCastException.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView iconView;
        private ImageView speedTagView;
        private TextView nameView;
        private TextView tagView;
        private TextView btTypeView;
        private FlexboxLayout flexLayout;
        private LinearLayout discountLayout;
        private TextView sizeView;
        private View midLine;
        private TextView typeView;
        private LinearLayout tagContainer;
        private TextView introView;
        private TextView detailView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
            iconView = (ImageView) itemView.findViewById(R.id.gameIconIV);
            speedTagView = (ImageView) itemView.findViewById(R.id.iv_speed_tag);
            nameView = (TextView) itemView.findViewById(R.id.tv_game_name);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            btTypeView = (TextView) itemView.findViewById(R.id.tv_game_bt_type);
            flexLayout = (FlexboxLayout) itemView.findViewById(R.id.flex_box_layout);
            discountLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_discount);
            sizeView = (TextView) itemView.findViewById(R.id.tv_game_size);
            midLine = (View) itemView.findViewById(R.id.view_mid_line);
            typeView = (TextView) itemView.findViewById(R.id.tv_game_type);
            tagContainer = (LinearLayout) itemView.findViewById(R.id.ll_game_tag_container);
            introView = (TextView) itemView.findViewById(R.id.tv_game_intro);
            FrameLayout detailLayout = (FrameLayout) itemView.findViewById(R.id.fl_game_detail);
            detailView = (TextView) itemView.findViewById(R.id.tv_game_detail);
        }
    }

    /**
     * Opens game detail only while a fragment is set on this holder; the view argument is not
     * read.
     */
    private void onItemClick(GameInfoVo data, int type, View v) {
        if (this.fragment != null) {
            this.fragment.goGameDetail(data.getGameid(), type);
        }
    }

    /**
     * 浅色填充标签：半透明标签色背景 + 标签色文字
     */
    private View createFilledLabel(GameInfoVo.GameLabelsBean gameLabelsBean, int index) {
        // The chip text uses the label's trimmed bgcolor, and the background uses that colour at
        // low alpha. When bgcolor is empty or unparsable, both use the palette colour for index
        // instead.
        TextView tag = new TextView(context);

        tag.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));

        tag.setTextSize(10f);
        tag.setIncludeFontPadding(false);
        tag.setGravity(Gravity.CENTER);

        tag.setText(gameLabelsBean.getLabel_name());
        tag.setGravity(Gravity.CENTER);

        GradientDrawable drawable = new GradientDrawable();
        if (TextUtils.isEmpty(gameLabelsBean.getBgcolor())) {
            drawable.setColor(Color.parseColor(getColorAt(index)));
        } else {
            try {
                // Putting 1A after # turns a six-digit #RRGGBB into #AARRGGBB with alpha 0x1A,
                // about 10% opacity; for example, #3385FF becomes #1A3385FF. An input that already
                // has an alpha byte gets ten digits, fails to parse and takes the palette colour.
                drawable.setColor(Color.parseColor(gameLabelsBean.getBgcolor().trim().replace("#", "#1A")));
            } catch (Exception e) {
                e.printStackTrace();
                drawable.setColor(Color.parseColor(getColorAt(index)));
            }
        }
        // This radius is in raw pixels and is not multiplied by scale.
        drawable.setCornerRadius(4);
        tag.setBackground(drawable);

        int textColor;
        // A null bgcolor throws at trim() and invalid text throws at parseColor. Both are caught
        // and use the palette colour.
        try {
            textColor = Color.parseColor(gameLabelsBean.getBgcolor().trim());
        } catch (Exception e) {
            textColor = Color.parseColor(getColorAt(index));
        }
        tag.setTextColor(textColor);

        return tag;
    }

    /**
     * Outlined Tag：白底 + 描边 + 彩字
     */
    private View createOutlinedLabel(GameInfoVo.GameLabelsBean gameLabelsBean, int index) {
        // White chip with a 1 dp outline and text in the same colour, kept on a single line. The
        // label's bgcolor is used untrimmed, and the palette entry for index replaces it when it
        // is empty or unparsable.
        TextView tag = new TextView(context);

        tag.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));

        tag.setTextSize(10f);
        tag.setIncludeFontPadding(false);
        tag.setGravity(Gravity.CENTER);

        tag.setText(gameLabelsBean.getLabel_name());
        tag.setSingleLine();

        GradientDrawable drawable = new GradientDrawable();
        // 1 dp truncated to pixels, so it is 0 at density 0.75.
        int strokeW = (int) (1f * scale);

        if (TextUtils.isEmpty(gameLabelsBean.getBgcolor())) {
            drawable.setStroke(strokeW, Color.parseColor(getColorAt(index)));
        } else {
            try {
                drawable.setStroke(strokeW, Color.parseColor(gameLabelsBean.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                drawable.setStroke(strokeW, Color.parseColor(getColorAt(index)));
            }
        }
        // The white fill is set after the stroke and is the same for every label, whatever its
        // bgcolor.
        drawable.setColor(Color.parseColor("#FFFFFF"));
        drawable.setCornerRadius(2f * scale);
        tag.setBackground(drawable);

        // 文字颜色与描边一致，后台颜色无效时使用默认颜色
        int textColor;
        try {
            textColor = Color.parseColor(gameLabelsBean.getBgcolor());
        } catch (Exception e) {
            textColor = Color.parseColor(getColorAt(index));
        }
        tag.setTextColor(textColor);

        return tag;
    }

    /**
     * Cycles through the palette: with five colours, index 7 maps to 7 % 5 = 2. color_list must be
     * non-empty, because the modulo would otherwise throw ArithmeticException. Callers pass only
     * non-negative indexes.
     */
    public String getColorAt(int index) {
        if (index < colors.size()) {
            return colors.get(index);
        } else {
            return colors.get(index % colors.size());
        }
    }
}
