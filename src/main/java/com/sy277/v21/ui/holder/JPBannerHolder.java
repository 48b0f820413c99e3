/*
 * Binds a BannerListVo to a square image carousel with a page indicator. onBindViewHolder fixes
 * the banner height from the screen width and adds a top margin. It then hands the model's data
 * list straight to ImageAdapter with a gallery effect and advances the indicator on each page
 * change. Clicks pass the clicked entry's jump info to appJump. onViewAttachedToWindow gives the
 * row full span in a staggered grid.
 */
package com.sy277.v21.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.banner.BannerListVo;
import com.sy277.app.core.data.model.banner.BannerVo;
import com.sy277.app1.core.view.main.ImageAdapter;
import com.sy277.v21.ui.widget.IndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

public class JPBannerHolder extends BaseItemHolder<BannerListVo, JPBannerHolder.ViewHolder> {
    private int mGameType;

    public JPBannerHolder(Context context, int gameType) {
        super(context);
        mGameType = gameType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jp_common_banner_view;
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, BannerListVo model) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, at density 3 this is 162px, so a 1080px-wide screen gets a 918px-tall
        // banner.
        int padding = SizeUtils.dp2px(54f);
        // square banner: height equals the width minus the horizontal padding
        int bannerHeight = screenWidth - padding;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bannerHeight
        );
        // New params replace the old ones on every bind, so the 10dp top gap is set fresh each
        // time rather than accumulating.
        params.setMargins(0, SizeUtils.dp2px(10f), 0, 0);
        holder.mBannerView.setLayoutParams(params);

        // Null or empty data returns after sizing only, so the indicator, adapter and listeners
        // stay as an earlier bind left them.
        if (model.getData() == null || model.getData().isEmpty()) {
            return;
        }
        // The indicator is sized to the page count before the banner starts, so the positions
        // given to updateIndex stay within it.
        holder.indicatorView.setData(model.getData().size());
        // The adapter and the click listener both read the same model.getData() list, so a click
        // position matches the page shown.
        holder.mBannerView.addBannerLifecycleObserver(_mFragment)
                .setBannerGalleryEffect(15, 12)
                .setAdapter(new ImageAdapter(model.getData()))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        holder.indicatorView.updateIndex(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .start();
        // The list is read when the click happens, and the cast to BannerVo sits inside the try. A
        // non-BannerVo element, an out-of-range position or a failure in appJump is printed rather
        // than thrown.
        holder.mBannerView.setOnBannerListener((data, position) -> {
            try {
                BannerVo bannerVo = (BannerVo) model.getData().get(position);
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
        // Full span applies only under a StaggeredGridLayoutManager; other layout managers leave
        // the row unchanged.
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * Holds the banner and the indicator, found by id in the inflated layout.
     */
    static class ViewHolder extends AbsHolder {
        private Banner mBannerView;
        private IndicatorView indicatorView;

        ViewHolder(View itemView) {
            super(itemView);
            mBannerView = findViewById(R.id.banner);
            indicatorView = findViewById(R.id.indicator);
        }
    }

}
