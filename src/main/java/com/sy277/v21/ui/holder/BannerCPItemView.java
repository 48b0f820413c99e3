/*
 * Binds a CP recommendation item to an image carousel with a page indicator. onBindViewHolder
 * sizes the banner from the screen width and copies each Slider2 entry's picture and jump fields
 * into a BannerVo list. That one list feeds both the ImageAdapter and the click listener, and page
 * changes move the indicator. onViewAttachedToWindow makes the row span every column when it sits
 * in a staggered grid.
 */
package com.sy277.v21.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.banner.BannerVo;
import com.sy277.app1.core.view.main.ImageAdapter;
import com.sy277.app1.model.main.recommend.CP;
import com.sy277.app1.model.main.recommend.Slider2;
import com.sy277.v21.ui.widget.IndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class BannerCPItemView extends BaseItemHolder<CP, BannerCPItemView.ViewHolder> {
    private int mGameType;

    public BannerCPItemView(Context context, int gameType) {
        super(context);
        mGameType = gameType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cp_common_banner_view;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CP model) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // The banner is 30dp narrower than the screen. For example, a 1080px screen at density 3
        // gives 1080 - 90 = 990px.
        int bannerWidth = screenWidth - SizeUtils.dp2px(30f);

        // banner keeps a 710:130 width-to-height ratio
        int bannerHeight = bannerWidth * 130 / 710;

        // Only the height is fixed here; the width still matches the parent, so the ratio above
        // governs height alone.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bannerHeight
        );
        holder.mBannerView.setLayoutParams(params);

        // A fresh list is built on every bind. The click listener below captures it, so a click's
        // position indexes the same entries the adapter displays.
        List<BannerVo> bannerList = new ArrayList<>();
        if (model.getData() != null) {
            for (Slider2 slider2 : model.getData()) {
                BannerVo bannerVo = new BannerVo();
                bannerVo.setPic(slider2.getPic());
                bannerVo.setPage_type(slider2.getPage_type());
                bannerVo.setGame_type(slider2.getGame_type());
                bannerVo.setJump_target(slider2.getJump_target());
                bannerVo.setParam(slider2.getParam());
                bannerList.add(bannerVo);
            }
        }
        // With no entries the method returns right after sizing, and the indicator, adapter and
        // listeners keep whatever an earlier bind set.
        if (model.getData() == null || model.getData().isEmpty()) {
            return;
        }
        // The indicator is given the page count before the banner starts, so the positions later
        // passed to updateIndex fall within it.
        holder.mIndicator.setData(bannerList.size());
        holder.mBannerView.addBannerLifecycleObserver(_mFragment)
                .setAdapter(new ImageAdapter(bannerList))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        holder.mIndicator.updateIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .start();
        // The position reported by the banner indexes bannerList. Any exception, such as an
        // out-of-range index or a failure inside appJump, is printed instead of propagating.
        holder.mBannerView.setOnBannerListener((data, position) -> {
            try {
                BannerVo bannerVo = bannerList.get(position);
                if (bannerVo != null) {
                    appJump(bannerVo.getJumpInfo());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid params get full span; under other layout managers the check fails
        // and the row is left as it is.
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * Holds the banner and the indicator, looked up by id in the inflated layout.
     */
    static class ViewHolder extends AbsHolder {
        private Banner mBannerView;
        private IndicatorView mIndicator;

        ViewHolder(View itemView) {
            super(itemView);
            mBannerView = findViewById(R.id.banner);
            mIndicator = findViewById(R.id.indicator);
        }
    }
}
