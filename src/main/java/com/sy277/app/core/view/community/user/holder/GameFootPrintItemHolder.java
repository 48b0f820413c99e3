/*
 * Fills one list row from a GameInfoVo. The base class uses getLayoutId and createViewHolder to
 * build the row, then calls bindItem for each item. bindItem works in four steps: it sets the
 * name, icon, type and genre texts, then decides whether to show a discount badge, then builds
 * label chips, and finally styles the intro and detail views by whether the game is online. The
 * density field, read once in the constructor, turns every dp size used here into pixels. A tap on
 * the row either opens the game detail through the fragment or shows a toast.
 */
package com.sy277.app.core.view.community.user.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

public class GameFootPrintItemHolder extends BaseItemHolder<GameInfoVo, GameFootPrintItemHolder.ViewHolder> {

    /**
     * Looks up the row's child views by id once, so bindItem can reach them without searching
     * again. Only the fields are used later; the views kept in locals are looked up but never
     * stored.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout rootView;
        private ImageView gameIcon;
        private TextView gameName;
        private TextView tagView;
        private LinearLayout discountLayout;
        private TextView sizeView;
        private View midLine;
        private TextView typeView;
        private LinearLayout tagContainer;
        private TextView introView;
        private TextView detailView;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = findViewById(R.id.ll_rootview);
            gameIcon = findViewById(R.id.gameIconIV);
            ImageView iv_speed_tag = findViewById(R.id.iv_speed_tag);
            gameName = findViewById(R.id.tv_game_name);
            tagView = findViewById(R.id.tv_tag);
            TextView tv_game_bt_type = findViewById(R.id.tv_game_bt_type);
            FlexboxLayout flex_box_layout = findViewById(R.id.flex_box_layout);
            discountLayout = findViewById(R.id.ll_game_discount);
            sizeView = findViewById(R.id.tv_game_size);
            midLine = findViewById(R.id.view_mid_line);
            typeView = findViewById(R.id.tv_game_type);
            tagContainer = findViewById(R.id.ll_game_tag_container);
            introView = findViewById(R.id.tv_game_intro);
            FrameLayout fl_game_detail = findViewById(R.id.fl_game_detail);
            detailView = findViewById(R.id.tv_game_detail);
        }
    }

    /**
     * Pixels per dp, from DensityUtil. Each (int) (n * density) below turns n dp into pixels and
     * drops the fraction. For example, at density 2.75, 4 dp becomes 11 px and 1 dp becomes 2 px.
     */
    private float density;

    public GameFootPrintItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favourite_game;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Click handler for rows whose game is not online; it shows a fixed string resource as a
     * toast.
     */
    private void showRemindToast(View v) {
        ToastT.show(getString(R.string.gaiyouxiyituichujianghu));
    }

    /**
     * Builds one small outlined chip for a label. The border and the text share a single color,
     * parsed from the label's getBgcolor value.
     */
    private View createLabelView(GameInfoVo.GameLabelsBean item) {
        TextView labelTag = new TextView(mContext);
        labelTag.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        labelTag.setTextSize(10);
        labelTag.setIncludeFontPadding(false);
        labelTag.setGravity(Gravity.CENTER);
        labelTag.setText(item.getLabel_name());
        labelTag.setSingleLine();

        GradientDrawable gd = new GradientDrawable();
        int strokeWidth = (int) (1 * density);
        int labelColor;
        // Color.parseColor throws on a null or malformed string. In that case the chip falls back
        // to color_main, so a bad value from the data cannot break the bind.
        try {
            labelColor = Color.parseColor(item.getBgcolor());
            gd.setStroke(strokeWidth, labelColor);
        } catch (Exception e) {
            e.printStackTrace();
            labelColor = ContextCompat.getColor(mContext, R.color.color_main);
            gd.setStroke(strokeWidth, labelColor);
        }
        // The fill is plain white, so only the border and the text carry the label color.
        gd.setColor(Color.parseColor("#FFFFFF"));
        gd.setCornerRadius(2 * density);

        labelTag.setBackground(gd);
        labelTag.setTextColor(labelColor);
        return labelTag;
    }

