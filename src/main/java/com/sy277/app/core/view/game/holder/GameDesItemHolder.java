/*
 * Builds the game-detail introduction card. It fills a horizontal strip with an optional video
 * cover tile followed by one tile per screenshot, sets the expandable description text, and shows
 * the transfer-game button only when a URL is present. bindData drives the flow: fillPictures
 * clears and rebuilds the strip on every bind using createVideoView and createScreenshotView. Each
 * of those starts an asynchronous Glide bitmap load and resizes its tile to a fixed 240dp height
 * once the bitmap arrives. Screenshot taps open the image preview and button taps open the
 * browser, and both do nothing unless the hosting fragment _mFragment is set.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bd91wan.lysy.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.detail.GameDesVo;
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.widget.expand.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

/**
 * 说明：游戏详情-游戏简介
 */
public class GameDesItemHolder extends BaseItemHolder<GameDesVo, GameDesItemHolder.ViewHolder> {

    /**
     * Screen density read once in the constructor and multiplied by dp values, e.g. the 8dp tile
     * gap at density 3.0 becomes 24px.
     */
    private float density;

    public GameDesItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(this.context);
    }

    public class ViewHolder extends AbsHolder {
        private LinearLayout picLayout;
        private ExpandTextView descText;
        private QMUIRoundButton transButton;

        public ViewHolder(View itemView) {
            super(itemView);

            picLayout = findViewById(R.id.ll_game_info_pic);
            descText = findViewById(R.id.etv);
            transButton = findViewById(R.id.btnTransInfo);
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameDesVo item) {

        // The strip is filled only when the inflated layout actually contains it.
        if (holder.picLayout != null) {
            fillPictures(holder, item);
        }

        holder.descText.setContent(item.getGame_description());
        // The expandable text's own title row is hidden because the card supplies its own heading.
        holder.descText.setTitleVisibility(View.GONE);

        // Captured once per bind, so the click listener always opens the URL of the item bound
        // last.
        String transGameUrl = item.getTurnGameUrl();
        if(TextUtils.isEmpty(transGameUrl)){
            holder.transButton.setVisibility(View.GONE);
        }else{
            holder.transButton.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the button is hidden, and visibility alone decides
        // whether it can be tapped.
        holder.transButton.setOnClickListener(v -> openTurnGameBrowser(transGameUrl,v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_des;
    }

    /**
     * Wraps every screenshot URL in an Image entry whose normal and high-res paths are the same
     * URL, then opens the preview positioned at selectItem; a null list returns without opening
     * anything.
     */
    private void previewScreenshots(List<String> screenshots, int selectItem, View view) {

        if (screenshots == null) return;

        //调用ImageSelector的方法，启动预览界面
        ArrayList<Image> imgList = new ArrayList<>();
        for (String item : screenshots) {
            Image img = new Image();
            img.setType(1);
            img.setHigh_path(item);
            img.setPath(item);

            imgList.add(img);
        }

        // Without a hosting fragment there is no activity to start from, so the preview is
        // skipped.
        if (_mFragment != null) {
            PreviewActivity.openActivity(_mFragment.getActivity(), imgList, true, selectItem, Boolean.TRUE);
        }
    }

    private void openTurnGameBrowser(String url, View view){
        if(_mFragment!=null){
            BrowserActivity.start(_mFragment.getActivity(), url);
        }
    }

    /**
     * 填充视频预览图和游戏截图
     *
     * @param holder ViewHolder
     * @param item   游戏详情
     */
    private void fillPictures(ViewHolder holder, GameDesVo item) {

        // The strip gets fresh wrap-width, match-height params on each bind; they are FrameLayout
        // params, so the strip's parent must accept that type.
        FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.picLayout.setLayoutParams(llParams);
        // Removing old tiles first keeps a recycled holder from stacking tiles from earlier binds.
        holder.picLayout.removeAllViews();

        //插入视频播放view
        if (!TextUtils.isEmpty(item.getVideo_pic()) && !TextUtils.isEmpty(item.getVideo_url())) {
            View videoView = createVideoView(item.getVideo_pic(), item.getVideo_url());
            // This cast holds because createVideoView gives its frame LinearLayout.LayoutParams.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
            // Every tile, video or screenshot, gets an 8dp right-hand gap and no other margin.
            params.setMargins(0, 0, (int) (density * 8), 0);
            holder.picLayout.addView(videoView, params);
        }

        //插入截图view
        List<String> screenshots = item.getScreenshot();
        if (screenshots != null && screenshots.size() > 0) {
            for (int i = 0; i < screenshots.size(); i++) {
                // The index is passed along so that tapping this tile opens the preview at the
                // same screenshot.
                View screenshotView = createScreenshotView(screenshots, i);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) screenshotView.getLayoutParams();
                params.setMargins(0, 0, (int) (density * 8), 0);
                holder.picLayout.addView(screenshotView, params);
            }
        }
    }

    /**
     * 创建游戏截图View
     *
     * @param screenshots    游戏截图集合
     * @param screenshotItem 截图在集合中的位置
     * @return 游戏截图View
     */
    private View createScreenshotView(List<String> screenshots, int screenshotItem) {
        final String url = screenshots.get(screenshotItem);
        final ImageView imageView = new ImageView(context);
        // The tile starts as wrap-content showing the placeholder, and is resized only after its
        // bitmap loads.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed bitmap on
        // disk, so rebinding the same URLs avoids a new download.
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .asBitmap()
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_h)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int originImageWidth = resource.getWidth();
                        int originImageHeight = resource.getHeight();

                        imageView.setImageBitmap(resource);

                        // Height is fixed at 240dp and width keeps the bitmap's aspect ratio; e.g.
                        // at density 2 a 1080x1920 shot gives height 480 and width 480*1080/1920 =
                        // 270px, multiplying before dividing so integer division loses less.
                        int imageHeight = (int) (240 * density);
                        int imageWidth = imageHeight * originImageWidth / originImageHeight;

                        // This is the same params object that fillPictures passed to addView, so
                        // editing it keeps the 8dp gap.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;

                        imageView.setLayoutParams(layoutParams);
                    }
                });

        imageView.setOnClickListener(v -> previewScreenshots(screenshots, screenshotItem, v));
        return imageView;
    }

    /**
     * 视频预览View
     *
     * @param pic   视频预览图地址
     * @param video 视频地址
     * @return 视频预览View
     */
    private View createVideoView(String pic, final String video) {
        // A FrameLayout is used so the play icon can sit on top of the cover image.
        final FrameLayout parent = new FrameLayout(context);
        parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageView picView = new ImageView(context);
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .asBitmap()
                .load(pic)
                .centerCrop()
                .placeholder(R.mipmap.img_placeholder_h)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int originImageWidth = resource.getWidth();
                        int originImageHeight = resource.getHeight();

                        picView.setImageBitmap(resource);

                        // The same 240dp aspect-ratio sizing is applied to the frame instead of
                        // the image, and the image fills the frame.
                        int imageHeight = (int) (240 * density);
                        int imageWidth = imageHeight * originImageWidth / originImageHeight;

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.getLayoutParams();
                        params.width = imageWidth;
                        params.height = imageHeight;
                        params.gravity = Gravity.CENTER_VERTICAL;
                        parent.setLayoutParams(params);
                    }
                });

        ImageView playIcon = new ImageView(context);
        playIcon.setImageResource(R.mipmap.ic_video_player);

        // The cover is added before the icon, so the icon is drawn above it, centred.
        parent.addView(picView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playParams.gravity = Gravity.CENTER;
        parent.addView(playIcon, playParams);

        return parent;
    }
}
