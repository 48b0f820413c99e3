/*
 * Binds a GameInfoVo to one row of a ranked game list, using view binding over the
 * item_game_normal_rank layout. onBindViewHolder derives the rank from the holder's layout
 * position and shows a medal image for the top three and a number after that. Rows with game_type
 * 1 get an outlined first label and up to four filled label chips. Other rows get a discount tag,
 * a size and a summary. Label colours come from each label's bgcolor, and getColor supplies a
 * palette colour when that is empty or unparsable.
 */
package com.sy277.app1.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import screen.ScreenUtils;
import com.sy277.app.databinding.ItemGameNormalRankBinding;
import com.sy277.app.glide.GlideUtils;

import java.util.Arrays;
import java.util.List;

public class RankHolder extends AbsItemHolder<GameInfoVo, RankHolder.ViewHolder> {

    /**
     * The game name width budget in dp before the tag's width is taken off; it is converted to
     * pixels with density at the end of onBindViewHolder.
     */
    protected int gameNameMaxWidth = 194;

    /**
     * Field initializers run after the superclass constructor returns, so they read mContext as
     * that constructor left it. density scales every dp size in this class.
     */
    private float density = ScreenUtils.getScreenDensity(mContext);
    /**
     * The fallback palette from the color_list array resource, indexed by a label's position among
     * the chips.
     */
    protected List<String> colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

    public RankHolder(Context context) {
        super(context);
    }

    /**
     * Wraps any non-negative position onto the palette. With five colours, pos 7 gives index 2.
     * The first branch returns the same entry the modulo would.
     */
    public String getColor(int pos) {
        if (pos < colorList.size()) {
            return colorList.get(pos);
        }
        return colorList.get(pos % colorList.size());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal_rank;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo data) {
        // Counts the chips added so far; it also picks each chip's fallback palette colour and
        // caps the chips at four.
        int pos = 0;
        ItemGameNormalRankBinding vb = holder.vb;
        if (vb == null) return;
        GlideUtils.loadRoundImage(mContext, data.getGameicon(), vb.icon);

        int layoutPosition = holder.getLayoutPosition();
        // Layout position 2 becomes rank 0, so rows before it are not counted as ranks. Any rank
        // below 3 shows a medal image instead of a number.
        int rank = layoutPosition - 2;
        if (rank < 3) {
            vb.ivRank.setImageResource(getImage(rank));
            vb.ivRank.setVisibility(View.VISIBLE);
            vb.tvRank.setVisibility(View.GONE);
        } else {
            vb.ivRank.setVisibility(View.INVISIBLE);
            vb.tvRank.setVisibility(View.VISIBLE);
            // Shows a rank that starts at 1: rank 3 shows "4".
            vb.tvRank.setText(rank + 1 + "");
        }
        // The width in dp that the tag is assumed to take. It stays 0 when no tag is styled, and
        // it only counts if tvTag is still visible at the end.
        int tag_width = 0;

        int game_type = data.getGame_type();

        String gamename = data.getGamename();
        vb.tvGameName.setText(gamename);

        // Reset to visible because a recycled row may have hidden it; each branch below hides it
        // again when there is nothing to show.
        vb.tvTag.setVisibility(View.VISIBLE);
        vb.tvGameType.setText(data.getGenre_str());

        if (game_type == 1) {

            vb.ivSpeedTag.setVisibility(View.GONE);
            //标签1相关

            if (data.getFirst_label() == null) {
                vb.tvTag.setVisibility(View.GONE);
            } else {
                try {
                    // Color.parseColor throws on a malformed or missing bgcolor. The catch then
                    // hides the tag and leaves tag_width at 0.
                    int color = Color.parseColor(data.getFirst_label().getBgcolor());
                    String label_name = data.getFirst_label().getLabel_name();

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(density * 24);
                    drawable.setStroke((int) (density * 0.5), color);
                    vb.tvTag.setBackground(drawable);
                    vb.tvTag.setText(label_name);
                    vb.tvTag.setPadding(((int) (4 * density)), (int) (1 * density), ((int) (4 * density)), (int) (1 * density));
                    vb.tvTag.setTextColor(color);
                    vb.tvTag.setVisibility(View.VISIBLE);
                    tag_width = 60;
                } catch (Exception e) {
                    e.printStackTrace();
                    vb.tvTag.setVisibility(View.GONE);
                }

            }
            vb.flex.setVisibility(View.VISIBLE);
            // Clears the chips left over from an earlier binding of this recycled row before
            // adding new ones.
            vb.flex.removeAllViews();
            vb.viewMidLine.setVisibility(View.GONE);
            vb.tvGameSize.setVisibility(View.GONE);
            vb.tvGameIntro.setVisibility(View.GONE);

            if (data.getGame_labels() != null && data.getGame_labels().size() > 0) {
                for (GameInfoVo.GameLabelsBean bean : data.getGame_labels()) {
                    View view = createBTTagView(bean, pos);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (14 * density));
                    params.setMargins(0, (int) (3 * density), ((int) (3 * density)), 0);
                    int padding = ((int) (4 * density));
                    // This replaces the padding that createBTTagView set, so each chip ends with
                    // 4dp side padding and no vertical padding inside its fixed 14dp height.
                    view.setPadding(padding, 0, padding, 0);
                    vb.flex.addView(view, params);
                    pos++;
                    if (pos >= 4) {
                        break;
                    }
                }
            }


        } else {
            vb.flex.setVisibility(View.GONE);
            vb.tvGameSize.setText(data.getClient_size() + "M");
            // showDiscount picks the tag. A value of 0 hides it. A value of 1 shows the discount
            // on a solid fill, and 2 shows the flash discount on a left-to-right two-colour
            // gradient. Any other value hides the tag.
            if (data.showDiscount() == 0) {
                vb.tvTag.setVisibility(View.GONE);
            } else {
                vb.tvTag.setVisibility(View.VISIBLE);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(density * 24);
                tag_width = 40;
                vb.tvTag.setPadding(((int) (4 * density)), (int) (1 * density), ((int) (4 * density)), (int) (1 * density));
                vb.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (data.showDiscount() == 1) {
                    vb.tvTag.setText(data.getDiscount() + getS(R.string.zhe));
                    drawable.setColor(Color.parseColor("#FF3600"));
                } else if (data.showDiscount() == 2) {
                    vb.tvTag.setText(data.getFlash_discount() + getS(R.string.zhe));
                    drawable.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7"),});
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    vb.tvTag.setVisibility(View.GONE);
                }

                // The background is set even when the last case hid the tag; a hidden tag shows no
                // effect from it.
                vb.tvTag.setBackground(drawable);
            }

            // game_type 3 hides the size and the divider; every other type that is not 1 shows
            // both.
            if (game_type == 3) {
                vb.tvGameSize.setVisibility(View.GONE);
                vb.viewMidLine.setVisibility(View.GONE);
            } else {
                vb.viewMidLine.setVisibility(View.VISIBLE);
                vb.tvGameSize.setVisibility(View.VISIBLE);
            }

            vb.tvGameIntro.setText(data.getGame_summary());
            vb.tvGameIntro.setVisibility(View.VISIBLE);
        }

