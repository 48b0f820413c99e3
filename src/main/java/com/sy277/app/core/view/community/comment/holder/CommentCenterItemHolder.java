/*
 * Binds one row of the signed-in user's own comment list. The row shows the game icon, name and
 * genre, the comment text, like and reply counts, an optional reward badge, up to three thumbnails
 * with an overflow count, and an overlay for comments that failed review. Every bind sets most
 * optional views in both branches of its checks and re-attaches every listener, so a recycled row
 * does not keep the previous item's state. Navigation, the rule dialog and picture preview go
 * through the inherited mFragment. The like view's click goes to subFragment, which initView reads
 * from the item view's tag.
 */
package com.sy277.app.core.view.community.comment.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo.DataBean;
import com.sy277.app.core.view.community.comment.CommentDetailFragment;
import com.sy277.app.core.view.community.comment.UserCommentListFragment;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

import util.DensityUtil;

/**
 * 我的评论列表 item
 *
 */
public class CommentCenterItemHolder extends BaseItemHolder<CommentInfoVo.DataBean, CommentCenterItemHolder.ViewHolder> {
    /**
     * Screen density factor used to turn dp sizes into pixels for the drawn backgrounds; for
     * example, a 4 dp corner at density 3 becomes 12 px.
     */
    private float density;
    /**
     * Filled once in initView from the tag_sub_fragment tag on the item view; it stays null when
     * no tag was set, so callers check it first.
     */
    private BaseFragment subFragment;

    public CommentCenterItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    /**
     * Does something only when mFragment exists, its checkLogin returns true, and subFragment is a
     * UserCommentListFragment; the id is then passed to that fragment's likeComment. With any
     * other fragment type, or none, the call does nothing.
     */
    private void deleteComment(int id) {
        if (mFragment != null && mFragment.checkLogin()) {
            if (subFragment != null) {
                if (subFragment instanceof UserCommentListFragment) {
                    ((UserCommentListFragment) subFragment).likeComment(id);
                }
            }
        }
    }

    /**
     * Pushes a CommentDetailFragment for the given comment id onto the host fragment; does nothing
     * when the holder has no host fragment.
     */
    private void openCommentDetail(int cid) {
        if (mFragment != null) {
            mFragment.start(CommentDetailFragment.newInstance(cid));
        }
    }

    /**
     * Passes both the game id and the game type through, because goGameDetail takes the two
     * together.
     */
    private void openGameDetail(int gameId, int gameType) {
        if (mFragment != null) {
            mFragment.goGameDetail(gameId, gameType);
        }
    }

