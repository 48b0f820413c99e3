/*
 * Feeds a banner carousel in which each BannerVo becomes one full-size ImageView. The picture is
 * fetched by URL through GlideUtils, with rounded corners and a placeholder shown while it loads.
 * Holders are built in code, so no layout resource is inflated.
 */
package com.sy277.app1.core.view.main;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sy277.app.R;
import com.sy277.app.core.data.model.banner.BannerVo;
import com.sy277.app.glide.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerVo, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<BannerVo> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view fills the banner page, and center-crop scales the picture to cover it, trimming
        // any overflow instead of letterboxing.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerVo data, int position, int size) {
        GlideUtils.loadRoundImage(holder.itemView.getContext(),data.getPic(),holder.imageView, R.mipmap.img_placeholder_v_1,10);
    }

    /**
     * Keeps the item view typed as ImageView, so binding needs no cast or lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
