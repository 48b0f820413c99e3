/*
 * Binds one comment record to a list row, filling in the author, time, badges, like and reply
 * counts, up to three image thumbnails and a short reply preview made of clickable text spans.
 * Every tap is passed to the host fragment mFragment, which opens comment detail, a user page or
 * the image preview, likes the comment, or shows the rule dialog. Replying runs from the
 * reply-count tap through a login check to a bottom dialog that is built once and then reused, and
 * on submit to GameDetailInfoFragment.replyToComment with the stored target cid. The holder keeps
 * state across binds: the reply target, the dialog and its views, and replyCount, which
 * bindReplies writes and bindReplyText reads.
 */
package com.sy277.app.core.view.community.comment.holder;

import com.sy277.app.core.ui.dialog.CustomDialog;

import a8.ClipboardUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.sy277.app.core.view.community.comment.CommentDetailFragment;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import com.sy277.app.glide.GlideUtils;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

import keyboard.KeyboardUtils;

public class CommentItemHolder extends BaseItemHolder<CommentInfoVo.DataBean, CommentItemHolder.ViewHolder> {
    /**
     * Cid of the comment being replied to; -1 means no target, and submitReply sends nothing while
     * it is -1. showCommentEditor overwrites it each time, because one dialog serves every row.
     */
    private int replyTargetCid = -1;//回复评论
    /**
     * Created on the first call to showCommentEditor and kept afterwards, so its edit text, button
     * and listeners are wired only once.
     */
    private CustomDialog replyPopup;
    private EditText commentEditText;//发布评论框
    private TextView releaseButton;//发布按钮
    /**
     * Scale factor that turns the dp-style sizes used below into pixels, for example corner radius
     * 4 * density and padding 4 * density.
     */
    private float density = DensityUtil.getDensity(mContext);
    /**
     * Reply total of the row bound most recently; bindReplies sets it just before rendering, so
     * the "view all" row built in bindReplyText shows the current row's count.
     */
    private int replyCount;//回复条数

