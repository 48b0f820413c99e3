/*
 * Shows one saved game as a list row: name, icon, type name, genre, an optional discount badge,
 * label chips and an online or delisted status area. bindData resets the visibility, children and
 * listeners it touches on every call, so a reused row does not keep state from the previous game.
 * initView reads the host fragment from the item view's tag, and removeFavourite later uses it. A
 * tap opens the game's details only while the game is online. A long press always offers removal
 * through a confirm dialog.
 */
package com.sy277.app.core.view.user.welfare.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.view.user.welfare.MyFavouriteGameListFragment;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class FavouriteGameItemHolder extends BaseItemHolder<GameInfoVo, FavouriteGameItemHolder.ViewHolder> {

    /**
     * Host fragment taken from the item view's R.id.tag_sub_fragment tag in initView. It stays
     * null until then, and removeFavourite ignores it unless it is a MyFavouriteGameListFragment.
     */
    BaseFragment fragment;
    /**
     * Screen density factor used to turn dp values into pixels. For example, 4 * density at
     * density 3.0 gives 12 px; the int casts truncate any fraction.
     */
    private float density;

    public FavouriteGameItemHolder(Context c) {
        super(c);
        density = DensityUtil.getDensity(c);
    }

    /**
     * 跳转详情
     */
    private void goDetail(GameInfoVo item, View v) {
        // mFragment comes from the base holder; when it is null the tap does nothing. Both the
        // game id and the game type are passed on.
        if (mFragment != null) {
            mFragment.goGameDetail(item.getGameid(), item.getGame_type());
        }
    }

    /**
     * Returns true so the long press counts as consumed and is not also handled as a click.
     * Removal happens only from the positive button.
     */
    private boolean showRemoveDialog(GameInfoVo item, View v) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.tishi))
                .setMessage(getString(R.string.shifouquxiaoshoucanggaiyouxi))
                .setPositiveButton(getString(R.string.shi), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the removal request, so it is already
                        // closed whatever cancelFavourite then does to the list.
                        dialog.dismiss();
                        removeFavourite(item);
                    }
                }).setNegativeButton(getString(R.string.fou), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        return true;
    }

    /**
     * 移除游戏
     */
    private void removeFavourite(GameInfoVo item) {
        // Any other host, or no host, makes removal a silent no-op.
        if (fragment != null && fragment instanceof MyFavouriteGameListFragment) {
            ((MyFavouriteGameListFragment) fragment).cancelFavourite(item.getGameid());
        }
    }
    /**
     * Builds one label chip: white fill, 2dp corners, and a 1dp border with text in the label's
     * bgcolor. If parsing that colour throws for any reason (for example a malformed string), the
     * stack trace is printed and R.color.color_main is used for both border and text.
     */
    private View createLabelView(GameInfoVo.GameLabelsBean bean) {
        TextView textView = new TextView(mContext);
        // Padding is 4dp left and right and 1dp top and bottom. Font padding is turned off so the
        // chip stays tight around its single line of 10 sp text.
        textView.setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        textView.setTextSize(10);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setText(bean.getLabel_name());
        textView.setSingleLine(true);
        GradientDrawable gradientDrawable = new GradientDrawable();
        int borderWidth = (int) (1 * density);
        int labelColor;
        try {
            labelColor = Color.parseColor(bean.getBgcolor());
            gradientDrawable.setStroke(borderWidth, labelColor);
        } catch (Exception ex) {
            ex.printStackTrace();
            labelColor = ContextCompat.getColor(mContext, R.color.color_main);
            gradientDrawable.setStroke(borderWidth, labelColor);
        }
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        gradientDrawable.setCornerRadius(2 * density);
        textView.setBackground(gradientDrawable);
        textView.setTextColor(labelColor);
        return textView;
    }


    /**
     * Fills the row in fixed order: name and icon, type and genre, discount badge, label chips,
     * then the status and detail button with the click listeners.
     */
    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameInfoVo item) {
        String name = item.getGamename();
        holder.gameName.setText(name);
        ImageLoader.load(mContext, item.getGameicon(), holder.gameIcon);
        //大小+类型
        holder.discountLayout.setVisibility(View.VISIBLE);
        holder.sizeText.setVisibility(View.VISIBLE);
        holder.sizeText.setText(item.getGame_type_name());
        //类型
        holder.typeText.setText(item.getGenre_str());
        //折扣
        int type = item.getGame_type();
        // Game type 1 never shows a badge. For other types, showDiscount() picks the badge: 0
        // hides it; 2 shows the flash discount on a left-to-right purple gradient; 1 shows the
        // normal discount, or the flash discount when is_flash is 1, on solid red-orange; any
        // other value hides it.
        if (type == 1) {
            holder.discountText.setVisibility(View.GONE);
        } else {
            if (item.showDiscount() == 0) {
                holder.discountText.setVisibility(View.GONE);
            } else {
                holder.discountText.setVisibility(View.VISIBLE);
                holder.discountText.setPadding((int) (6 * density), (int) (1 * density), (int) (6 * density), (int) (1 * density));
                holder.discountText.setTextColor(Color.parseColor("#FFFFFF"));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // A 24dp radius is far larger than the badge's height, so the ends come out fully
                // rounded.
                gradientDrawable.setCornerRadius(24 * density);
                if(item.showDiscount() == 2){
                    holder.discountText.setText(item.getFlash_discount()+getString(R.string.zhe));
                    gradientDrawable.setColors(new int[]{
                            Color.parseColor("#C000FF"),
                            Color.parseColor("#F126D7")
                    });
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                }else
                if (item.showDiscount() == 1) {
                    holder.discountText.setText(item.getDiscount()+getString(R.string.zhe));
                    if(item.getIs_flash() == 1)holder.discountText.setText(item.getFlash_discount()+getString(R.string.zhe));
                    gradientDrawable.setColor(Color.parseColor("#FF3600"));
                }else {
                    holder.discountText.setVisibility(View.GONE);
                }
                holder.discountText.setBackground(gradientDrawable);
            }
        }
        //标签
        List<GameInfoVo.GameLabelsBean> labels = new ArrayList<>();
        if (item.getGame_labels() != null) {
            labels.addAll(item.getGame_labels());
        }
        if (item.getFirst_label() != null) {
            labels.add(item.getFirst_label());
        }
        // Old chips are cleared, and the divider and genre text are made visible again, before the
        // count is checked. Otherwise a row first bound with three labels would keep the genre
        // hidden.
        holder.tagContainer.removeAllViews();
        holder.midLine.setVisibility(View.VISIBLE);
        holder.typeText.setVisibility(View.VISIBLE);
        if (labels.size() > 0) {
            // Two labels keep the genre and divider visible; three or more hide both, so only the
            // chips remain on that line.
            if (labels.size() >= 3) {
                holder.midLine.setVisibility(View.GONE);
                holder.typeText.setVisibility(View.GONE);
            }
            for (GameInfoVo.GameLabelsBean labelsBean : labels) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 4dp right margin to separate it from the next one.
                layoutParams.setMargins(0, 0, (int) (4 * density), 0);
                View labelTag = createLabelView(labelsBean);
                holder.tagContainer.addView(labelTag, layoutParams);
            }
        }
        //状态
        if (item.isGameOnline()) {
            int play_count = item.getPlay_count();
            String numberStr = ClipboardUtils.formatCount(play_count);
            String text = getString(R.string.you3)+numberStr+getString(R.string.renwanguogaiyouxi);
            SpannableString ss = new SpannableString(text);
            int leftIndex = 1, rightIndex = leftIndex + numberStr.length();
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_main)), leftIndex, rightIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.introText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.introText.setText(getString(R.string.duorentuijian));
            holder.introText.setCompoundDrawablePadding((int) (6 * density));
            holder.introText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_item_mygame), null, null, null);
            holder.introText.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(12 * density);
            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
            gradientDrawable.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_main));
            holder.detailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.detailText.setText(getString(R.string.xiangqing));
            holder.detailText.setBackground(gradientDrawable);
            // The detail frame is fixed at 52 by 22 dp and centred, the same in both branches.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (52 * density), (int) (22 * density));
            layoutParams.gravity = Gravity.CENTER;
            holder.detailLayout.setLayoutParams(layoutParams);

            holder.llRootView.setOnClickListener(v -> goDetail(item, v));
        } else {
            // Delisted games get red text with no icon and 0 padding, and a grey detail button.
            holder.introText.setText(getString(R.string.yixiajia));
            holder.introText.setCompoundDrawablePadding((int) (0 * density));
            holder.introText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.introText.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(12 * density);
            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.white));
            gradientDrawable.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_cccccc));
            holder.detailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (52 * density), (int) (22 * density));
            layoutParams.gravity = Gravity.CENTER;
            holder.detailLayout.setLayoutParams(layoutParams);
            holder.detailText.setText(getString(R.string.xiangqing));
            holder.detailText.setBackground(gradientDrawable);
            // The tap listener is cleared so a reused row cannot open details for a delisted game.
            holder.llRootView.setOnClickListener(null);
        }
        // Set in both states, so a delisted game can still be removed from favourites.
        holder.llRootView.setOnLongClickListener(v -> showRemoveDialog(item, v));
    }



    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favourite_game;
    }

    /**
     * The superclass runs first. A tag that is not a BaseFragment makes the cast throw
     * ClassCastException; a missing tag leaves the field null.
     */
    @Override
    protected void initView(View v) {
        super.initView(v);
        fragment = (BaseFragment) v.getTag(R.id.tag_sub_fragment);
    }

    /**
     * Looks up each child view once per row view, so bindData only sets values.
     */
    public class ViewHolder extends AbsHolder {
        private LinearLayout llRootView;
        private ImageView gameIcon;
        private TextView gameName;
        private TextView discountText;
        private LinearLayout discountLayout;
        private TextView sizeText;
        private View midLine;
        private TextView typeText;
        private LinearLayout tagContainer;
        private TextView introText;
        private FrameLayout detailLayout;
        private TextView detailText;

        public ViewHolder(View itemView) {
            super(itemView);
            llRootView = findViewById(R.id.ll_rootview);
            gameIcon = findViewById(R.id.gameIconIV);
            ImageView iv_speed_tag = findViewById(R.id.iv_speed_tag);
            gameName = findViewById(R.id.tv_game_name);
            discountText = findViewById(R.id.tv_tag);
            TextView tv_game_bt_type = findViewById(R.id.tv_game_bt_type);
            FlexboxLayout onsaleLayout = findViewById(R.id.flex_box_layout);
            discountLayout = findViewById(R.id.ll_game_discount);
            sizeText = findViewById(R.id.tv_game_size);
            midLine = findViewById(R.id.view_mid_line);
            typeText = findViewById(R.id.tv_game_type);
            tagContainer = findViewById(R.id.ll_game_tag_container);
            introText = findViewById(R.id.tv_game_intro);
            detailLayout = findViewById(R.id.fl_game_detail);
            detailText = findViewById(R.id.tv_game_detail);

        }

    }

}
