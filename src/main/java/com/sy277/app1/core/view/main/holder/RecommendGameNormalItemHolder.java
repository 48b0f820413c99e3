/*
 * Binds one game record into a recommendation list row, and the layout depends on the game type.
 * Type 1 shows an outlined first-label badge, a genre line and up to two lines of filled tag
 * chips. Any other type shows the size, genre, a discount badge, a single row of outlined tag
 * chips and a summary; type 3 also drops the size and changes the button text. Chip colours come
 * from each label's hex string when it parses, otherwise from a resource palette cycled by chip
 * index through getColor. ViewHolder finds the child views once, so each bind only sets their
 * content and visibility.
 */
package com.sy277.app1.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import screen.ScreenUtils;
import com.sy277.app.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecommendGameNormalItemHolder extends AbsItemHolder<GameInfoVo, RecommendGameNormalItemHolder.ViewHolder> {
    protected int gameNameMaxWidth = 194;
    /**
     * Read once when the holder is built. Every dp value below is multiplied by it and then
     * truncated by the int cast, so at density 3.0 a 0.5dp stroke becomes (int) 1.5 = 1 pixel.
     */
    private float density = ScreenUtils.getScreenDensity(mContext);
    /**
     * Palette of colour strings used when a label has no usable colour of its own. Each entry is
     * passed to Color.parseColor, so it must be in a form that method accepts.
     */
    protected List<String> colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

    public RecommendGameNormalItemHolder(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }

    /**
     * Wraps the index around the palette. With five colours, position 7 gives 7 % 5 = 2. For
     * positions below the size, the first branch returns the same entry the modulo would.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            return colorList.get(position % colorList.size());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_normal_recommend;
    }

    @Override
    public RecommendGameNormalItemHolder.ViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecommendGameNormalItemHolder.ViewHolder holder, GameInfoVo vo) {
        // The divider is set in both directions because a row view is reused for other positions.
        // Only the last item hides it.
        if (position == itemCount - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }

        GlideUtils.loadRoundImage(mContext, vo.getGameicon(), holder.mGameIconIV);

        int gameType = vo.getGame_type();
        holder.mLlRootview.setVisibility(View.VISIBLE);
        // The listener captures this bind's vo and gameType, so a reused row opens the game it
        // currently shows. Nothing happens while no fragment is attached.
        holder.mLlRootview.setOnClickListener(v -> {
            if (_mFragment != null) {
                _mFragment.goGameDetail(vo.getGameid(), gameType);
            }
        });
        String gameNameStr = vo.getGamename();
        holder.mTvGameName.setText(gameNameStr);

        holder.mTvTag.setVisibility(View.VISIBLE);
        if (gameType == 1) {
            //BT 标签
            holder.mIvSpeedTag.setVisibility(View.GONE);
            if (vo.getFirst_label() != null) {
                try {
                    // Color.parseColor throws on a null or malformed string. The catch then hides
                    // the badge instead of showing it with stale styling.
                    int color = Color.parseColor(vo.getFirst_label().getBgcolor());
                    String str = vo.getFirst_label().getLabel_name();
                    GradientDrawable gd = new GradientDrawable();
                    gd.setCornerRadius(24 * density);
                    // Only an outline is drawn here; the text uses the same colour, so label and
                    // border match.
                    gd.setStroke((int) (0.5 * density), color);

                    holder.mTvTag.setBackground(gd);
                    holder.mTvTag.setText(str);
                    holder.mTvTag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                    holder.mTvTag.setTextColor(color);
                    holder.mTvTag.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.mTvTag.setVisibility(View.GONE);
                }
            } else {
                holder.mTvTag.setVisibility(View.GONE);
            }

            holder.mTvGameBtType.setVisibility(View.VISIBLE);
            holder.mTvGameBtType.setText(vo.getGenre_str());
            holder.mLlGameDiscount.setVisibility(View.GONE);
            holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
            // Limits the chips to two lines. removeAllViews is needed because a reused row would
            // otherwise keep chips from an earlier game.
            holder.mFlexBoxLayout.setMaxLine(2);
            holder.mFlexBoxLayout.removeAllViews();
            if (vo.getGame_labels() != null && vo.getGame_labels().size() > 0) {
                int position = 0;
                for (GameInfoVo.GameLabelsBean labelsBean : vo.getGame_labels()) {
                    View tagView = createBTTagView(labelsBean, position);
                    // Each chip is 14dp high and wraps its text width. The margins leave 3dp above
                    // and to the right of each chip.
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (14 * density));
                    layoutParams.setMargins(0, (int) (3 * density), (int) (3 * density), 0);//设置外边距
                    tagView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                    holder.mFlexBoxLayout.addView(tagView, layoutParams);
                    position++;
                }
            }
        } else {
            //折扣与标签
            holder.mLlGameDiscount.setVisibility(View.VISIBLE);
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvGameBtType.setVisibility(View.GONE);
            holder.mTvGameSize.setVisibility(View.VISIBLE);
            holder.mTvGameSize.setText(vo.getClient_size() + "M");
            holder.mTvGameType.setVisibility(View.VISIBLE);
            holder.mTvGameType.setText(vo.getGenre_str());
            holder.mViewMidLine.setVisibility(View.VISIBLE);

            //title优惠
            if (vo.showDiscount() == 0) {
                holder.mTvTag.setVisibility(View.GONE);
            } else {
                holder.mTvTag.setVisibility(View.VISIBLE);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(24 * density);
                holder.mTvTag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (vo.showDiscount() == 1) {
                    holder.mTvTag.setText(vo.getDiscount() + getS(R.string.zhe));
                    gd.setColor(Color.parseColor("#FF3600"));
                } else if (vo.showDiscount() == 2) {
                    holder.mTvTag.setText(vo.getFlash_discount() + getS(R.string.zhe));

                    gd.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7")});
                    gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    holder.mTvTag.setVisibility(View.GONE);
                }

                holder.mTvTag.setBackground(gd);
            }

            // Type 3 hides the size text and the divider after it, overriding the VISIBLE state
            // set at the start of this branch.
            if (gameType == 3) {
                holder.mTvGameSize.setVisibility(View.GONE);  //隐藏大小标签
                holder.mViewMidLine.setVisibility(View.GONE);
            }
            holder.mLlGameTagContainer.removeAllViews();
            // Merges the game labels with the first label, which is appended last. It therefore
            // appears at the right end of the row, unlike in the type 1 branch where it is the
            // badge.
            List<GameInfoVo.GameLabelsBean> labelList = new ArrayList<>();
            labelList.clear();
            if (vo.getGame_labels() != null) {
                labelList.addAll(vo.getGame_labels());
            }
            if (vo.getFirst_label() != null) {
                labelList.add(vo.getFirst_label());
            }

            int labelSize = labelList.size();
            // With three or more labels, the genre and its divider are hidden to leave room for
            // the chips. Type 3 skips this, so its genre stays visible.
            if (labelSize >= 3 && gameType != 3) {
                holder.mViewMidLine.setVisibility(View.GONE);
                holder.mTvGameType.setVisibility(View.GONE);
            }

            int position = 0;
            for (GameInfoVo.GameLabelsBean labelsBean : labelList) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only chips before the last get a 4dp right gap. With labelSize 3, indices 0 and
                // 1 get the gap and index 2 gets 0.
                layoutParams.setMargins(0, 0, position == labelSize - 1 ? 0 : (int) (4 * density), 0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                holder.mLlGameTagContainer.addView(createTagView(labelsBean, position), layoutParams);
                position++;
            }

            // 显示游戏简介
            holder.mTvGameIntro.setText(vo.getGame_summary());
        }

        // Set in both branches of the check, since the row may be reused from a game with the
        // opposite coupon state.
        if (vo.isHasCoupon()) {
            holder.mIvCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCoupon.setVisibility(View.GONE);
        }

        //按钮显示
        holder.mTvGameDetail.setText(getS(R.string.xiazai));
        // The download text is set first and replaced for type 3. This way every bind rewrites the
        // button whatever the row showed before.
        if (gameType == 3) {
            holder.mTvGameDetail.setText(getS(R.string.kaishi));
        }
    }

    /**
     * Builds an outlined chip: white fill, a 1dp border and text in the label colour. An empty or
     * unparseable label colour falls back to the palette entry for this position.
     */
    private View createTagView(GameInfoVo.GameLabelsBean labelsBean, int position) {
        TextView tag = new TextView(mContext);
        tag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        tag.setTextSize(10);
        tag.setIncludeFontPadding(false);
        tag.setGravity(Gravity.CENTER);
        tag.setText(labelsBean.getLabel_name());
        tag.setSingleLine(true);

        GradientDrawable gd = new GradientDrawable();
        int strokeWidth = (int) (1 * density); // 1dp 边框宽度
        int tagColor;
        if (TextUtils.isEmpty(labelsBean.getBgcolor())) {
            tagColor = Color.parseColor(getColor(position));
        } else {
            try {
                tagColor = Color.parseColor(labelsBean.getBgcolor());

            } catch (Exception e) {
                e.printStackTrace();
                tagColor = Color.parseColor(getColor(position));
            }
        }
        gd.setStroke(strokeWidth, tagColor);
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(2 * density);
        tag.setBackground(gd);
        tag.setTextColor(tagColor);
        return tag;
    }

    /**
     * Builds a filled chip for the type 1 row. An empty label colour gives white text on the
     * palette fill for this position.
     */
    private View createBTTagView(GameInfoVo.GameLabelsBean labelsBean, int position) {
        TextView tag = new TextView(mContext);
        tag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        tag.setTextSize(10);
        tag.setIncludeFontPadding(false);
        tag.setGravity(Gravity.CENTER);
        tag.setText(labelsBean.getLabel_name());
        tag.setGravity(Gravity.CENTER);

        GradientDrawable gd = new GradientDrawable();
        if (TextUtils.isEmpty(labelsBean.getBgcolor())) {
            tag.setTextColor(Color.WHITE);
            gd.setColor(Color.parseColor(getColor(position)));
        } else {
            try {
                tag.setTextColor(Color.parseColor(labelsBean.getBgcolor()));
                // Inserting 1A after the # turns a six-digit colour into ARGB with alpha 0x1A,
                // about 10% opacity. For example, #FF3600 becomes #1AFF3600, while the text keeps
                // the full colour. A result that parseColor rejects leaves the background on the
                // palette colour.
                gd.setColor(Color.parseColor(labelsBean.getBgcolor().replace("#", "#1A")));

            } catch (Exception e) {
                e.printStackTrace();
                gd.setColor(Color.parseColor(getColor(position)));
            }
        }
        // This radius is 4 raw pixels, not scaled by density like the other sizes.
        gd.setCornerRadius(4);
        tag.setBackground(gd);
        return tag;
    }

    /**
     * Holds references to the row's child views, looked up by id once when the row view is
     * created. Binds then set them directly without searching the view tree again.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout mLlRootview;

        private ImageView mGameIconIV;
        private ImageView mIvSpeedTag;
        private TextView mTvGameName;
        private TextView mTvTag;
        private TextView mTvGameBtType;
        private FlexboxLayout mFlexBoxLayout;
        private LinearLayout mLlGameDiscount;
        private TextView mTvGameSize;
        private View mViewMidLine;
        private TextView mTvGameType;
        private LinearLayout mLlGameTagContainer;
        private TextView mTvGameDetail;
        private View mViewBottomLine;
        private ImageView mIvCoupon;
        private TextView mTvGameIntro;

        public ViewHolder(View itemView) {
            super(itemView);

            mLlRootview = itemView.findViewById(R.id.ll_rootview);

            mGameIconIV = itemView.findViewById(R.id.gameIconIV);
            mIvSpeedTag = itemView.findViewById(R.id.iv_speed_tag);
            mTvGameName = itemView.findViewById(R.id.tv_game_name);
            mTvTag = itemView.findViewById(R.id.tv_tag);
            mTvGameBtType = itemView.findViewById(R.id.tv_game_bt_type);
            mFlexBoxLayout = itemView.findViewById(R.id.flex_box_layout);
            mLlGameDiscount = itemView.findViewById(R.id.ll_game_discount);
            mTvGameSize = itemView.findViewById(R.id.tv_game_size);
            mViewMidLine = itemView.findViewById(R.id.view_mid_line);
            mTvGameType = itemView.findViewById(R.id.tv_game_type);
            mLlGameTagContainer = itemView.findViewById(R.id.ll_game_tag_container);
            mTvGameIntro = itemView.findViewById(R.id.tv_game_intro);
            mTvGameDetail = itemView.findViewById(R.id.tv_game_detail);
            mViewBottomLine = itemView.findViewById(R.id.view_bottom_line);
            mIvCoupon = itemView.findViewById(R.id.ivCoupon);
        }
    }
}
