/*
 * Binds a list of banner entries to an image carousel in a recycler list item. Binding sizes the
 * carousel from the screen width, then starts it with an image adapter and a circle indicator. A
 * tap on a page passes that entry's jump info to appJump. Under a staggered grid the item spans
 * every column.
 */
package com.sy277.app.widget.banner;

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
import com.sy277.app.core.data.model.banner.BannerListVo;
import com.sy277.app.core.data.model.banner.BannerVo;
import com.sy277.app1.core.view.main.ImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class BannerItemView extends BaseItemHolder<BannerListVo, BannerItemView.ViewHolder> {
    private int mGameType;

    public BannerItemView(Context context, int gameType) {
        super(context);
        this.mGameType = gameType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.common_banner_view;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, BannerListVo vo) {
        int w = ScreenUtils.getScreenWidth();
        int padding = SizeUtils.dp2px(14) * 2;
        int nw = w - padding;
        // Height keeps a 750:326 aspect over the screen width less 14dp on each side. For example,
        // a 1080px screen at density 3 gives nw = 1080 - 84 = 996 and nh = 996 * 326 / 750 = 432,
        // using integer division.
        int nh = nw * 326 / 750;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, nh);
        holder.mBannerView.setLayoutParams(params);

        Banner mBannerView = holder.mBannerView;
        // Size is applied before this check, so a null or empty list still leaves the carousel at
        // full height, but with no adapter, indicator or click listener.
        if (vo.getData() == null || vo.getData().isEmpty()) return;
        mBannerView.addBannerLifecycleObserver(_mFragment)//添加生命周期观察者
                .setAdapter(new ImageAdapter(vo.getData()))
                .setIndicator(new CircleIndicator(mContext))
                .start();
        mBannerView.setOnBannerListener((banner, i) -> {
            try{
                // i is the page index into the same list the adapter was built from. A failed cast
                // or an out-of-range index is caught and only logged.
                BannerVo bannerVo = (BannerVo) vo.getData().get(i);
                if(bannerVo!=null){
                    String json = bannerVo.getJumpInfo();
                    appJump(json);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Only staggered-grid params are changed, so the banner fills the whole row instead of one
        // column.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            sp.setFullSpan(true);
        }
    }

    static class ViewHolder extends AbsHolder {
        private Banner mBannerView;

        ViewHolder(View itemView) {
            super(itemView);
            mBannerView = findViewById(R.id.banner);
        }
    }
}
