/*
 * Binds a game-info record to a list row, using one of two layouts chosen by game type. For type 1
 * the row shows an outlined first-label tag, the genre, and a wrapping flexbox of filled labels.
 * For any other type it shows size, genre, a discount or flash-discount badge, and a single line
 * of outlined labels plus the summary. Tag views are built again on every bind. Each takes the
 * label's own color or, when that is blank or cannot be parsed, a resource palette color picked by
 * the label's position. After the branch, the game name's maximum width shrinks by the space kept
 * for a visible tag.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import screen.ScreenUtils;
import com.sy277.app.databinding.ItemGameCenterNormalBinding;
import com.sy277.app.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Row holder whose views are reached through a view-binding object kept in the inner ViewHolder.
 */
public class GameCenterNormalItemHolder
        extends AbsItemHolder<GameInfoVo, GameCenterNormalItemHolder.ViewHolder> {


    public GameCenterNormalItemHolder(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) returns and in declaration order, so this
     * palette and density further down are ready before any bind.
     */
    protected List<String> colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

    /**
     * Wraps the index around the palette: with 5 colors, index 7 gives entry 2. If the array is
     * empty, every call ends in a modulo by zero and throws ArithmeticException.
     */
    public String getColor(int index){
        if (index < colorList.size()){
            return colorList.get(index);
        }else {
            return colorList.get(index % colorList.size());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_center_normal;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Width budget for the game name in dp, before any tag width is subtracted.
     */
    protected int gameNameMaxWidth = 150;

    /**
     * Sets every view from vo on each bind; because holders are reused, containers are emptied
     * before tags are added again.
     */
    @Override
    protected void onBindViewHolder(final ViewHolder holder, final GameInfoVo vo) {

        GlideUtils.loadRoundImage(mContext, vo.getGameicon(), holder.vb.gameIconIV);
        final int game_type = vo.getGame_type();
        holder.vb.llRootview.setVisibility(View.VISIBLE);
        // The tap opens game details only when a fragment is attached to this holder.
        holder.vb.llRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(vo.getGameid(), game_type);
            }
        });
        int tagWidth = 0;
        String gamename = vo.getGamename();
        holder.vb.tvGameName.setText(gamename);
        // The tag is shown first and each branch may hide it again; its final visibility decides
        // the name width at the end.
        holder.vb.tvTag.setVisibility(View.VISIBLE);
        /** 右侧游戏信息 **/
        if (game_type == 1) {
            holder.vb.ivSpeedTag.setVisibility(View.GONE);
            if (vo.getFirst_label() != null) {//首部标签不为空
                try {
                    // A malformed bgcolor throws here, and the catch then hides the tag instead of
                    // drawing it half styled.
                    int color = Color.parseColor(vo.getFirst_label().getBgcolor());
                    String label_name = vo.getFirst_label().getLabel_name();
                    GradientDrawable gd = new GradientDrawable();
                    gd.setCornerRadius(density * 24);
                    gd.setStroke((int) (density * 0.5f), color);
                    holder.vb.tvTag.setBackground(gd);
                    holder.vb.tvTag.setText(label_name);
                    holder.vb.tvTag.setPadding(
                            (int) (4 * density),
                            (int) (1 * density),
                            (int) (4 * density),
                            (int) (1 * density)
                    );
                    holder.vb.tvTag.setTextColor(color);
                    holder.vb.tvTag.setVisibility(View.VISIBLE);
                    // Reserves 60 dp of the name's width for the visible first-label tag.
                    tagWidth = 60;
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.vb.tvTag.setVisibility(View.GONE);
                }
            } else {//首部标签为空
                holder.vb.tvTag.setVisibility(View.GONE);
            }
            holder.vb.tvGameBtType.setVisibility(View.VISIBLE);
            holder.vb.tvGameBtType.setText(vo.getGenre_str());//游戏类型
            holder.vb.llGameDiscount.setVisibility(View.GONE);
            holder.vb.flexBoxLayout.setVisibility(View.VISIBLE);
            // Clears labels from the previous record this reused row showed.
            holder.vb.flexBoxLayout.removeAllViews();

            List<GameInfoVo.GameLabelsBean> tagsBeanList = vo.getGame_labels();
            if (tagsBeanList != null) {
                if (tagsBeanList.size() > 0) {
                    int i = 0;
                    for (GameInfoVo.GameLabelsBean bean : tagsBeanList) {
                        // The index only picks a palette color when the label has no usable color
                        // of its own.
                        View textView = createBTTagView(bean, i);
                        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                (int) (14 * density)
                        );
                        // Each label is 14 dp tall, with 3 dp of space above and to its right so
                        // wrapped lines stay apart.
                        params.setMargins(0, (int) (3 * density), (int) (3 * density), 0);//设置边距
                        textView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);//设置内边距
                        holder.vb.flexBoxLayout.addView(textView, params);
                        i++;
                    }
                }
            }
        } else {
            // Non-type-1 games, for which size, genre, discount badge and summary are shown.
            holder.vb.llGameDiscount.setVisibility(View.VISIBLE);
            holder.vb.flexBoxLayout.setVisibility(View.GONE);
            holder.vb.tvGameBtType.setVisibility(View.GONE);
            holder.vb.tvGameSize.setVisibility(View.VISIBLE);
            holder.vb.tvGameSize.setText(vo.getClient_size() + "M");//游戏大小
            holder.vb.tvGameType.setVisibility(View.VISIBLE);
            holder.vb.tvGameType.setText(vo.getGenre_str());//游戏类型
            holder.vb.viewMidLine.setVisibility(View.VISIBLE);

            // showDiscount 0 hides the badge, 1 shows the plain discount, 2 shows the flash
            // discount, and any other value also hides it while tagWidth stays 0.
            if (vo.showDiscount() == 0) {//不显示标签
                holder.vb.tvTag.setVisibility(View.GONE);
                tagWidth = 0;
            } else {//显示标签
                holder.vb.tvTag.setVisibility(View.VISIBLE);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(density * 24);
                holder.vb.tvTag.setPadding(
                        (int) (4 * density),
                        (int) (1 * density),
                        (int) (4 * density),
                        (int) (1 * density)
                );
                holder.vb.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (vo.showDiscount() == 1) {//显示折扣
                    holder.vb.tvTag.setText(vo.getDiscount() + getS(R.string.zhe));
                    gd.setColor(Color.parseColor("#FF3600"));
                    tagWidth = 40;
                } else if (vo.showDiscount() == 2) {//显示闪折
                    holder.vb.tvTag.setText(vo.getFlash_discount() + getS(R.string.zhe));
                    // A left-to-right two-color gradient sets the flash-discount badge apart from
                    // the plain one.
                    gd.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7")});
                    gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    tagWidth = 40;
                } else {
                    holder.vb.tvTag.setVisibility(View.GONE);
                }
                // The background is set even when the badge was just hidden; the hidden badge is
                // ignored in the width calculation.
                holder.vb.tvTag.setBackground(gd);
            }

            // Type 3 has no download size, so both the size and its divider are hidden.
            if (game_type == 3) {//预约 无大小
                holder.vb.tvGameSize.setVisibility(View.GONE);
                holder.vb.viewMidLine.setVisibility(View.GONE);
            }

            //清理自定义游戏标签容器中的自定义游戏标签
            holder.vb.llGameTagContainer.removeAllViews();

            // Game labels come first and the first label is appended last, so it appears at the
            // end of the line.
            List<GameInfoVo.GameLabelsBean> tagList = new ArrayList<>();
            tagList.clear();
            if (vo.getGame_labels() != null) {
                tagList.addAll(vo.getGame_labels());
            }
            if (vo.getFirst_label() != null) {
                tagList.add(vo.getFirst_label());
            }
            int size = tagList.size();
            //标签太多时先隐藏类型和分隔线,为了让标签显示完全
            if (size >= 3) {
                if (game_type != 3) {
                    holder.vb.viewMidLine.setVisibility(View.GONE);
                    holder.vb.tvGameType.setVisibility(View.GONE);
                }
            }
            int i = 0;
            for (GameInfoVo.GameLabelsBean tagsBean : tagList) {
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                // Every tag but the last gets a 4 dp right gap; with size 3, indexes 0 and 1 have
                // it and index 2 does not.
                params.setMargins(0, 0, (i == size - 1) ? 0 : (int) (4.0f * density), 0);
                params.gravity = Gravity.CENTER_VERTICAL;
                View view = createTagView(tagsBean, i);
                holder.vb.llGameTagContainer.addView(view, params);
                i++;
            }

            // Only this branch sets the summary.
            holder.vb.tvGameIntro.setText(vo.getGame_summary());
        }
        //动态设置游戏名成最大宽度
        int maxWidth = gameNameMaxWidth - (holder.vb.tvTag.getVisibility() == View.VISIBLE ? tagWidth : 0);
        holder.vb.tvGameName.setMaxWidth((int) (maxWidth * density));//游戏名称

    }

    /**
     * Builds an outlined label with a white fill, where the stroke and the text share one color:
     * the label's bgcolor, or the palette color at position i when bgcolor is empty or unparsable.
     */
    private View createTagView(GameInfoVo.GameLabelsBean tagsBean, int i) {
        TextView tv = new TextView(mContext);
        tv.setPadding(
                (int) (4 * density),
                (int) (1 * density),
                (int) (4 * density),
                (int) (1 * density)
        );
        tv.setTextSize(10);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setText(tagsBean.getLabel_name());
        tv.setSingleLine(true);
        GradientDrawable gd = new GradientDrawable();
        // The stroke is 1 dp truncated to whole pixels.
        int strokeWit = (int) (1 * density);
        int tagColor;
        if (TextUtils.isEmpty(tagsBean.getBgcolor())) {
            //设置默认边框颜色
            tagColor = Color.parseColor(getColor(i));
            gd.setStroke(strokeWit, tagColor);
        } else {
            try {
                tagColor = Color.parseColor(tagsBean.getBgcolor());
                gd.setStroke(strokeWit, tagColor);
            } catch (Exception e) {
                e.printStackTrace();
                //设置默认边框颜色
                tagColor = Color.parseColor(getColor(i));
                gd.setStroke(strokeWit, tagColor);
            }
        }
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(density * 2);
        tv.setBackground(gd);
        tv.setTextColor(tagColor);
        return tv;
    }

    /**
     * Builds a filled label: with no bgcolor it has white text on a palette color. Otherwise the
     * text takes bgcolor, and the fill is the same color with alpha 0x1A put after the '#', about
     * a tenth of full opacity.
     */
    private View createBTTagView(GameInfoVo.GameLabelsBean tagsBean, int i) {
        TextView tv = new TextView(mContext);
        tv.setPadding(
                (int) (4 * density),
                (int) (1 * density),
                (int) (4 * density),
                (int) (1 * density)
        );
        tv.setTextSize(10);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setText(tagsBean.getLabel_name());
        tv.setGravity(Gravity.CENTER);
        GradientDrawable gd = new GradientDrawable();
        if (TextUtils.isEmpty(tagsBean.getBgcolor())) {
            tv.setTextColor(Color.WHITE);
            gd.setColor(Color.parseColor(getColor(i)));
        } else {
            try {
                tv.setTextColor(Color.parseColor(tagsBean.getBgcolor()));
                // Color.parseColor accepts #AARRGGBB, so a 6-digit #RRGGBB becomes a valid
                // translucent color. Longer input fails here, and the catch falls back to the
                // palette fill while keeping any text color set above.
                gd.setColor(Color.parseColor(tagsBean.getBgcolor().replace("#", "#1A")));
            } catch (Exception e) {
                e.printStackTrace();
                gd.setColor(Color.parseColor(getColor(i)));
            }
        }
        // This radius is 4 raw pixels, not scaled by density.
        gd.setCornerRadius(4);
        tv.setBackground(gd);
        return tv;
    }

    private float density = ScreenUtils.getScreenDensity(mContext);

    /**
     * Holds the binding made once from the item view, so binds reach child views without lookups.
     */
    public class ViewHolder extends AbsHolder {

        ItemGameCenterNormalBinding vb;

        public ViewHolder(View itemView) {
            super(itemView);
            vb = ItemGameCenterNormalBinding.bind(itemView);
        }
    }
}
