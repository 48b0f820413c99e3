/*
 * Binds one game entry to a list row and splits on game type. Type 1 shows a coloured first-label
 * tag, a genre line and filled label chips in a flex box. Other types show a discount badge, size
 * and genre with a divider, outlined label chips and a summary. For types other than 3, the action
 * button gets a download listener stored in the view's tag and registered with
 * OneKeyDownloadHelper, so its progress text can follow the game across rebinds. The name's max
 * width then shrinks by whatever width the visible tag reserves.
 */
package com.sy277.app1.core.view.game.holder;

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
import com.lzy.okgo.model.Progress;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import screen.ScreenUtils;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.glide.GlideUtils;
import com.sy277.v24.HolderDL;
import com.sy277.v24.OneKeyDownloadHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class GameFirstNormalItemHolder extends AbsItemHolder<GameInfoVo, GameFirstNormalItemHolder.ViewHolder> {
    //游戏名称最大宽度(dp)
    protected int gameNameMaxWidth = 165 + 29;
    /**
     * Field initializers run after the super constructor, so mContext is already set when density
     * and colorList are read.
     */
    private float density = ScreenUtils.getScreenDensity(mContext);
    protected List<String> colorList = Arrays.asList(mContext.getResources().getStringArray(R.array.color_list));

    public GameFirstNormalItemHolder(Context context) {
        super(context);
    }

    /**
     * Positions past the end wrap around the palette. With 5 colours, position 7 gives index 2.
     * The palette must be non-empty, since a size of 0 makes the modulo throw.
     */
    public String getColor(int position) {
        if (position < colorList.size()) {
            return colorList.get(position);
        } else {
            int index = position % colorList.size();
            return colorList.get(index);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_first_normal;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameInfoVo vo) {
        GlideUtils.loadRoundImage(mContext, vo.getGameicon(), holder.mGameIconIV);
        int game_type = vo.getGame_type();
        holder.mLlRootview.setVisibility(View.VISIBLE);
        holder.mLlRootview.setOnClickListener(v -> {
            // Tapping the row opens the game detail page for this game's id and type.
            FragmentHolderActivity.startFragmentInActivity((Context) mContext, (SupportFragment) GameDetailInfoFragment.newInstance(vo.getGameid(), vo.getGame_type()));
        });

        String name = vo.getGamename();
        holder.mTvGameName.setText(name);
        holder.mTvTag.setVisibility(View.VISIBLE);
        int tagWidth = 0;
        if (game_type == 1) {
            holder.mIvSpeedTag.setVisibility(View.GONE);
            if (vo.getFirst_label() != null) {
                int color;
                String label_name;
                // parseColor throws on a malformed or null colour string. The catch then hides the
                // tag and reserves no width for it.
                try {
                    color = Color.parseColor(vo.getFirst_label().getBgcolor());
                    label_name = vo.getFirst_label().getLabel_name();
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(density * 24);
                    drawable.setStroke((int) (density * 0.5),color);
                    holder.mTvTag.setBackground(drawable);
                    holder.mTvTag.setText(label_name);
                    holder.mTvTag.setPadding((int) (density * 4), (int) (density * 1), (int) (density * 4), (int) (density * 1));
                    holder.mTvTag.setTextColor(color);
                    holder.mTvTag.setVisibility(View.VISIBLE);
                    // Reserved width in dp, subtracted from gameNameMaxWidth at the end of the
                    // bind.
                    tagWidth = 60;
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.mTvTag.setVisibility(View.GONE);
                    tagWidth = 0;
                }

            } else {
                holder.mTvTag.setVisibility(View.GONE);
            }
            holder.mTvGameBtType.setVisibility(View.VISIBLE);
            holder.mTvGameBtType.setText(vo.getGenre_str());
            holder.mLlGameDiscount.setVisibility(View.GONE);

            holder.mFlexBoxLayout.setVisibility(View.VISIBLE);
            // Clears chips from a previous bind before adding this game's labels. j lets each chip
            // pick its palette fallback colour by index.
            holder.mFlexBoxLayout.removeAllViews();
            int j=0;
            if(vo.getGame_labels()!=null&&vo.getGame_labels().size()>0){
                for (GameInfoVo.GameLabelsBean labelsBean : vo.getGame_labels()) {
                    View view = createBTTagView(labelsBean,j);
                    // Chips are 14dp tall with 3dp top and right margins, so they wrap in the flex
                    // box with even spacing.
                    FlexboxLayout.LayoutParams labParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, (int) (14 * density));
                    labParams.setMargins(0, (int) (3 * density), (int) (3 * density), 0);
                    view.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
                    holder.mFlexBoxLayout.addView(view, labParams);
                    j++;
                }
            }
        } else {
            holder.mLlGameDiscount.setVisibility(View.VISIBLE);
            holder.mFlexBoxLayout.setVisibility(View.GONE);
            holder.mTvGameBtType.setVisibility(View.GONE);
            holder.mTvGameSize.setVisibility(View.VISIBLE);
            holder.mTvGameSize.setText(vo.getClient_size() + "M");
            holder.mTvGameType.setVisibility(View.VISIBLE);
            holder.mTvGameType.setText(vo.getGenre_str());
            holder.mViewMidLine.setVisibility(View.VISIBLE);

            // showDiscount drives the badge: 0 hides it, 1 shows the regular discount on solid
            // orange-red, 2 shows the flash discount on a left-to-right purple gradient. Any other
            // value hides it again after tagWidth is set, which is harmless because the final
            // width check also looks at visibility.
            if (vo.showDiscount() == 0) {//隐藏打折
                holder.mTvTag.setVisibility(View.GONE);
            } else {
                holder.mTvTag.setVisibility(View.VISIBLE);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(density * 24);
                tagWidth = 40;
                holder.mTvTag.setPadding((int) (density * 4), (int) (density * 1), (int) (density * 4), (int) (density * 1));
                holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                if (vo.showDiscount() == 1) {//常规打折
                    holder.mTvTag.setText(vo.getDiscount() + getS(R.string.zhe));
                    drawable.setColor(Color.parseColor("#FF3600"));
                } else if (vo.showDiscount() == 2) {//限时打折
                    holder.mTvTag.setText(vo.getFlash_discount() + getS(R.string.zhe));
                    drawable.setColors(new int[]{0xffC000FF, 0xffF126D7});
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    holder.mTvTag.setVisibility(View.GONE);
                }
                holder.mTvTag.setBackground(drawable);
            }

            // Type 3 hides both size and the divider; the genre may still be hidden below.
            if (game_type == 3) {//隐藏大小
                holder.mTvGameSize.setVisibility(View.GONE);
                holder.mViewMidLine.setVisibility(View.GONE);
            }

            holder.mLlGameTagContainer.removeAllViews();

            // The first label is appended after the game labels, so it becomes the last chip.
            List<GameInfoVo.GameLabelsBean> normalLabelList = new ArrayList<>();
            normalLabelList.clear();
            if (vo.getGame_labels() != null) {
                normalLabelList.addAll(vo.getGame_labels());
            }
            if (vo.getFirst_label() != null) {
                normalLabelList.add(vo.getFirst_label());
            }
            int normalLabelCount = normalLabelList.size();
            // With three or more chips the genre and divider are hidden to leave room. Type 3 is
            // excluded because its divider is already gone.
            if (normalLabelCount >= 3&&game_type!=3) {//隐藏游戏类型
                holder.mViewMidLine.setVisibility(View.GONE);
                holder.mTvGameType.setVisibility(View.GONE);
            }
            int i = 0;
            for (GameInfoVo.GameLabelsBean labelsBean : normalLabelList) {
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every chip except the last gets a 4dp right margin. For 3 chips that is margins
                // on indices 0 and 1 only.
                tagParams.setMargins(0, 0, i == normalLabelCount - 1 ? 0 : (int) (4 * density), 0);
                tagParams.gravity = Gravity.CENTER_VERTICAL;
                View view = createTagView(labelsBean, i);
                holder.mLlGameTagContainer.addView(view, tagParams);
                i++;
            }
            holder.mTvGameIntro.setText(vo.getGame_summary());
        }

        holder.mTvGameDetail.setText(getS(R.string.xiazai));
        // A reused row may still carry the download listener from an earlier game. Unbinding its
        // text view and clearing the tag stops it from rewriting this button.
        if (game_type == 3) {
            holder.mTvGameDetail.setOnClickListener(null);
            Object oldDl = holder.mTvGameDetail.getTag(R.id.tv_game_detail);
            if (oldDl instanceof HolderDL) {
                ((HolderDL) oldDl).bindText(null);
            }
            holder.mTvGameDetail.setTag(R.id.tv_game_detail, null);
            holder.mTvGameDetail.setText(getS(R.string.kaishi));
        } else {
            // The listener is kept in the view tag so a later type 3 bind can find and unbind it.
            // It is also registered under the game id so getDownloadListener can reuse it later.
            HolderDL dl = getDownloadListener(vo.getGameid(), holder.mTvGameDetail);
            holder.mTvGameDetail.setTag(R.id.tv_game_detail, dl);
            OneKeyDownloadHelper.INSTANCE.addDl(vo.getGameid(), dl);
            holder.mTvGameDetail.setOnClickListener(v -> {
                OneKeyDownloadHelper.INSTANCE.clickDownload(mContext, vo, dl);
            });
            OneKeyDownloadHelper.INSTANCE.resumeState(holder.mTvGameDetail, vo, dl);
        }

        //优惠券
        if (vo.isHasCoupon()) {
            holder.mIvCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCoupon.setVisibility(View.GONE);
        }
        // For example, a visible type 1 tag leaves 194 - 60 = 134dp, which is 402px at density 3.
        // A hidden tag keeps the full 194dp.
        int width = gameNameMaxWidth - (holder.mTvTag.getVisibility() == View.VISIBLE ? tagWidth : 0);
        holder.mTvGameName.setMaxWidth((int) (width * density));
    }

    /**
     * Reuses the listener already held for this game id, rebinding it to the given text view.
     * Otherwise it creates a new one keyed by the id as a string; the caller registers that new
     * listener.
     */
    private HolderDL getDownloadListener(int gameId, TextView tv) {
        HolderDL dl = OneKeyDownloadHelper.INSTANCE.getDL(gameId);
        if (dl != null) {
            dl.bindText(tv);
            return dl;
        }
        return new HolderDL("" + gameId, tv) {
            @Override
            public void onStart(Progress progress) {
                freshText("0.0%");
            }

            @Override
            public void onProgress(Progress progress) {
                // count starts at 1, so an unknown total of 0 does not divide by zero. For
                // example, 512 of 1024 bytes shows "50.0%".
                long count = 1;
                if (progress.totalSize > 0) {
                    count = progress.totalSize;
                }
                double net = 100.0 * progress.currentSize / count;
                // A result above 100 is treated as bogus and shown as 0. Exactly 100 switches the
                // label to the install text.
                if (net > 100.00) {
                    net = 0;
                }
                if (net != 100) {
                    freshText(String.format("%.1f", net) + "%");
                } else {
                    freshText("安装");
                }
            }

            @Override
            public void onFinish(File file, Progress progress) {
                // The label shows the open text if the game is already installed and the install
                // text otherwise; install is called with the file either way.
                if (OneKeyDownloadHelper.INSTANCE.checkInstalled(gameId, null, null)) {
                    freshText("打开");
                } else {
                    freshText("安装");
                }
                OneKeyDownloadHelper.INSTANCE.install(file, progress);
            }

            // Errors and removals leave the button text as it was.
            @Override
            public void onError(Progress progress) {
            }

            @Override
            public void onRemove(Progress progress) {
            }
        };
    }

    /**
     * Looks up every row view once, so binding does no further lookups.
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
        private TextView mTvGameIntro;
        private TextView mTvGameDetail;
        private View mViewBottomLine;
        private ImageView mIvCoupon;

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
            mTvGameSize = (TextView) itemView.findViewById(R.id.tv_game_size);
            mViewMidLine = (View) itemView.findViewById(R.id.view_mid_line);
            mTvGameType = (TextView) itemView.findViewById(R.id.tv_game_type);
            mLlGameTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_game_tag_container);
            mTvGameIntro = (TextView) itemView.findViewById(R.id.tv_game_intro);
            mTvGameDetail = (TextView) itemView.findViewById(R.id.tv_game_detail);
            mViewBottomLine = (View) itemView.findViewById(R.id.view_bottom_line);
            mIvCoupon = (ImageView) itemView.findViewById(R.id.ivCoupon);
        }
    }

    /**
     * Builds an outlined chip with a white fill and 2dp corners. Its colour comes from the label's
     * bgcolor, or from the palette by index when bgcolor is empty or fails to parse. Text and
     * stroke share that colour.
     */
    private View createTagView(GameInfoVo.GameLabelsBean labelsBean, int index) {
        TextView textView = new TextView(mContext);
        textView.setPadding((int) (density * 4), (int) (density * 1), (int) (4 * density), (int) (1 * density));
        textView.setTextSize(10);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(labelsBean.getLabel_name());
        textView.setSingleLine(true);
        GradientDrawable shape = new GradientDrawable();
        int strokeWidth = (int) (1 * density);
        int tagColor;
        if (TextUtils.isEmpty(labelsBean.getBgcolor())) {
            tagColor = Color.parseColor(getColor(index));
            shape.setStroke(strokeWidth, tagColor);
        } else {
            try {
                tagColor = Color.parseColor(labelsBean.getBgcolor());
                shape.setStroke(strokeWidth, tagColor);
            } catch (Exception e) {
                e.printStackTrace();
                tagColor = Color.parseColor(getColor(index));
                shape.setStroke(strokeWidth, tagColor);
            }
        }
        shape.setColor(Color.parseColor("#FFFFFF"));
        shape.setCornerRadius(2 * density);
        textView.setBackground(shape);
        textView.setTextColor(tagColor);

        return textView;
    }

    /**
     * Builds a filled chip for the type 1 layout. With no bgcolor, the fill is the palette colour
     * by index and the text is white. Otherwise the text takes bgcolor and the fill is the same
     * colour with alpha 1A inserted after '#', so "#FF3600" becomes "#1AFF3600", about 10%
     * opacity.
     */
    private View createBTTagView(GameInfoVo.GameLabelsBean labelsBean, int i) {
        TextView textView = new TextView(mContext);
        textView.setPadding((int) (density * 4), (int) (density * 1), (int) (density * 4), (int) (density * 1));
        textView.setTextSize(10);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(labelsBean.getLabel_name());
        textView.setGravity(Gravity.CENTER);

        GradientDrawable drawable = new GradientDrawable();
        if (TextUtils.isEmpty(labelsBean.getBgcolor())) {
            drawable.setColor(Color.parseColor(getColor(i)));
            textView.setTextColor(Color.WHITE);
        } else {
            try {
                textView.setTextColor(Color.parseColor(labelsBean.getBgcolor()));
                drawable.setColor(Color.parseColor(labelsBean.getBgcolor().replace("#", "#1A")));
            } catch (Exception e) {
                e.printStackTrace();
                drawable.setColor(Color.parseColor(getColor(i)));
            }
        }
        // The corner radius is 4 raw pixels, not scaled by density as the 2dp corners in
        // createTagView are.
        drawable.setCornerRadius(4);
        textView.setBackground(drawable);
        return textView;
    }
}
