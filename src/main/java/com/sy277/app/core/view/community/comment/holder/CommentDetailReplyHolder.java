/*
 * Binds one reply row in a comment-detail list: the replier's avatar, nickname, level and VIP
 * mark, the reply time, the reply text and its like count. Taps go through the host fragment held
 * in mFragment. Avatar, nickname and the addressed user's name open a CommunityUserFragment. The
 * reply text and the like button call back into CommentDetailFragment, and those calls are dropped
 * when the host is null or another fragment type. bindData fills a ViewHolder and sets every
 * listener, so each rebind replaces the previous listeners.
 */
package com.sy277.app.core.view.community.comment.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.view.community.comment.CommentDetailFragment;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import com.sy277.app.base.holder.BaseItemHolder;

import com.sy277.app.glide.GlideUtils;

public class CommentDetailReplyHolder extends BaseItemHolder<CommentInfoVo.ReplyInfoVo, CommentDetailReplyHolder.ViewHolder> {

    public CommentDetailReplyHolder(Context context) {
        super(context);
    }

    /**
     * Pushes the user's profile page onto the host fragment's stack. When no fragment is attached,
     * taps are silently ignored.
     */
    private void openUserProfile(int userId) {
        if (mFragment != null) {
            mFragment.start(CommunityUserFragment.newInstance(userId));
        }
    }

    /**
     * Avatar and nickname taps both resolve to the replier's own user id, not to the addressed
     * user's.
     */
    private void onPortraitClick(CommunityInfoVo communityInfoVo, View view) {
        openUserProfile(communityInfoVo.getUser_id());
    }

    private void onNicknameClick(CommunityInfoVo communityInfoVo, View view) {
        openUserProfile(communityInfoVo.getUser_id());
    }

    private void onLikeClick(CommentInfoVo.ReplyInfoVo replyInfoVo, View view) {
        likeReply(replyInfoVo.getRid());
    }

    /**
     * Hands the whole reply to the detail fragment so it can start a reply to it. Any other host
     * type ignores the tap.
     */
    private void replyTo(CommentInfoVo.ReplyInfoVo replyInfoVo) {
        if (mFragment != null && mFragment instanceof CommentDetailFragment) {
            CommentDetailFragment commentDetailFragment = (CommentDetailFragment) mFragment;
            commentDetailFragment.replyTo(replyInfoVo);
        }
    }

    /**
     * Only the reply id is forwarded. This holder changes no count or icon itself, so any visible
     * update depends on the fragment.
     */
    private void likeReply(int rid) {
        if (mFragment != null && mFragment instanceof CommentDetailFragment) {
            CommentDetailFragment commentDetailFragment = (CommentDetailFragment) mFragment;
            commentDetailFragment.likeReply(rid);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull CommentInfoVo.ReplyInfoVo data) {
        final CommunityInfoVo communityInfoVo = data.getCommunity_info();
        if (communityInfoVo != null) {
            GlideUtils.loadCircleImage(mContext, communityInfoVo.getUser_icon(), holder.portrait, R.mipmap.ic_user_login);
            holder.nickname.setText(communityInfoVo.getUser_nickname());
            // The level block is only made visible here. When the reply has no community info, it
            // is left untouched.
            holder.levelContainer.setVisibility(View.VISIBLE);
            UserInfoModel.setUserLevel(communityInfoVo.getUser_level(), holder.levelIcon, holder.levelText);

            holder.portrait.setOnClickListener(view -> onPortraitClick(communityInfoVo, view));
            holder.nickname.setOnClickListener(view -> onNicknameClick(communityInfoVo, view));

            // Any positive VIP level gets the gold nickname and the plus badge. Zero or a negative
            // level falls back to grey with the badge removed.
            if (communityInfoVo.getVip_level() > 0) {
                holder.nickname.setTextColor(Color.parseColor("#DAA73E"));
                holder.plusIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nickname.setTextColor(Color.parseColor("#5A5A5A"));
                holder.plusIcon.setVisibility(View.GONE);
            }
        }

        try {
            // Reply time arrives in seconds and is scaled to milliseconds, e.g. 1700 becomes
            // 1700000. The long literal makes the multiplication happen in long. A formatting
            // failure is only logged and leaves the time text unchanged.
            long time = data.getReply_time() * 1000L;
            holder.time.setText(ClipboardUtils.formatTime(time, "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }


        CommunityInfoVo toCommunity = data.getTo_community_info();
        // Without a target user, the id falls back to 0 and the name to empty. That keeps the
        // reply text unprefixed and skips the name span.
        int userId = (toCommunity == null) ? 0 : toCommunity.getUser_id();
        String name = (toCommunity == null) ? "" : toCommunity.getUser_nickname();
        boolean hasName = false;
        if (!TextUtils.isEmpty(name)) {
            // The prefix string, the name and a trailing colon form the leading part. Its length
            // later decides where the reply-text span begins.
            name = getString(R.string.huifuat) + name + ":";
            hasName = true;
        }
        String replyStr = data.getContent();
        final SpannableString spannableString = new SpannableString(name + replyStr);
        int color = ContextCompat.getColor(mContext, R.color.color_336ba7);
        if (hasName) {
            final int finalUserId = userId;
            final String finalName = name;
            // Colours the addressed name and opens that user's profile. The span starts at offset
            // 2, skipping the first two characters of the prefix, and runs to the end of the
            // prefixed name with the colon included.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    textPaint.setUnderlineText(false);
                    textPaint.setColor(color);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    openUserProfile(finalUserId);
                }
            }, 2, finalName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        final String finalName2 = name;
        // Covers everything after the prefix, or the whole text when there is no name, so tapping
        // the reply body starts a reply to it. Its draw state only removes the underline and keeps
        // the normal text colour.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                replyTo(data);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, finalName2.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpans would be drawn but never receive taps.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        holder.content.setText(spannableString);

        holder.praise.setText(String.valueOf(data.getLike_count()));
        // A reply already liked (flag 1) shows the selected icon in the main colour and disables
        // the button. The click listener set below therefore only fires for unliked replies.
        if (data.getMe_like() == 1) {//已经点过赞
            holder.praise.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.praise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);
            holder.praise.setEnabled(false);
        } else {//未点过赞
            holder.praise.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.praise.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like), null, null, null);
            holder.praise.setEnabled(true);
        }
        holder.praise.setOnClickListener(view -> onLikeClick(data, view));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_comment_detail_reply;
    }

    /**
     * Looks up the row's views once per inflated item so bindData can reuse them on every bind.
     */
    public class ViewHolder extends AbsHolder {
        private ClipRoundImageView portrait;
        private TextView nickname;
        private TextView content;
        private TextView time;
        private TextView praise;
        private FrameLayout levelContainer;//用户等级
        private ImageView levelIcon;
        private TextView levelText;

        private ImageView plusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            portrait = findViewById(R.id.civ_portrait);
            nickname = findViewById(R.id.tv_user_nickname_1);
            content = findViewById(R.id.tv_comment_reply);
            time = findViewById(R.id.tv_comment_time);
            praise = findViewById(R.id.tv_reply_praise);
            levelContainer = findViewById(R.id.fl_user_level);
            levelIcon = findViewById(R.id.iv_user_level);
            levelText = findViewById(R.id.tv_user_level);
            plusIcon = findViewById(R.id.ivPlus);
        }
    }
}
