/*
 * Binds one RecommendBanner item into a Banner view. bindItem sizes the banner from the screen
 * width, hands the item's list to PictureAdapter, adds a circle indicator and starts the slides.
 * PictureAdapter makes one cropping, full-size ImageView per page and loads its picture with
 * Glide. The click listener maps the reported position back into that same list and passes the
 * entry's page_type and param to appJump.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.BaseItemHolder;
import com.sy277.app.core.data.model.RecommendBanner;
import com.sy277.app.core.data.model.RecommendBannerVo;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * The sliding banner at the top of the recommend page; a tap on a picture opens its jump target.
 */
public class RecommendBannerHolder extends BaseItemHolder<RecommendBanner, RecommendBannerHolder.ViewHolder> {

    public RecommendBannerHolder(Context context) {
        super(context);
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
    protected void bindItem(ViewHolder holder, RecommendBanner item) {
        // The pictures are 750:326, so the height follows the width the banner gets.
        int width = mContext.getResources().getDisplayMetrics().widthPixels
                - (int) (28 * mContext.getResources().getDisplayMetrics().density);
        // With a 1080px screen at density 3, width = 1080 - 84 = 996 and height = 996 * 326 / 750
        // = 432 after integer division. Multiplying before dividing keeps the ratio from rounding
        // down to 0.
        holder.banner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 326 / 750));
        List<RecommendBannerVo> list = item.getList();
        // An empty list returns here, after the height is set, so this bind attaches no adapter,
        // indicator or click listener.
        if (list.isEmpty()) return;
        if (_mFragment != null) {
            // Registers the banner with the host fragment's lifecycle; without a fragment this
            // step is skipped.
            holder.banner.addBannerLifecycleObserver(_mFragment);
        }
        holder.banner.setAdapter(new PictureAdapter(list))
                .setIndicator(new CircleIndicator(mContext))
                .start();
        // The listener closes over the list given to the adapter, so position indexes the same
        // entries the pages show.
        holder.banner.setOnBannerListener((data, position) -> {
            RecommendBannerVo vo = list.get(position);
            appJump(vo.getPage_type(), vo.getParam());
        });
    }

    public static class ViewHolder extends AbsHolder {
        private final Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }
    }

    /**
     * Each page is a single ImageView, so the holder keeps nothing but that view.
     */
    private static class PictureAdapter extends BannerAdapter<RecommendBannerVo, PictureAdapter.PictureHolder> {
        PictureAdapter(List<RecommendBannerVo> list) {
            super(list);
        }

        @Override
        public PictureHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PictureHolder(imageView);
        }

        @Override
        public void onBindView(PictureHolder holder, RecommendBannerVo data, int position, int size) {
            // The placeholder shows until Glide has loaded the picture from the entry's pic
            // address.
            Glide.with(holder.imageView).load(data.getPic()).placeholder(R.mipmap.img_placeholder_v_1).into(holder.imageView);
        }

        static class PictureHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;

            PictureHolder(ImageView view) {
                super(view);
                imageView = view;
            }
        }
    }
}
