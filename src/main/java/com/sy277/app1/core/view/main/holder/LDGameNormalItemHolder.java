/*
 * Binds one GameInfoVo to a game list row and switches between two layouts by game type. For type
 * 1 it shows an outlined first-label pill, the genre and up to two lines of colored labels in a
 * flexbox. For other types it shows a discount, a single row of labels and, when a flash-discount
 * end time lies ahead, a countdown in place of the summary. A label takes its color from its own
 * bgcolor or, failing that, from the color_list resource cycled by label index. All dp sizes are
 * scaled by the screen density read once in the constructor.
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

import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import screen.ScreenUtils;
import com.sy277.app.glide.GlideUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LDGameNormalItemHolder extends AbsItemHolder<GameInfoVo, LDGameNormalItemHolder.ViewHolder> {
    protected int gameNameMaxWidth = 194;
    /**
     * Pixels per dp, read at construction; every size below is written as dp times this value, so
     * 4 dp at density 3 becomes 12 px.
     */
    private float density;
    /**
     * Fallback tag colors from the color_list array, kept as strings for Color.parseColor.
     */
    protected List<String> colorList;

    public LDGameNormalItemHolder(Context context) {
        super(context);
        this.density = ScreenUtils.getScreenDensity(mContext);
        this.colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * Picks a palette color and wraps by modulo, so index 7 with five colors returns the color at
     * 2. The list must not be empty, since an empty one reaches the modulo and throws
     * ArithmeticException.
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
        return R.layout.item_game_normal_ld;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo data) {
        // Hides the divider under the final row only, using the position and itemCount fields
        // inherited from the base holder.
        if (this.position == itemCount - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadRoundImage(mContext, data.getGameicon(), holder.mGameIconIV);
        int type = data.getGame_type();
        holder.mLlRootview.setVisibility(View.VISIBLE);
        // A click opens the fragment's game detail with the id and type; nothing happens while no
        // fragment is attached.
        holder.mLlRootview.setOnClickListener(v -> {
            if (_mFragment != null) _mFragment.goGameDetail(data.getGameid(), type);
        });
        String gameName = data.getGamename();
        holder.mTvGameName.setText(gameName);
        // The tag starts hidden and is only made visible once the label color parses.
        holder.mTvTag.setVisibility(View.GONE);
        if (type == 1) {
            holder.mIvSpeedTag.setVisibility(View.GONE);
            if (data.getFirst_label() != null) {
                try {
                    // parseColor throws IllegalArgumentException on an unrecognized color string;
                    // the catch then hides the tag instead of failing the bind.
                    int bgColor = Color.parseColor(data.getFirst_label().getBgcolor());
                    String first_label = data.getFirst_label().getLabel_name();
                    GradientDrawable drawable = new GradientDrawable();
                    // Draws an outlined pill: the label color is used for the half-dp border and
                    // the text, with no fill. At density 3 the radius is 72 px and the stroke
                    // truncates from 1.5 to 1 px.
                    drawable.setCornerRadius(24 * density);
                    drawable.setStroke((int) (0.5 * density), bgColor);
                    holder.mTvTag.setBackground(drawable);
                    holder.mTvTag.setText(first_label);
                    holder.mTvTag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
                    holder.mTvTag.setTextColor(bgColor);
                    holder.mTvTag.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.mTvTag.setVisibility(View.GONE);
                }
            } else {
                holder.mTvTag.setVisibility(View.GONE);
            }
            holder.mTvGameBtType.setVisibility(View.VISIBLE);
            holder.mTvGameBtType.setText(data.getGenre_str());
            holder.mTvGameType.setVisibility(View.GONE);

            holder.mLlGameDiscount.setVisibility(View.GONE);
            holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
            holder.mFlexBoxLayout.setMaxLine(2);
            // Clearing first stops labels from an earlier bind piling up; the flexbox wraps the
            // labels onto at most two lines.
            holder.mFlexBoxLayout.removeAllViews();
            if (data.getGame_labels() != null && data.getGame_labels().size() > 0) {
                int i = 0;
                for (GameInfoVo.GameLabelsBean gameLabelsBean : data.getGame_labels()) {
                    View labelView = createBTTagView(gameLabelsBean, i);
                    // Each label is 14 dp tall, with 3 dp above it and to its right, so rows and
                    // neighbors stay apart.
                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (14 * density));
                    layoutParams.setMargins(0, (int) (3 * density), (int) (3 * density), 0);
                    labelView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                    holder.mFlexBoxLayout.addView(labelView, layoutParams);
                    i++;
                }
            }

        } else {
            holder.mLlGameDiscount.setVisibility(View.VISIBLE);
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvGameBtType.setVisibility(View.GONE);

            holder.mTvGameType.setVisibility(View.VISIBLE);
            holder.mTvGameType.setText(data.getGenre_str());

            // showDiscount picks the text: 1 shows the normal discount and 2 the flash discount,
            // each followed by the zhe string; 0 or any other value leaves it blank.
            if (data.showDiscount() == 0) {
                holder.mTvDiscount1.setText("");
            } else if (data.showDiscount() == 1) {
                holder.mTvDiscount1.setText(data.getDiscount() + getS(R.string.zhe));
            } else if (data.showDiscount() == 2) {
                holder.mTvDiscount1.setText(data.getFlash_discount() + getS(R.string.zhe));
            } else {
                holder.mTvDiscount1.setText("");
            }


            holder.mLlGameTagContainer.removeAllViews();
            // The first label is appended after the game labels, so it renders last in the row.
            List<GameInfoVo.GameLabelsBean> list = new ArrayList<>();
            list.clear();
            if (data.getGame_labels() != null) list.addAll(data.getGame_labels());
            if (data.getFirst_label() != null) list.add(data.getFirst_label());

            int labelSize = list.size();
            for (int i = 0; i < labelSize; i++) {
                GameInfoVo.GameLabelsBean tag = list.get(i);
                LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the final label drops the 4 dp right margin, so three labels get margins of
                // 4, 4 and 0 dp.
                labelLayoutParams.setMargins(0, 0, (i == labelSize - 1) ? 0 : (int) (4 * density), 0);
                labelLayoutParams.gravity = Gravity.CENTER_VERTICAL;

                View labelView = createBTTagView(tag, i);
                holder.mLlGameTagContainer.addView(labelView, labelLayoutParams);
            }
            // An empty countdown means there is no end time or it has already passed, and the
            // summary then shows in gray regular text. Otherwise the countdown shows in bold and
            // the extra intro view appears.
            String ldText = getLDTime(data.getFlash_discount_endtime());
            if (TextUtils.isEmpty(ldText)) {
                holder.mTvGameIntro.setText(data.getGame_summary());
                holder.mTvGameIntro.setTextColor(Color.parseColor("#808080"));
                holder.mTvGameIntro.getPaint().setFakeBoldText(false);
                holder.mTvIntro1.setVisibility(View.GONE);
            } else {
                holder.mTvGameIntro.setText(ldText);
                holder.mTvGameIntro.getPaint().setFakeBoldText(true);
                holder.mTvIntro1.setVisibility(View.VISIBLE);

            }
        }
        // The download text is the default for every type; type 3 replaces it with the start text.
        holder.mTvGameDetail.setText(getS(R.string.xiazai));
        if (type == 3) {
            holder.mTvGameDetail.setText(getS(R.string.kaishi));
        }
    }

    /**
     * Turns a flash-discount end time in seconds into the remaining days and hours, padding each
     * value below 10 with a zero. Returns an empty string when the time is not positive.
     */
    private String getLDTime(long timestamp) {
        if (timestamp <= 0) return "";
        String ldTime = "";
        timestamp = Long.valueOf(new BigDecimal(timestamp).toPlainString());
        // Seconds are scaled to milliseconds before now is subtracted. A past end time makes
        // between negative, so neither days nor hours are added and the result is empty.
        long between = timestamp * 1000 - System.currentTimeMillis();
        long days = between / (24 * 60 * 60 * 1000);
        long hours = (between % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        // Only the remainder below one hour is kept, to decide the round-up below. For example, 2
        // days 5 h 30 min left gives 02天, then hours goes from 5 to 6 for 02天06小时; 40 min left
        // gives 01小时.
        between = between % (60 * 60 * 1000);
        if (days > 0 && days < 10) {
            ldTime = "0" + days + "天";
        } else if (days > 9) {
            ldTime = days + "天";
        }
        // A partial hour left rounds up to the next full hour
        if (between > 0) {
            hours++;
            if (hours > 0 && hours < 10)
                ldTime = ldTime + "0" + hours + "小时";
            else
                ldTime = ldTime + hours + "小时";
        }
        return ldTime;
    }

    /**
     * Builds a filled label chip with white 10 sp text on the label's bgcolor. It uses the palette
     * color for the label's index instead when bgcolor is empty or fails to parse.
     */
    private View createBTTagView(GameInfoVo.GameLabelsBean data, int position) {
        TextView textView = new TextView(mContext);
        textView.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        textView.setTextSize(10);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(data.getLabel_name());
        textView.setGravity(Gravity.CENTER);
        GradientDrawable myGrad = new GradientDrawable();
        if (TextUtils.isEmpty(data.getBgcolor())) {
            textView.setTextColor(Color.WHITE);
            myGrad.setColor(Color.parseColor(getColor(position)));
        } else {
            try {
                textView.setTextColor(Color.WHITE);
                myGrad.setColor(Color.parseColor(data.getBgcolor()));
            } catch (Exception e) {
                e.printStackTrace();
                myGrad.setColor(Color.parseColor(getColor(position)));
            }
        }
        // The radius is in raw pixels, not scaled by density like the padding.
        myGrad.setCornerRadius(4);
        textView.setBackground(myGrad);
        return textView;
    }

    /**
     * Looks up each row view once by id from the item view, so every bind reuses the same
     * references.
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
        private TextView mTvGameType;
        private LinearLayout mLlGameTagContainer;
        private TextView mTvGameIntro;
        private TextView mTvGameDetail;
        private View mViewBottomLine;
        private ImageView mIvCoupon;
        private TextView mTvDiscount1;
        private TextView mTvIntro1;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlRootview = (LinearLayout) itemView.findViewById(R.id.ll_rootview);
            mGameIconIV = (ImageView) itemView.findViewById(R.id.gameIconIV);
            mIvSpeedTag = (ImageView) itemView.findViewById(R.id.iv_speed_tag);
            mTvGameName = (TextView) itemView.findViewById(R.id.tv_game_name);
            mTvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            mTvGameBtType = (TextView) itemView.findViewById(R.id.tv_game_bt_type);
            mFlexBoxLayout = (FlexboxLayout) itemView.findViewById(R.id.flex_box_layout);
            mLlGameDiscount = (LinearLayout) itemView.findViewById(R.id.ll_game_discount);
            mTvGameType = (TextView) itemView.findViewById(R.id.tv_game_type);
            mLlGameTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_game_tag_container);
            mTvGameIntro = (TextView) itemView.findViewById(R.id.tv_game_intro);
            mTvGameDetail = (TextView) itemView.findViewById(R.id.tv_game_detail);
            mViewBottomLine = (View) itemView.findViewById(R.id.view_bottom_line);
            mIvCoupon = itemView.findViewById(R.id.ivCoupon);
            mTvDiscount1 = itemView.findViewById(R.id.tvDiscount1);
            mTvIntro1 = itemView.findViewById(R.id.tvIntro1);
        }
    }
}
