/*
 * Binds one GameInfoVo into a recycled row of item_game_normal_index_out and picks its layout from
 * game_type. Type 1 shows an outlined first-label pill, the genre and wrapping tinted chips. Other
 * types show size, genre, a discount badge and a row of outlined chips, and type 3 drops the size
 * and changes the button caption. Each bind resets visibilities, clears dynamic chips and restyles
 * the detail button from AppStyleConfigs.BUTTON_GAME_COLOR. A click first asks the fragment to
 * open the game detail, then records one StatisticsManager event per entry of the item's
 * eventList.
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

import v7.StatisticsManager;

import util.DensityUtil;

public class IndexOutGameNormalItemHolder extends BaseItemHolder<GameInfoVo, IndexOutGameNormalItemHolder.ViewHolder> {

    /**
     * Density used to turn every dp size below into pixels, truncated by an int cast; 3 dp at
     * density 2 is 6 px. As a field initializer it runs only after the superclass constructor, so
     * it sees context as that constructor set it.
     */
    private float scale = DensityUtil.getDensity(context);

    /**
     * Palette from R.array.color_list. getColorAt uses it whenever a label's bgcolor is missing or
     * unparsable.
     */
    protected List<String> colors;

    public IndexOutGameNormalItemHolder(Context context) {
        super(context);
        colors = Arrays.asList(this.context.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Called again each time a recycled holder shows a new item. Each branch therefore sets
     * visibility explicitly and clears the chips added by the previous bind.
     */
    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {

        ImageLoader.instance.load(data.getGameicon(), holder.iconView);

        final int type = data.getGame_type();
        holder.rootView.setVisibility(View.VISIBLE);

        // Captures this bind's data and type; a later bind on the same row installs a fresh
        // listener for its own item.
        holder.rootView.setOnClickListener(view -> {
            onItemClick(data, type, view);
        });
        String topRenderTitle = data.getGamename();
        holder.nameView.setText(topRenderTitle);
        // Visible by default; the branches below hide it again when there is no first label or no
        // discount.
        holder.tagView.setVisibility(View.VISIBLE);

        // Type 1: genre text and a wrapping FlexboxLayout of filled chips, with the discount block
        // hidden.
        if (type == 1) {
            holder.speedTagView.setVisibility(View.GONE);
            if (data.getFirst_label() != null) {
                try {
                    // A null or malformed bgcolor throws here. The catch then hides the whole tag
                    // instead of showing it partly styled.
                    int bgColor = Color.parseColor(data.getFirst_label().getBgcolor());
                    String title = data.getFirst_label().getLabel_name();

                    GradientDrawable bgDrawable = new GradientDrawable();
                    bgDrawable.setCornerRadius(24f * scale);
                    // 0.5 dp truncates to whole pixels: 1 px at density 2, but 0 px at density 1.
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
            // Must run before adding chips, because the recycled row still holds the previous
            // item's children.
            holder.flexLayout.removeAllViews();
            if (data.getGame_labels() != null && data.getGame_labels().size() > 0) {
                int index = 0;
                for (GameInfoVo.GameLabelsBean label : data.getGame_labels()) {
                    View item = createFilledLabel(label, index);
                    // Fixed 14 dp chip height, with 3 dp top and right margins separating chips
                    // and wrapped lines.
                    int height = (int) (14 * scale);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                    params.setMargins(0, (int) (3 * scale), (int) (3 * scale), 0);

                    int padding = (int) (4 * scale);
                    // Replaces the padding from createFilledLabel with horizontal-only padding,
                    // since the height is fixed.
                    item.setPadding(padding, 0, padding, 0);
                    holder.flexLayout.addView(item, params);
                    index++;
                }
            }
        } else {
            // Non-type-1 layout: discount block with size and genre. Type 3 tweaks come after the
            // badge.
            holder.discountLayout.setVisibility(View.VISIBLE);
            holder.flexLayout.setVisibility(View.GONE);
            holder.btTypeView.setVisibility(View.GONE);

            holder.sizeView.setVisibility(View.VISIBLE);
            // The raw client_size value plus an M suffix; for example, 120 shows as 120M.
            holder.sizeView.setText(data.getClient_size() + "M");

            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(data.getGenre_str());
            holder.midLine.setVisibility(View.VISIBLE);

            // 是否显示游戏折扣
            if (data.showDiscount() == 0) {
                // 不显示折扣
                holder.tagView.setVisibility(View.GONE);
            } else {
                // Here showDiscount() is non-zero. A value of 1 shows a solid badge with the
                // normal discount, 2 shows a gradient badge with the flash discount, and any other
                // value hides the tag.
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
                    // When is_flash is 1, the text just set is overwritten with the flash
                    // discount, and the solid colour is kept.
                    if (data.getIs_flash() == 1) {
                        holder.tagView.setText(data.getFlash_discount() + getString(R.string.zhe));
                    }
                    _bg.setColor(Color.parseColor("#FF3600"));
                } else if (data.showDiscount() == 2) {
                    // 显示 flash 折扣
                    holder.tagView.setText(data.getFlash_discount() + getString(R.string.zhe));
                    // Left-to-right two-colour gradient used only when showDiscount() is 2.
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

            // Type 3 hides the size and the separator. The button caption is switched later for
            // the same type.
            if (type == 3) {
                holder.sizeView.setVisibility(View.GONE);
                holder.midLine.setVisibility(View.GONE);
            }

            //显示标签
            holder.tagContainer.removeAllViews();
            int index = 0;
            // Built fresh on each bind, so the model's list is not changed. first_label is
            // appended after game_labels, which puts it last on screen with the last palette
            // index.
            List<GameInfoVo.GameLabelsBean> labels = new ArrayList<>();
            labels.clear();
            if (data.getGame_labels() != null) {
                labels.addAll(data.getGame_labels());
            }

            if (data.getFirst_label() != null) {
                labels.add(data.getFirst_label());
            }

            int labelsSize = labels.size();
            // Two or more labels hide the genre and separator, except on type 3 rows, where the
            // separator is already hidden and the genre stays.
            if (labelsSize >= 2 && type != 3) {
                holder.midLine.setVisibility(View.GONE);
                holder.typeView.setVisibility(View.GONE);
            }
            for (GameInfoVo.GameLabelsBean label : labels) {
                // 优先使用后台数据 bgcolor
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Spacing of 4 dp between chips but none after the last: with two labels the right
                // margins are 4 and 0 dp.
                params.setMargins(0, 0, index == labelsSize - 1 ? 0 : (int) (4 * scale), 0);
                params.gravity = Gravity.CENTER_VERTICAL;

                holder.tagContainer.addView(createOutlinedLabel(label, index), params);
                index++;
            }
            holder.introView.setText(data.getGame_summary());
            // R.string.xiazai is the default caption; type 3 overwrites it with R.string.kaishi.
            holder.detailView.setText(getString(R.string.xiazai));
            if (type == 3) {
                holder.detailView.setText(getString(R.string.kaishi));
            }
        }

        // Button background for every type. It starts at color_main and switches to
        // AppStyleConfigs.BUTTON_GAME_COLOR only when that string is non-empty and parses. A bad
        // value is caught and restores color_main.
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
        return R.layout.item_game_normal_index_out;
    }

    @Override
    public IndexOutGameNormalItemHolder.ViewHolder createViewHolder(View v) {
        return new IndexOutGameNormalItemHolder.ViewHolder(v);
    }

    /**
     * Caches each child of item_game_normal_index_out by id once per holder. The casts must match
     * the layout's view types, or construction throws ClassCastException.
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
     * Navigates first, and only when a fragment is set. Statistics are recorded whether or not a
     * fragment is present; the view argument is not used.
     */
    private void onItemClick(GameInfoVo data, int type, View v) {
        if (this.fragment != null) {
            this.fragment.goGameDetail(data.getGameid(), type);
        }
        // The position and event ids come from the item itself. A null or empty eventList records
        // nothing.
        int position = data.getEventPosition();
        List<Integer> eventList = data.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer i : eventList) {
                // Only types 1 to 4 record, each passing its type as the first recordEvent
                // argument; any other type passes through the switch without recording. For
                // example, type 2 with eventList [5, 9] and position 3 calls recordEvent(2, 5, 3)
                // and then recordEvent(2, 9, 3).
                switch (type) {
                    case 1:
                        StatisticsManager.getInstance().recordEvent(
                                1,
                                i,
                                position
                        );
                        break;
                    case 2:
                        StatisticsManager.getInstance().recordEvent(
                                2,
                                i,
                                position
                        );
                        break;
                    case 3:
                        StatisticsManager.getInstance().recordEvent(
                                3,
                                i,
                                position
                        );
                        break;
                    case 4:
                        StatisticsManager.getInstance().recordEvent(
                                4,
                                i,
                                position
                        );
                        break;
                }
            }
        }
    }

    /**
     * 浅色填充标签：半透明标签色背景 + 标签色文字
     */
    private View createFilledLabel(GameInfoVo.GameLabelsBean gameLabelsBean, int index) {
        // Filled chip: the text uses the label's trimmed bgcolor, and the background uses the same
        // colour at low alpha. The palette colour for index replaces both when bgcolor is empty or
        // cannot be parsed.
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
                // Replacing # with #1A prefixes an alpha byte of 0x1A, about 10% opacity: #3385FF
                // becomes #1A3385FF. A value that already has alpha becomes ten digits, fails to
                // parse and uses the palette.
                drawable.setColor(Color.parseColor(gameLabelsBean.getBgcolor().trim().replace("#", "#1A")));
            } catch (Exception e) {
                e.printStackTrace();
                drawable.setColor(Color.parseColor(getColorAt(index)));
            }
        }
        // The corner radius is given in raw pixels and is not scaled by density.
        drawable.setCornerRadius(4);
        tag.setBackground(drawable);

        // This catch takes a null bgcolor, which fails at trim(), or an invalid one, and uses the
        // palette colour without printing the trace.
        try {
            tag.setTextColor(Color.parseColor(gameLabelsBean.getBgcolor().trim()));
        } catch (Exception e) {
            tag.setTextColor(Color.parseColor(getColorAt(index)));
        }

        return tag;
    }

    /**
     * Outlined Tag：白底 + 描边 + 彩字
     */
    private View createOutlinedLabel(GameInfoVo.GameLabelsBean gameLabelsBean, int index) {
        // Outlined chip: white fill, a 1 dp stroke and text in the stroke colour, on one line.
        // bgcolor is parsed untrimmed, with the palette entry for index as the fallback.
        TextView tag = new TextView(context);

        tag.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));

        tag.setTextSize(10f);
        tag.setIncludeFontPadding(false);
        tag.setGravity(Gravity.CENTER);

        tag.setText(gameLabelsBean.getLabel_name());
        tag.setSingleLine();

        GradientDrawable drawable = new GradientDrawable();
        // Stroke of 1 dp, truncated to pixels, so 0 at density 0.75.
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
        drawable.setColor(Color.parseColor("#FFFFFF"));
        drawable.setCornerRadius(2f * scale);
        tag.setBackground(drawable);

        // 文字颜色与描边一致，后台颜色无效时使用默认颜色
        int textColor;
        // The text colour repeats the stroke choice: the parsed bgcolor, or the palette colour
        // when it is null or invalid.
        try {
            textColor = Color.parseColor(gameLabelsBean.getBgcolor());
        } catch (Exception e) {
            textColor = Color.parseColor(getColorAt(index));
        }
        tag.setTextColor(textColor);

        return tag;
    }

    /**
     * Wraps the index around the palette: with four colours, index 6 gives 6 % 4 = 2. color_list
     * must not be empty, or the modulo throws ArithmeticException. Indexes here are never
     * negative.
     */
    public String getColorAt(int index) {
        if (index < colors.size()) {
            return colors.get(index);
        } else {
            return colors.get(index % colors.size());
        }
    }
}