    /**
     * Takes a View so it fits the View.OnClickListener shape and can be used as the method
     * reference on notApprovedText.
     */
    private void showCommentRule(View view) {
        if (mFragment != null) {
            mFragment.showCommentRuleDialog();
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The click helpers below adapt listener lambdas to a few actions; several share a target,
     * e.g. icon, name and genre text all open the same game detail.
     */
    private void onGameIconClick(DataBean dataBean, View v) {
        this.openGameDetail(dataBean.getGameid(), dataBean.getGame_type());
    }

    private void onGameNameClick(DataBean dataBean, View v) {
        this.openGameDetail(dataBean.getGameid(), dataBean.getGame_type());
    }

    /**
     * Bound to likeText, so tapping the like count goes through deleteComment to the sub fragment.
     */
    private void onDeleteClick(DataBean dataBean, View v) {
        this.deleteComment(dataBean.getCid());
    }

    private void onRuleClick(View v) {
        this.showRuleDialog();
    }

    private void onIntegralClick(View v) {
        this.showRuleDialog();
    }

    /**
     * The pic helpers pass a zero-based index so the preview opens at the tapped image: first
     * thumbnail 0, second 1, third 2.
     */
    private void onFirstPicClick(DataBean dataBean, View v) {
        this.previewPics(dataBean.getPics(), 0);
    }

    private void onSecondPicClick(DataBean dataBean, View v) {
        this.previewPics(dataBean.getPics(), 1);
    }

    private void onThirdPicClick(DataBean dataBean, View v) {
        this.previewPics(dataBean.getPics(), 2);
    }

    /**
     * The overflow shadow is only shown when there are more than three pictures, and it opens the
     * preview at index 2, the third image, like the third thumbnail does.
     */
    private void onMorePicClick(DataBean dataBean, View v) {
        this.previewPics(dataBean.getPics(), 2);
    }

    /**
     * Title area, content and reply count all open the comment detail for this comment's cid.
     */
    private void onTitleClick(DataBean dataBean, View v) {
        this.openCommentDetail(dataBean.getCid());
    }

    private void onContentClick(DataBean dataBean, View v) {
        this.openCommentDetail(dataBean.getCid());
    }

    private void onCommentsClick(DataBean dataBean, View v) {
        this.openCommentDetail(dataBean.getCid());
    }

    private void onGameInfoClick(DataBean dataBean, View v) {
        this.openGameDetail(dataBean.getGameid(), dataBean.getGame_type());
    }

    /**
     * Text and badges are filled first, then the review status decides which views are enabled.
     * Listeners are attached last and capture this call's data, replacing the ones from the
     * previous item bound to this holder.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DataBean data) {
        ImageLoader.loadImage(this.mContext, data.getGameicon(), holder.portraitImage);
        holder.nicknameText.setText(data.getGamename());
        holder.timeText.setText(data.getGenre_str());
        holder.contentText.setText(data.getContent());
        holder.likeText.setText(String.valueOf(data.getLike_count()));
        holder.commentsText.setText(String.valueOf(data.getReply_count()));
        // The quality tag appears only when hq_status equals exactly 2; any other value hides it.
        holder.highQualityText.setVisibility(data.getHq_status() == 2 ? View.VISIBLE : View.GONE);
        // A positive reward shows the badge with a plus sign, e.g. 5 becomes "+5". The stroke
        // width is truncated to int: at density 2.0 it is 1 px and at 3.0 it is 2 px. Zero or
        // negative rewards hide the whole outer frame.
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

        // A value of 1 shows the highlighted icon and main color and disables likeText, so its
        // click handler does not fire for comments already liked; any other value restores the
        // grey icon and enables it.
        if (data.getMe_like() == 1) {
            holder.likeText.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_main));
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);
            holder.likeText.setEnabled(false);
        } else {
            holder.likeText.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_999999));
            holder.likeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_user_praise), null, null, null);
            holder.likeText.setEnabled(true);
        }

        // A null or empty list hides the whole strip. Otherwise all slots are hidden first and
        // then shown up to the list size. For example, with 5 pictures all three thumbnails show,
        // plus the shadow with "+2" (5 - 3).
        List<CommentInfoVo.PicInfoVo> pics = data.getPics();
        if (pics == null || pics.size() <= 0) {
            holder.picsLayout.setVisibility(View.GONE);
        } else {
            holder.picsLayout.setVisibility(View.VISIBLE);
            holder.pic1.setVisibility(View.GONE);
            holder.pic2.setVisibility(View.GONE);
            holder.pic3Layout.setVisibility(View.GONE);
            holder.picShadow.setVisibility(View.GONE);
            if (pics.size() >= 1) {
                holder.pic1.setVisibility(View.VISIBLE);
                ImageLoader.load(this.mContext, pics.get(0).getPic_path(), holder.pic1);
            }
            if (pics.size() >= 2) {
                holder.pic2.setVisibility(View.VISIBLE);
                ImageLoader.load(this.mContext, pics.get(1).getPic_path(), holder.pic2);
            }
            if (pics.size() >= 3) {
                holder.pic3Layout.setVisibility(View.VISIBLE);
                holder.pic3.setVisibility(View.VISIBLE);
                ImageLoader.load(this.mContext, pics.get(2).getPic_path(), holder.pic3);
                if (pics.size() > 3) {
                    holder.picShadow.setVisibility(View.VISIBLE);
                    holder.morePicText.setText("+" + String.valueOf(pics.size() - 3));
                }
            }
        }

        //我的评论里不需要显示官方回复和跟评
        holder.replyLayout.setVisibility(View.GONE);
        holder.ingText.setVisibility(View.GONE);
        //审核状态 -1=未通过
        if (data.getVerify_status() == -1) {
            holder.notApprovedMask.setVisibility(View.VISIBLE);//显示遮罩
            holder.bottomLayout.setVisibility(View.INVISIBLE);
            holder.prizeIcon.setVisibility(View.VISIBLE);
            holder.prizeIcon.setImageResource(R.mipmap.img_comment_not_approved);
            // Disables the click targets listed in setActionsEnabled; likeText and the reward
            // frame are not among them. bottomLayout is made INVISIBLE rather than GONE, so it
            // still takes up its space under the mask.
            this.setActionsEnabled(holder, false);

            holder.notApprovedLayout.setVisibility(View.VISIBLE);
            holder.reasonText.setText(data.getFail_reason());
            //给不通过理由加边框
            GradientDrawable drawable = new GradientDrawable();
            // The reason box gets 5 dp corners, a white fill and a 0.8 dp stroke, built fresh on
            // each bind.
            drawable.setCornerRadius(5 * density);
            drawable.setColor(ContextCompat.getColor(this.mContext, R.color.white));
            drawable.setStroke((int) (0.8 * density), ContextCompat.getColor(this.mContext, R.color.color_11a8ff));
            holder.reasonText.setBackground(drawable);

            if (data.getModify_count() >= 3) { //>=3次时，隐藏修改入口
                holder.modifyText.setVisibility(View.GONE);
            } else {
                holder.modifyText.setVisibility(View.VISIBLE); //否则 显示文字
            }
            //加下划线
            holder.modifyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //隐藏修改内容入口
            holder.modifyText.setVisibility(View.INVISIBLE);
            holder.modifyText.setOnClickListener(CommentCenterItemHolder::doNothing);
            // The not-approved label opens the comment rule dialog through showCommentRule.
            holder.notApprovedText.setOnClickListener(this::showCommentRule);

        } else {
            // This branch has to undo everything the rejected branch changed, because a holder
            // last used for a rejected comment can be reused for an approved one.
            holder.notApprovedMask.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.prizeIcon.setVisibility(View.GONE);
            holder.notApprovedLayout.setVisibility(View.GONE);
            this.setActionsEnabled(holder, true);
        }

        // Listeners are set on every bind, even for hidden pictures, so each lambda refers to the
        // current data rather than an earlier item.
        holder.pic1.setOnClickListener(v -> this.onFirstPicClick(data, v));
        holder.pic2.setOnClickListener(v -> this.onSecondPicClick(data, v));
        holder.pic3.setOnClickListener(v -> this.onThirdPicClick(data, v));
        holder.picShadow.setOnClickListener(v -> this.onMorePicClick(data, v));
        holder.infoLayout.setOnClickListener(v -> this.onTitleClick(data, v));
        holder.contentText.setOnClickListener(v -> this.onContentClick(data, v));
        holder.commentsText.setOnClickListener(v -> this.onCommentsClick(data, v));
        holder.timeText.setOnClickListener(v -> this.onGameInfoClick(data, v));
        holder.portraitImage.setOnClickListener(v -> this.onGameIconClick(data, v));
        holder.nicknameText.setOnClickListener(v -> this.onGameNameClick(data, v));
        holder.likeText.setOnClickListener(v -> this.onDeleteClick(data, v));
        holder.prizeIcon.setOnClickListener(v -> this.onRuleClick(v));
        holder.integralOutside.setOnClickListener(v -> this.onIntegralClick(v));


    }

    private static void doNothing(View v) {
    }

    /**
     * Reads the sub fragment after the base setup; the cast throws ClassCastException if the tag
     * holds a non-null object that is not a BaseFragment.
     */
    @Override
    protected void initView(View convertView) {
        super.initView(convertView);
        subFragment = (BaseFragment) convertView.getTag(R.id.tag_sub_fragment);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_user_comment_center;
    }

    /**
     * Switches the enabled state of the listed views together; disabled views do not deliver
     * clicks. likeText and integralOutside are not touched here: likeText's state comes from
     * me_like in onBindViewHolder.
     */
    private void setActionsEnabled(ViewHolder holder, boolean enable) {
        holder.infoLayout.setEnabled(enable);
        holder.contentText.setEnabled(enable);
        holder.commentsText.setEnabled(enable);
        holder.nicknameText.setEnabled(enable);
        holder.timeText.setEnabled(enable);
        holder.prizeIcon.setEnabled(enable);
        holder.pic1.setEnabled(enable);
        holder.pic2.setEnabled(enable);
        holder.pic3.setEnabled(enable);
        holder.picShadow.setEnabled(enable);
    }


    private void showRuleDialog() {
        if (mFragment != null) {
            mFragment.showCommentRuleDialog();
        }
    }

    /**
     * Builds a preview list of type-1 Image entries from each picture's high_pic_path and opens
     * PreviewActivity at the given position. A null list returns early. A missing host fragment
     * means no preview opens, because its activity is needed. The position is passed on without
     * being checked against the list size.
     */
    public void previewPics(List<CommentInfoVo.PicInfoVo> picList, int position) {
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


    /**
     * Looks up the row's views once per inflated item; the bold nickname and its fixed color are
     * applied here, not per bind, because they do not depend on the data.
     */
    public class ViewHolder extends AbsHolder {
        private ImageView prizeIcon;
        private ImageView portraitImage;
        private TextView nicknameText;
        private TextView timeText;
        private TextView ingText;
        private FrameLayout integralOutside;
        private LinearLayout infoLayout;
        private TextView contentText;
        private LinearLayout picsLayout;
        private ImageView pic1;
        private ImageView pic2;
        private FrameLayout pic3Layout;
        private ImageView pic3;
        private FrameLayout picShadow;
        private TextView morePicText;
        private FrameLayout replyLayout;
        private FrameLayout bottomLayout;
        private FrameLayout notApprovedMask;
        private FrameLayout notApprovedLayout;
        private TextView reasonText;
        private TextView modifyText;
        private TextView notApprovedText;
        private TextView commentsText;
        private TextView likeText;
        private LinearLayout integralLayout;
        private TextView integralText;
        private TextView highQualityText;

        public ViewHolder(View itemView) {
            super(itemView);
            FrameLayout rootView = findViewById(R.id.fl_rootView);
            prizeIcon = findViewById(R.id.iv_comment_prize);
            portraitImage = (ImageView) findViewById(R.id.civ_portrait);
            nicknameText = findViewById(R.id.tv_user_nickname);
            timeText = findViewById(R.id.tv_time);
            ingText = findViewById(R.id.tv_comment_ing);
            integralOutside = findViewById(R.id.fl_comment_integral_outside);
            infoLayout = findViewById(R.id.ll_comment_info);
            contentText = findViewById(R.id.tv_comment_content);
            picsLayout = findViewById(R.id.ll_comment_pics);
            pic1 = findViewById(R.id.iv_comment_pic_1);
            pic2 = findViewById(R.id.iv_comment_pic_2);
            pic3Layout = findViewById(R.id.fl_comment_pic_3);
            pic3 = findViewById(R.id.iv_comment_pic_3);
            picShadow = findViewById(R.id.fl_comment_pic_shadow);
            morePicText = findViewById(R.id.tv_more_comment_pic);

            replyLayout = findViewById(R.id.fl_comment_reply);
            LinearLayout replyList = findViewById(R.id.ll_reply_list);

            bottomLayout = findViewById(R.id.fl_comment_bottom);
            notApprovedMask = findViewById(R.id.fl_not_approved_mask_layer);
            FrameLayout reasonLayout = findViewById(R.id.ll_comment_reason);
            reasonText = findViewById(R.id.tv_comment_reason);
            notApprovedLayout = findViewById(R.id.fl_comment_not_approved);
            modifyText = findViewById(R.id.tv_commit_modify);
            notApprovedText = findViewById(R.id.tv_not_approved);
            commentsText = findViewById(R.id.tv_comments);
            likeText = findViewById(R.id.tv_comment_like);
            FrameLayout integralAllLayout = findViewById(R.id.fl_comment_integral_all);
            integralLayout = findViewById(R.id.fl_comment_integral);
            integralText = findViewById(R.id.tv_comment_integral);
            highQualityText = findViewById(R.id.tv_high_quality_comment);
            this.nicknameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            this.nicknameText.setTextColor(ContextCompat.getColor(CommentCenterItemHolder.this.mContext, R.color.color_000000));


        }
    }

}
