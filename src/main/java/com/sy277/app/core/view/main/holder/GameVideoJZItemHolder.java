/*
 * Binds a video entry to a row with a colored id tag, a title and a video area sized to the screen
 * width at 16:9. The tag's outline and text take the entry's tag color. A tap on the description
 * area opens the game's detail screen in a holder activity, using the fragment set on this holder.
 */
package com.sy277.app.core.view.main.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.data.model.video.GameVideoInfoVo;
import com.sy277.app.core.data.model.video.VideoParamVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.GameDetailInfoFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;

/**
 * 游戏视频条目（JZ）
 */
public class GameVideoJZItemHolder extends BaseItemHolder<GameVideoInfoVo, GameVideoJZItemHolder.ViewHolder> {
    /**
     * Pixels per dp, used for the tag's corner radius and stroke width.
     */
    private float density;

    public GameVideoJZItemHolder(Context context) {
        super(context);
        this.density = DensityUtil.getDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_video_jz;
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameVideoInfoVo data) {
        holder.idTag.setText(data.getTitle2());
        holder.titleText.setText(data.getTitle());

        // A missing or malformed tag color is caught here, which leaves the tag's text color and
        // background as they were.
        try {
            int color = Color.parseColor(data.getTitle2_color());
            GradientDrawable corner = new GradientDrawable();
            float radiusPx = 4 * density;
            corner.setCornerRadius(radiusPx);
            // 0.8 dp is truncated to whole pixels: at density 1 this gives 0, and at density 3 it
            // gives 2.
            int strokeWidthPx = (int) (0.8 * density);
            corner.setStroke(strokeWidthPx, color);
            holder.idTag.setTextColor(color);
            holder.idTag.setBackground(corner);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The click listener is set before the video parameters are read, so a failure while
        // reading them still leaves the row clickable.
        try {
            holder.descriptionLayout.setOnClickListener(v -> openGameDetail(data, v));
            AppBaseJumpInfoBean.ParamBean paramBean = data.getParam();
            if (null != paramBean) {
                VideoParamVo videoParamVo = paramBean.getVideo_param();
                if (null != videoParamVo) {
                    handleVideoParam(holder, videoParamVo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleVideoParam(@NonNull ViewHolder holder, VideoParamVo videoParamVo) {
        videoParamVo.getVideo_url();
    }

    /**
     * Does nothing without a fragment, because the detail screen is started from the fragment's
     * activity.
     */
    private void openGameDetail(GameVideoInfoVo data, View v) {
        if (null != mFragment) {
            int gameId = data.getGameid();
            int gameType = data.getGame_type();
            FragmentHolderActivity.start(mFragment.getActivity(), GameDetailInfoFragment.newInstance(gameId, gameType));
        }
    }

    @Override
    public ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }


    public class ViewHolder extends AbsHolder {
        private TextView idTag;
        private TextView titleText;
        private LinearLayout descriptionLayout;
        private FrameLayout videoContainer;

        public ViewHolder(View rootView) {
            super(rootView);
            idTag = findView(R.id.tv_id_tag);
            titleText = findView(R.id.tv_game_title);
            descriptionLayout = findView(R.id.ll_video_description);
            videoContainer = findView(R.id.fl_video_container);

            //视频区域按16:9显示
            int width = DensityUtil.getScreenWidth(GameVideoJZItemHolder.this.mContext);
            int height = width * 9 / 16;
            videoContainer.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
    }
}
