/*
 * Binds one game row of a list and picks one of two layouts from the game's game_type. Type 1
 * shows an outlined first-label tag, the genre text and a wrapping box of filled labels. Every
 * other type shows a discount badge, size and genre, a single row of outlined labels and a
 * summary. bindItem fills the ViewHolder's cached views. Both label builders take colours from
 * each label's bgcolor string and fall back to the color_list palette through getColorByIndex. A
 * click opens the game detail through the inherited fragment, then records one position event per
 * id in the item's event list.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

import v7.StatisticsManager;

public class GameCenterItemHolder extends BaseItemHolder<GameInfoVo, GameCenterItemHolder.ViewHolder> {
    /**
     * Screen density, used to turn dp values into pixels throughout. Field initializers run after
     * super(context), so this reads the inherited context as the base constructor left it.
     */
    private float scale = DensityUtil.getDensity(context);
    /**
     * Palette of colour strings from R.array.color_list, indexed by label position when a label
     * has no usable bgcolor.
     */
    protected List<String> colorList;

    public GameCenterItemHolder(Context context) {
        super(context);
        this.colorList = Arrays.asList(context.getResources().getStringArray(R.array.color_list));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_center;
    }

    @Override
    protected void bindItem(@NonNull GameCenterItemHolder.ViewHolder viewHolder, @NonNull GameInfoVo vo) {
        ImageLoader.instance.load(vo.getGameicon(), viewHolder.gameIcon);
        final int game_type = vo.getGame_type();
        viewHolder.rootLayout.setVisibility(View.VISIBLE);
        // game_type is read once, so the click handler gets the same type that chose the layout
        // below.
        viewHolder.rootLayout.setOnClickListener(v -> onGameItemClick(vo, game_type, v));
        String gameName = vo.getGamename();
        viewHolder.gameNameText.setText(gameName);
        viewHolder.tagText.setVisibility(View.VISIBLE);
        // Type 1 rows hide the discount layout and use btTypeText and the flexbox; all other types
        // take the else branch.
        if (game_type == 1) {
            viewHolder.speedTagIcon.setVisibility(View.GONE);
            if (vo.getFirst_label() != null) {
                try {
                    // Color.parseColor throws on a missing or malformed bgcolor before anything is
                    // styled, and the catch then hides the tag.
                    int firstLabelColor = Color.parseColor(vo.getFirst_label().getBgcolor());
                    String tagName = vo.getFirst_label().getLabel_name();
                    GradientDrawable gd = new GradientDrawable();
                    // The 24dp radius exceeds half the tag's height, so the ends are fully
                    // rounded. The 0.5dp stroke truncates to whole pixels: density 3 gives (int)
                    // 1.5 = 1px, and density 1 gives 0.
                    gd.setCornerRadius(24 * scale);
                    gd.setStroke((int) (0.5 * scale), firstLabelColor);
                    viewHolder.tagText.setBackground(gd);
                    viewHolder.tagText.setText(tagName);
                    viewHolder.tagText.setPadding((int) (4 * scale), (int) (1 * scale),
                            (int) (4 * scale), (int) (1 * scale));
                    viewHolder.tagText.setTextColor(firstLabelColor);
                    viewHolder.tagText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    viewHolder.tagText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tagText.setVisibility(View.GONE);
            }
            viewHolder.btTypeText.setVisibility(View.VISIBLE);
            viewHolder.btTypeText.setText(vo.getGenre_str());
            viewHolder.discountLayout.setVisibility(View.GONE);
            viewHolder.labelFlexBox.setVisibility(View.VISIBLE);
            // Emptied before adding, so repeated binds of a recycled view do not stack labels.
            viewHolder.labelFlexBox.removeAllViews();
            if (vo.getGame_labels() != null && vo.getGame_labels().size() > 0) {
                int idx = 0;
                for (GameInfoVo.GameLabelsBean labelName : vo.getGame_labels()) {
                    //创建标签布局
                    View labelView = createFilledLabelView(labelName, idx);
                    // Each label is fixed at 14dp high with 3dp top and right margins. The padding
                    // set below replaces the 1dp vertical padding from createFilledLabelView with
                    // zero.
                    int height = (int) (14 * scale);
                    FlexboxLayout.LayoutParams labelLay = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, height);
                    labelLay.setMargins(0, (int) (3 * scale), (int) (3 * scale), 0);
                    labelView.setPadding((int) (4 * scale), 0, (int) (4 * scale), 0);
                    viewHolder.labelFlexBox.addView(labelView, labelLay);
                    idx++;
                }
            }
        } else {
            viewHolder.discountLayout.setVisibility(View.VISIBLE);
            viewHolder.labelFlexBox.setVisibility(View.GONE);
            viewHolder.btTypeText.setVisibility(View.GONE);
            viewHolder.sizeText.setVisibility(View.VISIBLE);
            // The client size is concatenated with an M suffix, e.g. 120 becomes 120M.
            viewHolder.sizeText.setText(vo.getClient_size() + "M");
            viewHolder.typeText.setVisibility(View.VISIBLE);
            viewHolder.typeText.setText(vo.getGenre_str());
            viewHolder.midLine.setVisibility(View.VISIBLE);
            // showDiscount selects the badge. 0 hides it, 1 shows the normal discount on a solid
            // fill, and 2 shows the flash discount on a left-to-right two-colour gradient. Any
            // other value hides it. The text is the number followed by the zhe string resource.
            if (vo.showDiscount() == 0) {
                viewHolder.tagText.setVisibility(View.GONE);
            } else {
                viewHolder.tagText.setVisibility(View.VISIBLE);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(24 * scale);
                viewHolder.tagText.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));
                viewHolder.tagText.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (vo.showDiscount() == 1) { //折扣
                    // When is_flash is 1, the flash discount text replaces the normal one, but the
                    // solid fill stays the same.
                    viewHolder.tagText.setText(vo.getDiscount() + getStringRes(R.string.zhe));
                    if (vo.getIs_flash() == 1) {    //闪玩折扣
                        viewHolder.tagText.setText(vo.getFlash_discount() + getStringRes(R.string.zhe));
                    }
                    gd.setColor(Color.parseColor("#FF3600"));
                } else if (vo.showDiscount() == 2) {   //闪玩折扣
                    viewHolder.tagText.setText(vo.getFlash_discount() + getStringRes(R.string.zhe));
                    gd.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7")});
                    gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {//无折扣
                    viewHolder.tagText.setVisibility(View.GONE);
                }
                viewHolder.tagText.setBackground(gd);
            }
            // Type 3 rows show no size, so the size text and its divider are hidden again after
            // being made visible above.
            if (game_type == 3) {
                viewHolder.sizeText.setVisibility(View.GONE);
                viewHolder.midLine.setVisibility(View.GONE);
            }
            viewHolder.tagContainer.removeAllViews();
            List<GameInfoVo.GameLabelsBean> tagList = new ArrayList<>();
            tagList.clear();
            if (vo.getGame_labels() != null) tagList.addAll(vo.getGame_labels());
            // first_label is appended after the game labels, so it is drawn last and gets no right
            // margin.
            if (vo.getFirst_label() != null) tagList.add(vo.getFirst_label());
            int tagSize = tagList.size();
            // With two or more tags, non-type-3 rows hide the genre text and divider. For example,
            // one game label plus a first label gives tagSize 2 and hides both.
            if (tagSize >= 2 && game_type != 3) {
                viewHolder.midLine.setVisibility(View.GONE);
                viewHolder.typeText.setVisibility(View.GONE);
            }
            int index = 0;
            for (GameInfoVo.GameLabelsBean label : tagList) {
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Every tag except the last gets a 4dp right gap; three tags get 4dp, 4dp and 0.
                tvParams.setMargins(0, 0, (index == tagSize - 1) ? 0 : (int) (4 * scale), 0);
                tvParams.gravity = Gravity.CENTER_VERTICAL;
                View labelView = createOutlinedLabelView(label, index);
                viewHolder.tagContainer.addView(labelView, tvParams);
                index++;
            }
            viewHolder.introText.setText(vo.getGame_summary());
        }
    }

    /**
     * Navigation happens only when the inherited fragment is set, but the statistics are recorded
     * either way. Each id in eventList is logged with the row's type and the item's event
     * position. A type outside 1 to 4 matches no case and logs nothing.
     */
    private void onGameItemClick(GameInfoVo vo, int type, View v) {
        if (fragment != null) {
            fragment.goGameDetail(vo.getGameid(), type);
        }
        int pos = vo.getEventPosition();
        List<Integer> eventList = vo.getEventList();
        if (eventList != null && eventList.size() > 0) {
            for (Integer eventId : eventList) {
                switch (type) {
                    case 1:
                        StatisticsManager.getInstance().addPositionEvent(1, eventId, pos);
                        break;
                    case 2:
                        StatisticsManager.getInstance().addPositionEvent(2, eventId, pos);
                        break;
                    case 3:
                        StatisticsManager.getInstance().addPositionEvent(3, eventId, pos);
                        break;
                    case 4:
                        StatisticsManager.getInstance().addPositionEvent(4, eventId, pos);
                        break;
                }
            }
        }
    }

    @Override
    public GameCenterItemHolder.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Holds the row's views, looked up once when the item is inflated, for bindItem to fill.
     */
    public class ViewHolder extends AbsHolder {

        private LinearLayout rootLayout;
        private ImageView gameIcon;
        private ImageView speedTagIcon;
        private TextView gameNameText;
        private TextView tagText;
        private TextView btTypeText;
        private FlexboxLayout labelFlexBox;
        private LinearLayout discountLayout;
        private TextView sizeText;
        private View midLine;
        private TextView typeText;
        private LinearLayout tagContainer;
        private TextView introText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
            this.gameIcon = (ImageView) itemView.findViewById(R.id.gameIconIV);
            this.speedTagIcon = (ImageView) itemView.findViewById(R.id.iv_speed_tag);
            this.gameNameText = (TextView) itemView.findViewById(R.id.tv_game_name);
            this.tagText = (TextView) itemView.findViewById(R.id.tv_tag);
            this.btTypeText = (TextView) itemView.findViewById(R.id.tv_game_bt_type);
            this.labelFlexBox = (FlexboxLayout) itemView.findViewById(R.id.flex_box_layout);
            this.discountLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_discount);
            this.sizeText = (TextView) itemView.findViewById(R.id.tv_game_size);
            this.midLine = itemView.findViewById(R.id.view_mid_line);
            this.typeText = (TextView) itemView.findViewById(R.id.tv_game_type);
            this.tagContainer = (LinearLayout) itemView.findViewById(R.id.ll_game_tag_container);
            this.introText = (TextView) itemView.findViewById(R.id.tv_game_intro);
        }
    }

    /**
     * Builds a 10sp label for the type 1 flexbox: a translucent fill of the label's colour behind
     * text in the full colour.
     */
    private View createFilledLabelView(GameInfoVo.GameLabelsBean label, int idx) {
        TextView labelView = new TextView(context);
        labelView.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));
        labelView.setTextSize(10);
        labelView.setIncludeFontPadding(false);
        labelView.setGravity(Gravity.CENTER);
        String labelName = label.getLabel_name();
        labelView.setText(labelName);
        labelView.setGravity(Gravity.CENTER);
        GradientDrawable gd = new GradientDrawable();
        if (TextUtils.isEmpty(label.getBgcolor())) {    //如果未配置标签颜色，则按序号取色
            gd.setColor(Color.parseColor(getColorByIndex(idx)));
        } else {
            try {
                // Replacing # with #1A turns a six-digit colour into eight-digit ARGB with alpha
                // 0x1A, e.g. #3A7BFF becomes #1A3A7BFF. A value that already has eight digits
                // becomes ten, which parseColor rejects, so the palette colour is used.
                gd.setColor(Color.parseColor(label.getBgcolor().trim().replace("#", "#1A")));
            } catch (Exception e) { //如果配置的标签颜色格式有误，则按序号取色
                e.printStackTrace();
                gd.setColor(Color.parseColor(getColorByIndex(idx)));
            }
        }
        // This radius is 4 raw pixels, not scaled by density like the other sizes here.
        gd.setCornerRadius(4);
        labelView.setBackground(gd);
        // The text colour parses the raw bgcolor; an empty or invalid colour keeps the default
        // text colour.
        try {
            labelView.setTextColor(Color.parseColor(label.getBgcolor().trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return labelView;
    }

    private View createOutlinedLabelView(GameInfoVo.GameLabelsBean label, int idx) {
        TextView labelView = new TextView(context);
        labelView.setPadding((int) (4 * scale), (int) (1 * scale), (int) (4 * scale), (int) (1 * scale));
        labelView.setTextSize(10);
        labelView.setIncludeFontPadding(false);
        labelView.setGravity(Gravity.CENTER);
        String labelName = label.getLabel_name();
        labelView.setText(labelName);
        labelView.setSingleLine(true);
        GradientDrawable gd = new GradientDrawable();
        int strokeWidth = (int) (1 * scale);
        if (TextUtils.isEmpty(label.getBgcolor())) {    //如果未配置标签颜色，则按序号取色
            gd.setStroke(strokeWidth, Color.parseColor(getColorByIndex(idx)));
        } else {
            try {
                gd.setStroke(strokeWidth, Color.parseColor(label.getBgcolor()));
            } catch (Exception e) { //如果配置的标签颜色格式有误，则按序号取色
                e.printStackTrace();
                gd.setStroke(strokeWidth, Color.parseColor(getColorByIndex(idx)));
            }
        }
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(2 * scale);
        labelView.setBackground(gd);
        // Like the stroke, the text colour falls back to the palette colour for an empty or
        // invalid bgcolor.
        try {
            labelView.setTextColor(Color.parseColor(label.getBgcolor()));
        } catch (Exception e) {
            e.printStackTrace();
            labelView.setTextColor(Color.parseColor(getColorByIndex(idx)));
        }
        return labelView;
    }

    /**
     * Indices past the palette wrap around, e.g. with 8 colours index 10 returns entry 2; the
     * first check only skips the modulo. An empty palette throws ArithmeticException from the
     * modulo.
     */
    public String getColorByIndex(int index) {
        if (index < colorList.size()) {
            return colorList.get(index);
        }
        return colorList.get(index % colorList.size());
    }

}
