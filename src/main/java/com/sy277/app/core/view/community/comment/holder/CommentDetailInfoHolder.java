/*
 * Binds the header block of a comment detail page. It shows the author's avatar, nickname and
 * level from community_info, with VIP styling, plus the reward badge, the release time, like,
 * reply and view counts, and a grid of pictures. Tapping the avatar or nickname opens the author's
 * community page, and tapping the reward badge opens the comment rule dialog. The grid shows
 * thumbnails from pic_path through PicAdapter; tapping a cell opens a full-screen preview built
 * from high_pic_path, starting at that cell.
 */
package com.sy277.app.core.view.community.comment.holder;

import a8.ClipboardUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo.DataBean;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import com.sy277.app.glide.GlideUtils;

import util.DensityUtil;

public class CommentDetailInfoHolder extends BaseItemHolder<CommentInfoVo.DataBean, CommentDetailInfoHolder.ViewHolder> {
    /**
     * Density factor for converting the grid's dp sizes and the badge's radius and stroke to
     * pixels.
     */
    private float density;

    public CommentDetailInfoHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    //打开用户主页
    private void openUserProfile(int userId) {
        if (mFragment != null) {
            mFragment.start(CommunityUserFragment.newInstance(userId));
        }
    }

    /**
     * The avatar and nickname handlers both open the profile for the user_id in community_info,
     * captured when the row is bound.
     */
    private void onAvatarClick(CommunityInfoVo commInfo, View view) {
        this.openUserProfile(commInfo.getUser_id());
    }

    private void onNicknameClick(CommunityInfoVo commInfo, View view) {
        this.openUserProfile(commInfo.getUser_id());
    }

    /**
     * Has the View.OnClickListener shape so the badge listener can call it directly; does nothing
     * without a host fragment.
     */
    private void showRuleDialog(View v) {
        if (this.mFragment != null) {
            this.mFragment.showCommentRuleDialog();
        }
    }