        // With density 2, a visible 60dp tag leaves (194 - 60) * 2 = 268 px for the name, and a
        // hidden tag leaves 388 px.
        int gameNameWidth = gameNameMaxWidth - (vb.tvTag.getVisibility() == View.VISIBLE ? tag_width : 0);
        vb.tvGameName.setMaxWidth((int) (gameNameWidth * density));
    }

    /**
     * Ranks 0 and 1 map to the first two medal images; every other value, negative ones included,
     * gets the third.
     */
    private int getImage(int i) {
        if (i == 0) {
            return R.mipmap.find_rank1;
        }

        if (i == 1) {
            return R.mipmap.find_rank2;
        }

        return R.mipmap.find_rank3;
    }


    /**
     * Builds an outlined chip: white fill, a 1dp stroke and text in the label's bgcolor, 2dp
     * corners and a single line. When bgcolor is empty or unparsable, the palette colour at pos is
     * used instead.
     */
    private View createTagView(GameInfoVo.GameLabelsBean bean, int pos) {
        TextView view = new TextView(mContext);
        view.setPadding(((int) (4 * density)), (int) (1 * density), ((int) (4 * density)), (int) (1 * density));
        view.setTextSize(10);
        view.setIncludeFontPadding(false);
        view.setGravity(Gravity.CENTER);
        view.setText(bean.getLabel_name());
        view.setSingleLine(true);
        GradientDrawable drawable = new GradientDrawable();
        int sc = (int) (1 * density);
        if (TextUtils.isEmpty(bean.getBgcolor())) {
            drawable.setStroke(sc, Color.parseColor(getColor(pos)));
        } else {
            try {
                drawable.setStroke(sc, Color.parseColor(bean.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                drawable.setStroke(sc, Color.parseColor(getColor(pos)));
            }
        }
        drawable.setColor(Color.parseColor("#FFFFFF"));
        drawable.setCornerRadius(2 * density);
        view.setBackground(drawable);
        // Like the stroke, the text colour falls back to the palette colour for an empty or bad
        // bgcolor.
        try {
            view.setTextColor(Color.parseColor(bean.getBgcolor()));
        } catch (Exception e) {
            e.printStackTrace();
            view.setTextColor(Color.parseColor(getColor(pos)));
        }
        return view;
    }

    /**
     * Builds the filled chip used for game_type 1 rows. The background is the label's bgcolor, or
     * the palette colour at pos when bgcolor is empty or unparsable, and the text is white.
     */
    private View createBTTagView(GameInfoVo.GameLabelsBean bean, int pos) {
        TextView view = new TextView(mContext);
        view.setPadding(((int) (4 * density)), (int) (1 * density), ((int) (4 * density)), (int) (1 * density));
        view.setTextSize(10);
        view.setIncludeFontPadding(false);
        view.setGravity(Gravity.CENTER);
        view.setText(bean.getLabel_name());
        view.setGravity(Gravity.CENTER);

        GradientDrawable drawable = new GradientDrawable();

        if (TextUtils.isEmpty(bean.getBgcolor())) {
            drawable.setColor(Color.parseColor(getColor(pos)));
        } else {
            try {
                drawable.setColor(Color.parseColor(bean.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                drawable.setColor(Color.parseColor(getColor(pos)));
            }
        }
        // The radius is 4 raw pixels and is not scaled by density like the other sizes here.
        drawable.setCornerRadius(4);
        view.setBackground(drawable);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        return view;
    }

    /**
     * Binds the item view once, when the holder is created, so each onBindViewHolder reuses the
     * same binding instead of looking the views up again.
     */
    public class ViewHolder extends AbsHolder {

        ItemGameNormalRankBinding vb;

        public ViewHolder(View itemView) {
            super(itemView);

            //ViewBinding
            vb = ItemGameNormalRankBinding.bind(itemView);
        }
    }
}
