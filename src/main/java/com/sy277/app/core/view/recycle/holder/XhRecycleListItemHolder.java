/*
 * Binds one game card in the recycle list: icon, name and ratio on a top area with a custom
 * background, followed by one inflated row per entry in the game's xh_list. Tapping a row passes
 * both the game and that row's item to XhRecycleMainFragment.onRecycleItemClick, but only when the
 * holder's fragment is of that type.
 */
package com.sy277.app.core.view.recycle.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.recycle.XhGameRecycleVo;
import com.sy277.app.core.data.model.recycle.XhRecycleItemVo;
import com.sy277.app.core.view.recycle.XhRecycleMainFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

public class XhRecycleListItemHolder extends BaseItemHolder<XhGameRecycleVo, XhRecycleListItemHolder.ViewHolder> {

    /**
     * Screen density, read once in the constructor and used to turn corner radii from dp into
     * pixels.
     */
    private float cornerUnit = 0f;

    public XhRecycleListItemHolder(Context context) {
        super(context);

        cornerUnit = DensityUtil.getDensity(mContext);
    }

    /**
     * The row is inflated with a null parent, so the root layout params from its XML are not
     * applied, and addView gives it the container's defaults. The click listener captures both the
     * game and the item, so the callback knows which game the row belongs to.
     */
    private View createItemView(XhGameRecycleVo gameRecycleVo, XhRecycleItemVo xhGameVo) {
        View recycleItem = LayoutInflater.from(mContext).inflate(R.layout.item_game_xh_recycle_list, null);
        //小号账号
        TextView accountText = recycleItem.findViewById(R.id.tv_xh_account);
        //实际充值
        TextView realRechargeText = recycleItem.findViewById(R.id.tv_xh_recharge);
        //回收价格
        TextView recycledPrice = recycleItem.findViewById(R.id.tv_xh_recycle_price);

        accountText.setText(xhGameVo.getXh_showname());
        realRechargeText.setText(getS(R.string.shijichongzhimao) + xhGameVo.getRmb_total() + getS(R.string.yuan));
        recycledPrice.setText(xhGameVo.getRecycle_gold());
        recycleItem.setOnClickListener(v -> onItemClick(gameRecycleVo, xhGameVo, v));

        return recycleItem;
    }

    private void onItemClick(XhGameRecycleVo gameRecycleVo, XhRecycleItemVo xhRecycleItemVo, View v) {
        if (this.mFragment != null && this.mFragment instanceof XhRecycleMainFragment) {
            ((XhRecycleMainFragment) this.mFragment).onRecycleItemClick(gameRecycleVo, xhRecycleItemVo);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull XhGameRecycleVo vo) {
        // Holders are reused, so rows from the previous binding are removed before new ones are
        // added. Without this, rows would pile up on every rebind.
        holder.accountContainer.removeAllViews();

        ImageLoader.load(mContext, vo.getGameicon(), holder.iconView);
        //游戏名称
        holder.nameText.setText(vo.getGamename());
        //回收比例
        holder.rateText.setText(getS(R.string.huishoubilimao) + vo.getRecycle_ratio());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(mContext, R.color.color_fff8f1));
        // 5 dp in pixels; for example, density 3 gives 15 px.
        float radius = cornerUnit * 5;
        // Pairs of x/y radii for top-left, top-right, bottom-right and bottom-left, so only the
        // right-hand corners are rounded.
        float[] radiusArray = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        drawable.setCornerRadii(radiusArray);
        holder.topLayout.setBackground(drawable);

        // A null list leaves the container empty. Otherwise each item gets its own freshly
        // inflated row.
        if (vo.getXh_list() != null) {
            for (int i = 0; i < vo.getXh_list().size(); i++) {
                XhRecycleItemVo xhRecycleItemVo = vo.getXh_list().get(i);
                View child = createItemView(vo, xhRecycleItemVo);
                holder.accountContainer.addView(child);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_xh_recycle;
    }

    public class ViewHolder extends AbsHolder {
        //游戏图标
        private ImageView iconView;
        //游戏名称
        private TextView nameText;
        //回收比例
        private TextView rateText;
        //列表容器
        private LinearLayout accountContainer;
        //顶部背景容器
        private RelativeLayout topLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            iconView = findView(R.id.iv_game_icon);
            nameText = findView(R.id.tv_game_name);
            rateText = findView(R.id.tv_xh_recycle_rate);
            accountContainer = findView(R.id.ll_list_xh_account);
            topLayout = findView(R.id.ll_xh_recycle_top);
        }
    }
}