    /**
     * Navigation needs the fragment; when mFragment is null the tap does nothing.
     */
    private void goDetail(GameInfoVo item, View v) {
        if (mFragment != null) {
            mFragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    /**
     * Sets every visibility on each bind rather than relying on the layout defaults. Later steps
     * may hide the type text and divider again, which were just shown.
     */
    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull GameInfoVo item) {
        String gameName = item.getGamename();
        holder.gameName.setText(gameName);

        ImageLoader.loadImage(mContext, item.getGameicon(), holder.gameIcon);

        holder.discountLayout.setVisibility(View.VISIBLE);
        holder.sizeView.setVisibility(View.VISIBLE);
        holder.sizeView.setText(item.getGame_type_name());
        holder.typeView.setVisibility(View.VISIBLE);
        holder.typeView.setText(item.getGenre_str());
        holder.midLine.setVisibility(View.VISIBLE);

        // Games of type 1 never get a discount badge; the label block below skips them as well.
        if (item.getGame_type() == 1) {
            holder.tagView.setVisibility(View.GONE);
        } else {
            // showDiscount picks the badge. A value of 0 hides it. A value of 2 shows the flash
            // value on a purple gradient. A value of 1 shows getDiscount on solid red, but the
            // flash value replaces it when getIs_flash is 1. Any other value hides it.
            if (item.showDiscount() == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setPadding((int) (6 * density), (int) (1 * density), (int) (6 * density), (int) (1 * density));
                holder.tagView.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable gd = new GradientDrawable();
                // A 24 dp radius is larger than the badge's half-height, so the ends come out
                // fully rounded.
                gd.setCornerRadius(24 * density);
                if (item.showDiscount() == 2) {
                    holder.tagView.setText(item.getFlash_discount() + getString(R.string.zhe));
                    gd.setColors(new int[]{Color.parseColor("#C000FF"), Color.parseColor("#F126D7")});
                    gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else if (item.showDiscount() == 1) {
                    holder.tagView.setText(item.getDiscount() + getString(R.string.zhe));
                    if (item.getIs_flash() == 1) {
                        holder.tagView.setText(item.getFlash_discount() + getString(R.string.zhe));
                    }
                    gd.setColor(Color.parseColor("#FF3600"));
                } else {
                    holder.tagView.setVisibility(View.GONE);
                }
                holder.tagView.setBackground(gd);
            }
        }

        // Hidden by default; it is shown again only when a game that is not type 1 has at least
        // one label.
        holder.tagContainer.setVisibility(View.GONE);

        if (item.getGame_type() != 1) {
            // Chip order is every entry of game_labels first, then first_label appended at the
            // end; null sources are skipped.
            List<GameInfoVo.GameLabelsBean> list = new ArrayList<>();
            if (item.getGame_labels() != null) {
                list.addAll(item.getGame_labels());
            }

            if (item.getFirst_label() != null) {
                list.add(item.getFirst_label());
            }

            // Clearing the container first keeps chips from an earlier bind from piling up next to
            // the new ones.
            holder.tagContainer.removeAllViews();
            if (list.size() > 0) {
                holder.tagContainer.setVisibility(View.VISIBLE);

                // Three or more chips hide the genre text and its divider to make room. For
                // example, two game_labels plus a first_label give 3 chips, so typeView and
                // midLine go GONE. Two chips leave both visible.
                if (list.size() >= 3) {
                    holder.midLine.setVisibility(View.GONE);
                    holder.typeView.setVisibility(View.GONE);
                }

                for (GameInfoVo.GameLabelsBean gameLabelsBean : list) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 4 dp right margin separates neighbouring chips.
                    lp.setMargins(0, 0, (int) (4 * density), 0);
                    holder.tagContainer.addView(createLabelView(gameLabelsBean), lp);
                }
            }
        }

        // Online games get grey intro text with a play-count icon, a detail button outlined in
        // color_main, and a row tap that opens the detail page.
        if (item.isGameOnline()) {
            holder.introView.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e94));
            String playCount = ClipboardUtils.formatCount(item.getPlay_count());
            String text = getString(R.string.you3) + playCount + getString(R.string.renwanguogaiyouxi);
            SpannableString sp = new SpannableString(text);
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), 1, 1 + playCount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.introView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.introView.setText(getString(R.string.duorentuijian));
            holder.introView.setCompoundDrawablePadding((int) (6 * density));
            holder.introView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_game_play_count), null, null, null);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setCornerRadius(250 * density);
            gd.setColor(ContextCompat.getColor(mContext, R.color.white));
            gd.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_main));
            holder.detailView.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.detailView.setText(getString(R.string.xiangqing));
            holder.detailView.setBackground(gd);

            holder.rootView.setOnClickListener(v -> goDetail(item, v));
        } else {
            // Offline games get red intro text and a grey detail button. The icon and padding that
            // the online branch sets are cleared here, so the row does not keep them from an
            // earlier online bind.
            holder.introView.setText(getString(R.string.yixiajia));
            holder.introView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            holder.introView.setCompoundDrawablePadding(0);
            holder.introView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setCornerRadius(250 * density);
            gd.setColor(ContextCompat.getColor(mContext, R.color.white));
            gd.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_cccccc));
            holder.detailView.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            holder.detailView.setText(getString(R.string.xiangqing));
            holder.detailView.setBackground(gd);

            // Offline rows show the toast instead of opening the detail page.
            holder.rootView.setOnClickListener(v -> showRemindToast(v));
        }
    }
}