    /**
     * A non-null list shows the grid at 276 dp wide, and 180 dp tall when there are more than
     * three pictures or 88 dp otherwise. For example, at density 2 with 4 pictures the grid is 552
     * by 360 px. A non-null empty list still shows the grid, with zero cells. Each bind creates a
     * new adapter and click listener.
     */
    private void bindPics(ViewHolder holder, DataBean data) {
        if (data.getPics() != null) {
            holder.picsGrid.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params;
            if (data.getPics().size() > 3) {
                params = new LinearLayout.LayoutParams((int) (276 * this.density), (int) (180 * this.density));
            } else {
                params = new LinearLayout.LayoutParams((int) (276 * this.density), (int) (88 * this.density));
            }
            params.setMargins(0, (int) (6 * this.density), 0, 0);
            holder.picsGrid.setLayoutParams(params);
            PicAdapter picturesAdapter = new PicAdapter(data.getPics());
            holder.picsGrid.setAdapter(picturesAdapter);
            holder.picsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the picture list again at click time; the tapped cell's position
                    // becomes the preview's start index.
                    List<CommentInfoVo.PicInfoVo> picList = data.getPics();
                    if (picList == null) {
                        return;
                    }
                    ArrayList<Image> images = new ArrayList<>();
                    Image image;
                    for (CommentInfoVo.PicInfoVo pic : picList) {
                        image = new Image();
                        image.setType(1);
                        image.setPath(pic.getHigh_pic_path());
                        images.add(image);
                    }
                    if (mFragment != null) {
                        PreviewActivity.openActivity(mFragment.getActivity(), images, true, position, true);
                    }
                }
            });
        } else {
            holder.picsGrid.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DataBean data) {

        // When community_info is null, the avatar, nickname, level views and their listeners are
        // left as they were.
        CommunityInfoVo vo = data.getCommunity_info();
        if (vo != null) {
            GlideUtils.loadCircleImage(this.mContext, vo.getUser_icon(), holder.portraitImage, R.mipmap.ic_user_login);
            holder.nicknameText.setText(vo.getUser_nickname());
            //点击头像/昵称打开用户主页
            holder.portraitImage.setOnClickListener(v -> this.onAvatarClick(vo, v));
            holder.nicknameText.setOnClickListener(v -> this.onNicknameClick(vo, v));
            //用户等级
            holder.levelLayout.setVisibility(View.VISIBLE);

            // Level icon and text are filled by UserInfoModel from the user's level.
            UserInfoModel.setUserLevel(vo.getUser_level(), holder.levelIcon, holder.levelText);
            // A VIP level above 0 switches the nickname to the highlight color and shows the plus
            // icon; the else branch resets both for reused holders.
            if (vo.getVip_level() > 0) {
                holder.nicknameText.setTextColor(Color.parseColor("#DAA73E"));
                holder.plusIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nicknameText.setTextColor(Color.parseColor("#5A5A5A"));
                holder.plusIcon.setVisibility(View.GONE);
            }
        }

        holder.highQualityText.setVisibility(data.getHq_status() == 2 ? View.VISIBLE : View.GONE);
        if (data.getReward_integral() > 0) {
            holder.integralOutside.setVisibility(View.VISIBLE);
            holder.integralText.setText("+" + String.valueOf(data.getReward_integral()));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);//设置矩形四个圆角的半径
            int borderWith = (int) (0.8 * density);//设置边框
            background.setStroke(borderWith, ContextCompat.getColor(this.mContext, R.color.color_main));//设置边框的颜色
            holder.integralLayout.setBackground(background);
        } else {
            holder.integralOutside.setVisibility(View.GONE);
        }

        try {
            // release_time is parsed as seconds and multiplied by 1000 for formatTime, e.g.
            // "1700000000" becomes 1700000000000 ms. Any parse or format failure is caught and
            // leaves timeText unchanged.
            long time = Long.parseLong(data.getRelease_time()) * 1000L;
            holder.timeText.setText(ClipboardUtils.formatTime(time, "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.contentText.setText(data.getContent());
        // Counts are appended to localized prefix strings from resources.
        holder.likeText.setText(getStr(R.string.zankong) + String.valueOf(data.getLike_count()));
        holder.commentsText.setText(getStr(R.string.huifukong) + String.valueOf(data.getReply_count()));

        //图片
        bindPics(holder, data);
        //阅读数量
        holder.pageViewText.setText(getStr(R.string.yuedukong) + String.valueOf(data.getView_count()) + ")");

        holder.integralOutside.setOnClickListener(v -> this.showRuleDialog(v));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment_detail_info;
    }

    public class ViewHolder extends AbsHolder {
        private ClipRoundImageView portraitImage;
        private TextView nicknameText;
        private TextView contentText;
        private GridView picsGrid;
        private TextView timeText;
        private TextView commentsText;
        private TextView likeText;
        private TextView pageViewText;
        private FrameLayout levelLayout;
        private ImageView levelIcon;
        private TextView levelText;
        private FrameLayout integralOutside;
        private LinearLayout integralLayout;
        private TextView integralText;
        private TextView highQualityText;
        private ImageView plusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            portraitImage = findViewById(R.id.civ_portrait);
            nicknameText = findViewById(R.id.tv_user_nickname);
            contentText = findViewById(R.id.tv_comment_content);
            picsGrid = findViewById(R.id.gv_pics);
            timeText = findViewById(R.id.tv_comment_time);
            commentsText = findViewById(R.id.tv_comments);
            likeText = findViewById(R.id.tv_comment_like);
            pageViewText = findViewById(R.id.tv_game_page_view);
            levelLayout = findViewById(R.id.fl_user_level);
            levelIcon = findViewById(R.id.iv_user_level);
            levelText = findViewById(R.id.tv_user_level);
            integralOutside = findViewById(R.id.fl_comment_integral_all);
            integralLayout = findViewById(R.id.fl_comment_integral);
            integralText = findViewById(R.id.tv_comment_integral);
            highQualityText = findViewById(R.id.tv_high_quality_comment);
            plusIcon = findViewById(R.id.ivPlus);
        }
    }

    /**
     * Feeds the picture grid. getCount returns 0 for a null list, and getView uses the position as
     * an index into that same list.
     */
    class PicAdapter extends BaseAdapter {

        private List<CommentInfoVo.PicInfoVo> pics;

        public PicAdapter(List<CommentInfoVo.PicInfoVo> pics) {
            this.pics = pics;
        }

        @Override
        public int getCount() {
            return pics == null ? 0 : pics.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PicViewHolder viewHolder = null;
            // A new cell is inflated only when the grid does not pass a recycled view; the
            // PicViewHolder kept in the view's tag avoids calling findViewById again.
            if (convertView == null) {
                viewHolder = new PicViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_comment_detail_pic, null);
                viewHolder.imageView = convertView.findViewById(R.id.iv_comment_pic);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PicViewHolder) convertView.getTag();
            }

            CommentInfoVo.PicInfoVo imgObj = pics.get(position);
            // Cells load the smaller pic_path with a placeholder; the full-screen preview uses
            // high_pic_path instead.
            GlideUtils.loadNormalImage(mContext, imgObj.getPic_path(), viewHolder.imageView, R.mipmap.ic_placeholder);
            return convertView;
        }

        class PicViewHolder {
            private ImageView imageView;
        }
    }
}