    public CommentItemHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_comment_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CommentInfoVo.DataBean dataBean) {
        //评论人信息
        CommunityInfoVo userInfoInner = dataBean.getCommunity_info();
        // With no community info the avatar, nickname, level and VIP views are not touched, so a
        // recycled row keeps whatever the previous record set.
        if (userInfoInner != null) {
            GlideUtils.loadCircleImage(mContext, userInfoInner.getUser_icon(), viewHolder.avatarView, R.mipmap.ic_user_login);
            viewHolder.nicknameView.setText(userInfoInner.getUser_nickname());

            viewHolder.levelContainer.setVisibility(View.VISIBLE);
            UserInfoModel.setUserLevel(userInfoInner.getUser_level(), viewHolder.levelIcon, viewHolder.levelText);

            // A VIP level above zero gives a gold nickname and shows the plus icon; both branches
            // set both views so a recycled row never keeps the other state.
            if (userInfoInner.getVip_level() > 0) {
                viewHolder.nicknameView.setTextColor(Color.parseColor("#DAA73E"));
                viewHolder.plusIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.nicknameView.setTextColor(Color.parseColor("#292929"));
                viewHolder.plusIcon.setVisibility(View.GONE);
            }

        }

        // Release time comes as a string of seconds, multiplied by 1000 to get milliseconds; for
        // example "1700000000" becomes 1700000000000 before formatting as month-day hour:minute.
        // If parsing fails the stack trace is printed and the time text is left as it was.
        try {
            long curTime = Long.parseLong(dataBean.getRelease_time()) * 1000;
            String shortTime = ClipboardUtils.formatDate(curTime, "MM-dd HH:mm");
            viewHolder.timeView.setText(shortTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only hq_status 2 shows the high-quality label; every other value hides it.
        viewHolder.highQualityText.setVisibility(dataBean.getHq_status() == 2 ? View.VISIBLE : View.GONE);

        // A positive reward shows a "+N" badge with rounded corners and a thin main-color border,
        // built in code; zero or negative hides the whole badge container.
        if (dataBean.getReward_integral() > 0) {
            viewHolder.integralAllContainer.setVisibility(View.VISIBLE);
            viewHolder.integralText.setText("+" + String.valueOf(dataBean.getReward_integral()));//积分

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(density * 4);
            gradientDrawable.setStroke((int) (density * .8), ContextCompat.getColor(mContext, R.color.color_main));
            viewHolder.integralLayout.setBackground(gradientDrawable);
        } else {
            viewHolder.integralAllContainer.setVisibility(View.GONE);
        }

        viewHolder.likeText.setText(String.valueOf(dataBean.getLike_count()));//点赞数量
        viewHolder.commentCountText.setText(String.valueOf(dataBean.getReply_count()));//回复数量
        // me_like 1 means the user already liked this comment: the icon and text are highlighted
        // and the view is disabled, so the like listener set below never fires for it.
        if (dataBean.getMe_like() == 1) {
            viewHolder.likeText.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            viewHolder.likeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select), null, null, null);
            viewHolder.likeText.setEnabled(false);
        } else {
            viewHolder.likeText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            viewHolder.likeText.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like), null, null, null);
            viewHolder.likeText.setEnabled(true);
        }

        //评论内容
        viewHolder.contentView.setText(dataBean.getContent());


        /******************** 评论图片区 开始 ********************/
        List<CommentInfoVo.PicInfoVo> picList = dataBean.getPics();
        // Null or empty picture lists hide the whole picture strip.
        if (picList != null && picList.size() > 0) {
            // Every slot is hidden first so a recycled row that showed more pictures does not keep
            // stale thumbnails; each size threshold below then turns its slot back on.
            viewHolder.picsLayout.setVisibility(View.VISIBLE);
            viewHolder.firstPicView.setVisibility(View.GONE);
            viewHolder.secondPicView.setVisibility(View.GONE);
            viewHolder.thirdPicContainer.setVisibility(View.GONE);
            viewHolder.picShadowContainer.setVisibility(View.GONE);
            if (picList.size() >= 1) {
                viewHolder.firstPicView.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, picList.get(0).getPic_path(), viewHolder.firstPicView, R.mipmap.ic_placeholder);
            }
            if (picList.size() >= 2) {
                viewHolder.secondPicView.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, picList.get(1).getPic_path(), viewHolder.secondPicView, R.mipmap.ic_placeholder);
            }
            if (picList.size() >= 3) {
                viewHolder.thirdPicContainer.setVisibility(View.VISIBLE);
                viewHolder.thirdPicView.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, picList.get(2).getPic_path(), viewHolder.thirdPicView, R.mipmap.ic_placeholder);
                // With more than three pictures the third thumbnail gets an overlay giving the
                // hidden count; for example 5 pictures show "+2", and tapping the overlay previews
                // from index 2.
                if (picList.size() > 3) {
                    viewHolder.picShadowContainer.setVisibility(View.VISIBLE);
                    viewHolder.morePicText.setText("+" + String.valueOf(picList.size() - 3));
                }
            }
        } else {
            viewHolder.picsLayout.setVisibility(View.GONE);
        }
        /******************** 评论图片区 结束 ********************/

        //回复列表区域
        List<CommentInfoVo.ReplyInfoVo> list = dataBean.getReply_list();
        // A null reply list hides the reply area; an empty one leaves it visible with no rows,
        // because bindReplies removes the old rows before adding new ones.
        if (list != null) {
            viewHolder.replyContainer.setVisibility(View.VISIBLE);
            // The list is copied so that adding the marker row below does not change the data
            // bean's own list.
            List<CommentInfoVo.ReplyInfoVo> replyInnerList = new ArrayList<>();
            replyInnerList.addAll(list);
            CommentInfoVo.ReplyInfoVo replyInfoVo2 = new CommentInfoVo.ReplyInfoVo();
            int replyCount = dataBean.getReply_count();
            // When the server total is over 3, a marker reply with cid -1 is appended;
            // bindReplyText draws it as a "view all N replies" row. For example reply_count 7 adds
            // one marker row that reads the count 7.
            if (replyCount > 3) {
                replyInfoVo2.setCid(-1);
                replyInnerList.add(replyInfoVo2);
            }
            bindReplies(viewHolder, replyInnerList, replyCount);
        } else {
            viewHolder.replyContainer.setVisibility(View.GONE);
        }

        //点击内容，打开评论详情
        viewHolder.commentInfoLayout.setOnClickListener(v -> onCommentContentClick(dataBean, v));
        //点击回复区域，打开评论详情
        viewHolder.replyContainer.setOnClickListener(v -> onReplyAreaClick(dataBean, v));
        //回复点击
        viewHolder.commentCountText.setOnClickListener(v -> onReplyButtonClick(dataBean, v));
        //头像点击
        viewHolder.avatarView.setOnClickListener(v -> onAvatarClick(dataBean, v));
        //昵称点击
        viewHolder.nicknameView.setOnClickListener(v -> onNicknameClick(dataBean, v));
        //点赞点击
        viewHolder.likeText.setOnClickListener(v -> onLikeClick(dataBean, v));

        //第1张点击
        viewHolder.firstPicView.setOnClickListener(v -> onFirstPicClick(dataBean, v));
        //第2张点击
        viewHolder.secondPicView.setOnClickListener(v -> onSecondPicClick(dataBean, v));
        //第3张点击
        viewHolder.thirdPicView.setOnClickListener(v -> onThirdPicClick(dataBean, v));
        //更多图片点击
        viewHolder.picShadowContainer.setOnClickListener(v -> onPicShadowClick(dataBean, v));

        // Tapping the reward badge shows the comment rule dialog through the fragment.
        viewHolder.integralAllContainer.setOnClickListener(this::onRuleClick);
    }

    private void onRuleClick(View v) {
        showCommentRuleDialog();
    }

    /**
     * The overlay covers the third thumbnail, so it opens the preview at index 2, the same as
     * tapping the third picture.
     */
    private void onPicShadowClick(CommentInfoVo.DataBean dataBean, View v) {
        previewPics(dataBean.getPics(), 2);
    }

    private void onThirdPicClick(CommentInfoVo.DataBean dataBean, View v) {
        previewPics(dataBean.getPics(), 2);
    }

    private void onSecondPicClick(CommentInfoVo.DataBean dataBean, View v) {
        previewPics(dataBean.getPics(), 1);
    }

    private void onFirstPicClick(CommentInfoVo.DataBean dataBean, View v) {
        previewPics(dataBean.getPics(), 0);
    }

    /**
     * The like view calls openGameComments, which likes the comment with this cid; disabled views
     * for already-liked comments never reach here.
     */
    private void onLikeClick(CommentInfoVo.DataBean dataBean, View v) {
        openGameComments(dataBean.getCid());
    }

    private void onNicknameClick(CommentInfoVo.DataBean dataBean, View v) {
        openUserProfile(dataBean.getUid());
    }

    private void onAvatarClick(CommentInfoVo.DataBean dataBean, View v) {
        openUserProfile(dataBean.getUid());
    }

    private void onReplyButtonClick(CommentInfoVo.DataBean dataBean, View v) {
        showReplyEditor(dataBean.getCid());
    }

    private void onReplyAreaClick(CommentInfoVo.DataBean dataBean, View v) {
        openCommentDetail(dataBean.getCid());
    }

    private void onCommentContentClick(CommentInfoVo.DataBean dataBean, View v) {
        openCommentDetail(dataBean.getCid());
    }

    //点赞评论
    private void openGameComments(int cid) {
        // Returns quietly with no host fragment or when checkLogin is false; otherwise the host
        // must be a GameDetailInfoFragment, since it is cast without a check.
        if (mFragment == null) return;
        if (!mFragment.checkLogin()) return;
        ((GameDetailInfoFragment) mFragment).likeComment(cid);
    }

    //回复评论
    private void showReplyEditor(int cid) {
        // The editor opens only for a logged-in user, so a guest never gets the dialog.
        if (mFragment == null) return;
        if (!mFragment.checkLogin()) return;
        showCommentEditor(cid);
    }

    //查看评论详情
    private void openCommentDetail(int cid) {
        // Position -1 is passed when detail is opened from the comment itself rather than from one
        // of its reply rows.
        startCommentDetail(cid, -1);
    }

    //查看评论详情，打开评论详情的 fragment
    private void startCommentDetail(int cid, int pos) {
        // Detail and profile pages open only through a host fragment; with none the tap does
        // nothing.
        if (mFragment != null) {
            mFragment.start(CommentDetailFragment.newInstance(cid, pos));
        }
    }

    //查看用户主页，打开用户主页的 fragment
    private void openUserProfile(int uid) {
        if (mFragment != null) {
            mFragment.start(CommunityUserFragment.newInstance(uid));
        }
    }

    /**
     * Caches every child view of the row once, so binding does not look views up again.
     */
    public class ViewHolder extends AbsHolder {
        private FrameLayout levelContainer;//等级框
        private ImageView levelIcon;//等级icon
        private TextView levelText;//等级text
        private ClipRoundImageView avatarView;//头像
        private TextView nicknameView;//昵称
        private TextView timeView;//时间
        private LinearLayout commentInfoLayout;//评论信息框
        private TextView contentView;//内容
        private LinearLayout picsLayout;//图片框
        private ImageView firstPicView;//图片1
        private ImageView secondPicView;//图片2
        private FrameLayout thirdPicContainer;//图片3容器
        private ImageView thirdPicView;//图片3
        private FrameLayout picShadowContainer;//阴影容器
        private TextView morePicText;//更多图片文本
        private FrameLayout replyContainer;//回复容器
        private LinearLayout replyListLayout;//回复信息框
        private FrameLayout integralAllContainer;//整个积分框
        private LinearLayout integralLayout;//积分框
        private TextView integralText;//积分
        private TextView highQualityText;//优质文本
        private TextView commentCountText;//回复按钮
        private TextView likeText;//点赞按钮
        private ImageView plusIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            FrameLayout rootView = findViewById(R.id.fl_rootView);
            avatarView = findViewById(R.id.civ_portrait);
            nicknameView = findViewById(R.id.tv_user_nickname);
            levelContainer = findViewById(R.id.fl_user_level);
            levelIcon = findViewById(R.id.iv_user_level);
            levelText = findViewById(R.id.tv_user_level);
            timeView = findViewById(R.id.tv_time);
            commentInfoLayout = findViewById(R.id.ll_comment_info);
            contentView = findViewById(R.id.tv_comment_content);
            picsLayout = findViewById(R.id.ll_comment_pics);
            firstPicView = findViewById(R.id.iv_comment_pic_1);
            secondPicView = findViewById(R.id.iv_comment_pic_2);
            thirdPicContainer = findViewById(R.id.fl_comment_pic_3);
            thirdPicView = findViewById(R.id.iv_comment_pic_3);
            picShadowContainer = findViewById(R.id.fl_comment_pic_shadow);
            morePicText = findViewById(R.id.tv_more_comment_pic);
            replyContainer = findViewById(R.id.fl_comment_reply);
            replyListLayout = findViewById(R.id.ll_reply_list);
            integralAllContainer = findViewById(R.id.fl_comment_integral_all);
            integralLayout = findViewById(R.id.fl_comment_integral);
            integralText = findViewById(R.id.tv_comment_integral);
            highQualityText = findViewById(R.id.tv_high_quality_comment);
            commentCountText = findViewById(R.id.tv_comments);
            likeText = findViewById(R.id.tv_comment_like);

            plusIcon = findViewById(R.id.ivPlus);
        }
    }

    /******************** 展现评论回复信息 开始 ********************/
    private void bindReplies(ViewHolder holder, List<CommentInfoVo.ReplyInfoVo> replies, int replyCount_) {
        // Stored in the field before the loop because bindReplyText reads replyCount when it meets
        // the cid -1 marker.
        replyCount = replyCount_;
        // Old rows are removed first since recycled rows keep their earlier reply views.
        holder.replyListLayout.removeAllViews();
        for (int i = 0; i < replies.size(); i++) {
            CommentInfoVo.ReplyInfoVo reply = replies.get(i);
            // One plain TextView per reply, full width with 4 * density vertical padding; each
            // index is passed on so tapping a reply can report its position.
            TextView replyTextView = new TextView(mContext);
            bindReplyText(replyTextView, reply, i);
            replyTextView.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            holder.replyListLayout.addView(replyTextView, params);
        }
    }

    /**
     * A marker with cid -1 becomes a blue "view all" line built from two string resources around
     * replyCount. Any other reply becomes one spannable line: sender name, then the reply prefix
     * and the receiver name when there is a receiver, then ":" and the content, where each name
     * opens that user's page and the content opens comment detail.
     */
    public void bindReplyText(TextView replyTextView, CommentInfoVo.ReplyInfoVo reply, int pos) {
        replyTextView.setTextSize(13);
        replyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1e1e1e));
        replyTextView.setLineSpacing(0, 1.1f);
        //名字字号
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) (12 * density));
        if (reply.getCid() == -1) {
            String replyText = getString(R.string.chakanquanbu) + replyCount + getString(R.string.tiaohuifuyou);
            replyTextView.setTextSize(12);
            replyTextView.setText(replyText);
            replyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_336ba7));
        } else {
            CommunityInfoVo senderUser = reply.getCommunity_info();//回复人
            CommunityInfoVo receiverUser = reply.getTo_community_info();

            String senderName = null;
            String receiverName = null;
            if (senderUser != null) {
                senderName = senderUser.getUser_nickname();
            }
            if (receiverUser != null) {
                receiverName = receiverUser.getUser_nickname();
            }
            String replyContent = reply.getContent();

            // Null or empty names become "", so the span offsets below are computed on real
            // strings; an empty sender gives a zero-length sender span at 0.
            if (TextUtils.isEmpty(senderName)) {
                senderName = "";
            }
            if (TextUtils.isEmpty(receiverName)) {
                receiverName = "";
            }
            boolean hasReceiver = false;
            // The receiver part is added only when there is a receiver name, and the prefix string
            // is joined onto it, so its length includes the prefix.
            if (!TextUtils.isEmpty(receiverName)) {
                hasReceiver = true;
                receiverName = getString(R.string.huifuat) + receiverName;
            }

            SpannableString spannableString = new SpannableString(senderName + receiverName + ":" + replyContent);

            //评论人点击
            int colorCommunity = ContextCompat.getColor(mContext, R.color.color_336ba7);

            ClickableSpan senderClickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(colorCommunity);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    openUserProfile(reply.getUid());
                }
            };
            // Sender span runs from 0 to the sender name length; for example "Tom" covers indexes
            // 0 to 3.
            spannableString.setSpan(senderClickableSpan, 0, senderName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (hasReceiver) {
                // With sender "Tom" (3) and a prefixed receiver of length 6, the receiver span
                // runs from 5 to 10, starting two characters into the prefixed segment.
                int startReceiver = senderName.length() + 2;
                int endReceiver = senderName.length() + receiverName.length() + 1;
                //被评论人点击
                ClickableSpan receiverClickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(colorCommunity);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        openUserProfile(reply.getTouid());
                    }
                };
                spannableString.setSpan(receiverClickableSpan, startReceiver, endReceiver, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                //sizeSpan
                spannableString.setSpan(absoluteSizeSpan, startReceiver, endReceiver, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }


            //评论点击
            int startContent = senderName.length() + receiverName.length() + 1;
            int endContent = spannableString.length();
            // Tapping the content opens comment detail for this reply's cid at its index in the
            // list, with no underline on the text.
            ClickableSpan spanContent = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startCommentDetail(reply.getCid(), pos);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(spanContent, startContent, endContent, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //sizeSpan
            spannableString.setSpan(absoluteSizeSpan, 0, senderName.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans,
            // so the name and content taps would do nothing.
            replyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            replyTextView.setText(spannableString);
        }

    }
    /******************** 展现评论回复信息 结束 ********************/


    private void showCommentRuleDialog() {
        // Nothing happens when there is no host fragment.
        if (mFragment == null) return;
        mFragment.showCommentRuleDialog();
    }

    /******************** 回复 开始 ********************/

    //回复
    private void showCommentEditor(final int cid) {
        // The target is stored before the dialog is shown, so a later submit posts to the comment
        // whose reply control was tapped last.
        replyTargetCid = cid;
        // First call only: inflates the editor layout into a full-width bottom dialog and wires
        // the watcher, submit button, dismiss handling and rounded background; later calls reuse
        // all of it.
        if (replyPopup == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_edit_comment, null);
            replyPopup = new CustomDialog(mContext, view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            commentEditText = view.findViewById(R.id.et_comment);
            releaseButton = view.findViewById(R.id.tv_comment_release);
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher trims the text; past 149 characters it puts back the first 149
                    // of the trimmed text, moves the cursor to the end and shows a toast. That
                    // setText runs the watcher again, and on that pass the length is 149 so
                    // nothing is cut. For example pasting 160 characters leaves 149.
                    String str = commentEditText.getText().toString().trim();
                    if (str.length() > 149) {
                        commentEditText.setText(str.substring(0, 149));
                        commentEditText.setSelection(commentEditText.getText().toString().length());
                        ToastT.show(mContext, getString(R.string.qinzishuchaoguola));
                    }
                    // The release button is enabled and blue only while the trimmed text is
                    // non-empty; whitespace alone keeps it disabled and grey.
                    if (str.length() == 0) {
                        releaseButton.setEnabled(false);
                        releaseButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_b7b7b7));
                    } else {
                        releaseButton.setEnabled(true);
                        releaseButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_007aff));
                    }
                }
            });
            releaseButton.setOnClickListener(this::onSubmitClick);
            replyPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Dismissing clears the draft so the next comment starts with an empty box;
                    // hiding the keyboard is posted so it runs after the dialog closes.
                    commentEditText.getText().clear();
                    commentEditText.post(this::hideKeyboard);
                }

                private void hideKeyboard() {
                    KeyboardUtils.hideSoftInput(mContext, commentEditText);
                }
            });

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(mContext, R.color.color_f4f5f6));
            gradientDrawable.setCornerRadius(density * 18);
            gradientDrawable.setStroke((int) (density * 1), ContextCompat.getColor(mContext, R.color.color_efefef));
            commentEditText.setBackground(gradientDrawable);
            commentEditText.setHint(getString(R.string.huifutata));
        }
        //弹出键盘
        commentEditText.post(CommentItemHolder.this::showInputKeyboard);
        //显示
        replyPopup.show();
    }

    //显示键盘
    private void showInputKeyboard() {
        KeyboardUtils.showSoftInput(mContext, commentEditText);
    }

    //点击提交
    private void onSubmitClick(View view) {
        submitReply();
    }

    //回复
    private void submitReply() {
        // Order matters: login is checked first, then empty content, then length, and the reply is
        // sent only after all of them pass.
        if (mFragment == null) return;
        if (!mFragment.checkLogin()) return;

        String content = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastT.show(mContext, getString(R.string.qingshuruneirong));
            return;
        }
        // Content longer than 150 characters is refused with a toast, as a second check after the
        // 149-character cap in the watcher.
        if (content.length() > 150) {
            ToastT.show(mContext, getString(R.string.qinzishuchaoguole));
            return;
        }

        // The reply is sent only when a target cid is set and the host is a
        // GameDetailInfoFragment; the dialog and button are passed on, and "" is the fourth
        // argument.
        if (replyTargetCid != -1 && mFragment instanceof GameDetailInfoFragment) {
            ((GameDetailInfoFragment) mFragment).replyToComment(replyPopup, releaseButton, content, "", replyTargetCid);
        }
    }

    /**
     * Turns every picture record into an Image (type 1, normal path plus high-resolution path) and
     * opens the preview activity at the given index; a null list or a missing fragment does
     * nothing.
     */
    private void previewPics(List<CommentInfoVo.PicInfoVo> pics, int index) {
        if (mFragment == null) return;
        if (pics == null) return;
        ArrayList<Image> images = new ArrayList<>();
        for (CommentInfoVo.PicInfoVo vo : pics) {
            Image image = new Image();
            image.setType(1);
            image.setPath(vo.getPic_path());
            image.setHigh_path(vo.getHigh_pic_path());
            images.add(image);
        }

        PreviewActivity.openActivity(
                mFragment.getActivity(),
                images,
                true,
                index,
                true);
    }
    /******************** 回复 结束 ********************/
}
