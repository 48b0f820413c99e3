/*
 * Binds a game entry to a list row whose layout has two modes, chosen by the game type. Type 1
 * shows a genre line, an outlined first label and a wrapping box of tinted labels. Every other
 * type shows size, genre, a discount badge, a single row of outlined labels, a summary and an
 * action button. Screen density is read once in the constructor and turns every dp size into
 * pixels, and a palette loaded from a string array colors any label whose own color is missing or
 * can't be parsed. A tap on the row opens the game detail through the owning fragment and reports
 * click statistics.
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
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.splash.AppStyleConfigs;

import app.image.ImageLoader;

import com.sy277.app.base.holder.BaseItemHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v7.StatisticsManager;

import util.DensityUtil;

/**
 * 自定义普通游戏列表item
 * description: 普通游戏列表
 */
public class GameNormalItemHolder extends BaseItemHolder<GameInfoVo, GameNormalItemHolder.ViewHolder> {

    /**
     * Pixels per dp, read once; each size below is multiplied by it, so with a density of 2 a 24
     * dp radius becomes 48 px.
     */
    private float density;
    /**
     * Fallback palette of color strings, indexed by label position through getColorAt.
     */
    protected List<String> colorList;

    public GameNormalItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(mContext);
        colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    /**
     * Each bind sets the visibility of the views of both modes, since the same row view may have
     * been bound before to a game of a different type.
     */
    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameInfoVo data) {
        ImageLoader.instance.load(data.getGameicon(), holder.gameIcon);
        // The game type drives both the layout mode here and the statistics category and detail
        // request in onItemClick.
        int gameType = data.getGame_type();
        holder.rootView.setVisibility(View.VISIBLE);
        holder.rootView.setOnClickListener(v -> {
            onItemClick(data, gameType, v);
        });

        //游戏名字
        String gameName = data.getGamename();
        holder.gameName.setText(gameName);

        //游戏标签
        holder.tag.setVisibility(View.VISIBLE);
        // Type 1 mode: the first label becomes an outlined pill in the tag view and the other
        // labels go into the flex box.
        if (gameType == 1) {
            holder.speedTag.setVisibility(View.GONE);
            if (data.getFirst_label() != null) {
                try {
                    // Color.parseColor throws on a malformed color string, and the catch hides the
                    // tag instead of failing the whole bind.
                    int color = Color.parseColor(data.getFirst_label().getBgcolor());
                    String label_name = data.getFirst_label().getLabel_name();
                    GradientDrawable corner = new GradientDrawable();
                    corner.setCornerRadius(24 * density);
                    // A half dp stroke in the label color, with the text drawn in the same color,
                    // gives an outline with no fill.
                    corner.setStroke((int) (0.5 * density), color);
                    holder.tag.setBackground(corner);
                    holder.tag.setText(label_name);
                    holder.tag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                    holder.tag.setTextColor(color);
                    holder.tag.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tag.setVisibility(View.GONE);
                }
            } else {
                holder.tag.setVisibility(View.GONE);
            }
            //标签的内容控制
            holder.btType.setVisibility(View.VISIBLE);
            holder.btType.setText(data.getGenre_str());
            holder.discountLayout.setVisibility(View.GONE);

            holder.flexBox.setVisibility(View.VISIBLE);
            // Labels from a previous bind are removed before this game's labels are added.
            holder.flexBox.removeAllViews();
            if (data.getGame_labels() != null && data.getGame_labels().size() > 0) {
                int flagSize = 0;
                for (GameInfoVo.GameLabelsBean item : data.getGame_labels()) {
                    // flagSize is the label index, which createLabelView uses to pick a palette
                    // color when the label has no usable color.
                    View tagView = createLabelView(item, flagSize);
                    int height = (int) (14 * density);
                    ViewGroup.MarginLayoutParams marginLayoutParams = new FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            height
                    );
                    int margin = (int) (3 * density);
                    // Only the top and right margins are 3 dp, so labels in the flex box get gaps
                    // between them and below each line.
                    marginLayoutParams.setMargins(0, margin, margin, 0);
                    int padding = (int) (4 * density);
                    // Replaces the padding set in createLabelView and drops the vertical padding,
                    // so the text fits the fixed 14 dp height.
                    tagView.setPadding(padding, 0, padding, 0);
                    holder.flexBox.addView(tagView, marginLayoutParams);
                    flagSize++;
                }

            }

        } else {
            //折扣,折
            holder.discountLayout.setVisibility(View.VISIBLE);
            // Other types: the flex box and genre line are hidden and the discount area takes
            // their place.
            holder.flexBox.setVisibility(View.GONE);
            holder.btType.setVisibility(View.GONE);
            //文件大小
            holder.sizeText.setVisibility(View.VISIBLE);
            // Client size is shown in megabytes, for example 350 becomes "350M".
            holder.sizeText.setText(data.getClient_size() + "M");
            //游戏类型
            holder.typeText.setVisibility(View.VISIBLE);
            holder.typeText.setText(data.getGenre_str());
            holder.midLine.setVisibility(View.VISIBLE);

            //闪玩 和 平台折扣
            if (data.showDiscount() == 0) {
                holder.tag.setVisibility(View.GONE);
            } else {
                holder.tag.setVisibility(View.VISIBLE);
                GradientDrawable corner = new GradientDrawable();
                corner.setCornerRadius(24 * density);
                holder.tag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                holder.tag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (data.showDiscount() == 1) {
                    holder.tag.setText(data.getDiscount() + getString(R.string.zhe));
                    // With showDiscount 1, a flash sale still replaces the text with the flash
                    // discount while keeping the solid color.
                    if (data.getIs_flash() == 1) {
                        holder.tag.setText(data.getFlash_discount() + getString(R.string.zhe));
                    }
                    corner.setColor(Color.parseColor("#FF3600"));
                } else if (data.showDiscount() == 2) {
                    holder.tag.setText(data.getFlash_discount() + getString(R.string.zhe));
                    // Two color stops drawn left to right give the flash badge a horizontal
                    // gradient.
                    corner.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7")});
                    corner.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    holder.tag.setVisibility(View.GONE);
                }
                holder.tag.setBackground(corner);
            }

            // Type 3 has no download size, so the size and its separator are hidden; the button
            // further down reads the start label instead of download.
            if (gameType == 3) {
                holder.sizeText.setVisibility(View.GONE);
                holder.midLine.setVisibility(View.GONE);
            }

            holder.tagContainer.removeAllViews();
            // The game labels and the first label are merged into one row, with the first label
            // placed last.
            List<GameInfoVo.GameLabelsBean> labelsBeanList = new ArrayList<>();
            labelsBeanList.clear();
            if (null != data.getGame_labels())
                labelsBeanList.addAll(data.getGame_labels());
            if (null != data.getFirst_label())
                labelsBeanList.add(data.getFirst_label());
            int size = labelsBeanList.size();


            // With two or more labels, the genre text and separator are hidden to leave room for
            // the row, except for type 3, where the separator is already hidden and the genre
            // stays.
            if (size >= 2 && gameType != 3) {
                holder.midLine.setVisibility(View.GONE);
                holder.typeText.setVisibility(View.GONE);
            }
            int flagSize = 0;
            for (GameInfoVo.GameLabelsBean item : labelsBeanList) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                int marginRight = 0;
                // Every label but the last gets a 4 dp right gap; with 3 labels the margins are 4,
                // 4 and 0 dp.
                if (flagSize != size - 1)
                    marginRight = (int) (4 * density);

                params.setMargins(0, 0, marginRight, 0);
                params.gravity = Gravity.CENTER_VERTICAL;
                View tagView = createTagView(item, flagSize);
                holder.tagContainer.addView(tagView, params);
                flagSize++;
            }

            holder.introText.setText(data.getGame_summary());
            holder.detailText.setText(getString(R.string.xiazai));
            if (gameType == 3) {
                holder.detailText.setText(getString(R.string.kaishi));
            }
        }


        // The action button is a rounded rectangle that starts with the app main color.
        GradientDrawable downloadCorner = new GradientDrawable();
        downloadCorner.setShape(GradientDrawable.RECTANGLE);
        downloadCorner.setCornerRadius(11 * density);
        downloadCorner.setColor(ContextCompat.getColor(mContext, R.color.color_main));
        try {
            // A configured button color overrides the main color; an empty or unparseable value
            // falls back to the main color.
            if (!TextUtils.isEmpty(AppStyleConfigs.BUTTON_GAME_COLOR))
                downloadCorner.setColor(Color.parseColor(AppStyleConfigs.BUTTON_GAME_COLOR));
            else
                downloadCorner.setColor(ContextCompat.getColor(mContext, R.color.color_main));
        } catch (Exception e) {
            e.printStackTrace();
            downloadCorner.setColor(ContextCompat.getColor(mContext, R.color.color_main));
        }

        holder.detailText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        holder.detailText.setBackground(downloadCorner);
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal;
    }

    /**
     * Opens the game detail only when a fragment is attached, then reports one statistics event
     * per id in the game's event list.
     */
    private void onItemClick(GameInfoVo data, int type, View v) {
        BaseFragment mParent = mFragment;
        if (null != mParent) {
            mParent.goGameDetail(data.getGameid(), type);
        }

        int position = data.getEventPosition();
        List<Integer> eventList = data.getEventList();
        if (null != eventList && eventList.size() > 0) {
            // The game type is passed as the event category: for type 2 with event ids 5 and 9 at
            // position 3, this reports (2, 5, 3) then (2, 9, 3), while types outside 1 to 4 report
            // nothing.
            for (Integer id : eventList) {

                switch (type) {
                    case 1:
                        StatisticsManager.getInstance().reportEvent(1, id, position);
                        break;
                    case 2:
                        StatisticsManager.getInstance().reportEvent(2, id, position);
                        break;
                    case 3:
                        StatisticsManager.getInstance().reportEvent(3, id, position);
                        break;
                    case 4:
                        StatisticsManager.getInstance().reportEvent(4, id, position);
                        break;
                }
            }
        }

    }

    //游戏类型为1时的标签
    private View createLabelView(GameInfoVo.GameLabelsBean label, int position) {
        // Builds a label for the type 1 flex box: text drawn in the label's color over a faint
        // tint of the same color, with the palette color at position used where the label color is
        // empty or can't be parsed.
        TextView tagView = new TextView(mContext);
        tagView.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        tagView.setTextSize(10);
        tagView.setIncludeFontPadding(false);
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(label.getLabel_name());


        tagView.setGravity(Gravity.CENTER);
        GradientDrawable cornerDrawable = new GradientDrawable();
        if (TextUtils.isEmpty(label.getBgcolor())) {
            // A label without a color gets the palette color at full opacity, not the faint tint.
            cornerDrawable.setColor(Color.parseColor(getColorAt(position)));
        } else {
            try {
                //背景色加上1A透明度
                String color = label.getBgcolor().trim().replace("#", "#1A");
                cornerDrawable.setColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
                cornerDrawable.setColor(Color.parseColor(getColorAt(position)));
            }
        }
        // The radius is 4 raw pixels, not scaled by density.
        cornerDrawable.setCornerRadius(4);
        tagView.setBackground(cornerDrawable);
        try {
            tagView.setTextColor(Color.parseColor(label.getBgcolor().trim()));
        } catch (Exception e) {
            e.printStackTrace();
            tagView.setTextColor(Color.parseColor(getColorAt(position)));
        }
        return tagView;
    }


    //其他类型游戏的标签
    private View createTagView(GameInfoVo.GameLabelsBean label, int position) {
        // Builds a label for the single row used by other game types: a white pill with a 1 dp
        // outline and text in the label's color, falling back to the palette color at position
        // when that color is missing or can't be parsed.
        TextView tagView = new TextView(mContext);
        tagView.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        tagView.setTextSize(10);
        tagView.setIncludeFontPadding(false);
        tagView.setGravity(Gravity.CENTER);
        tagView.setText(label.getLabel_name());

        // Single line keeps each label one text line tall inside the horizontal row.
        tagView.setSingleLine(true);
        GradientDrawable cornerDrawable = new GradientDrawable();
        int strokeWidth = (int) (1 * density);
        if (TextUtils.isEmpty(label.getBgcolor())) {
            cornerDrawable.setStroke(strokeWidth, Color.parseColor(getColorAt(position)));
        } else {

            try {
                cornerDrawable.setStroke(strokeWidth, Color.parseColor(label.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                cornerDrawable.setStroke(strokeWidth, Color.parseColor(getColorAt(position)));
            }
        }
        cornerDrawable.setColor(Color.parseColor("#FFFFFF"));
        cornerDrawable.setCornerRadius(2 * density);
        tagView.setBackground(cornerDrawable);
        try {
            tagView.setTextColor(Color.parseColor(label.getBgcolor()));
        } catch (Exception e) {
            e.printStackTrace();
            tagView.setTextColor(Color.parseColor(getColorAt(position)));
        }

        return tagView;
    }

    /**
     * Picks a palette color for a label index and wraps around, so with 5 colors position 7 gives
     * index 2. The palette must be non-empty, since with an empty list position 0 reaches a modulo
     * by zero.
     */
    public String getColorAt(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            return colorList.get(position % colorList.size());
        }
    }


    /**
     * Looks up the row's views once, so each bind can reach them as fields.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView gameIcon;
        private ImageView speedTag;
        private TextView gameName;
        private TextView tag;
        private TextView btType;
        private FlexboxLayout flexBox;

        private LinearLayout discountLayout;
        private TextView sizeText;
        private View midLine;
        private TextView typeText;
        private LinearLayout tagContainer;
        private TextView introText;
        private TextView detailText;


        public ViewHolder(View item) {
            super(item);
            rootView = item.findViewById(R.id.ll_rootview);
            gameIcon = item.findViewById(R.id.gameIconIV);
            speedTag = item.findViewById(R.id.iv_speed_tag);
            gameName = item.findViewById(R.id.tv_game_name);
            tag = item.findViewById(R.id.tv_tag);
            btType = item.findViewById(R.id.tv_game_bt_type);
            flexBox = item.findViewById(R.id.flex_box_layout);

            discountLayout = item.findViewById(R.id.ll_game_discount);
            sizeText = item.findViewById(R.id.tv_game_size);
            midLine = item.findViewById(R.id.view_mid_line);
            typeText = item.findViewById(R.id.tv_game_type);
            tagContainer = item.findViewById(R.id.ll_game_tag_container);
            introText = item.findViewById(R.id.tv_game_intro);
            FrameLayout detailLayout = item.findViewById(R.id.fl_game_detail);
            detailText = item.findViewById(R.id.tv_game_detail);

        }
    }


}
