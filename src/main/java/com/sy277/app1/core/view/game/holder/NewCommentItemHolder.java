/*
 * Binds one game comment into a list row: author avatar, nickname and level, release time, reward
 * badge, like and reply counts, up to three picture thumbnails with a "+N" overlay, and a nested
 * list of replies drawn as clickable spannable TextViews. Taps are routed through the host
 * fragment to open comment detail, user pages, the image previewer or the rule dialog, or to like
 * the comment through NewGameDetailInfoFragment. Replying uses one bottom dialog that is built on
 * first use and reused for every row; showEditDialog stores the target cid and rebinds the release
 * button before each show, and commentRelease reads both back. setReplyList stores the reply count
 * in a field before setReplyData reads it, so those two must run in that order.
 */
package com.sy277.app1.core.view.game.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.sy277.app.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.AbsItemHolder;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import screen.ScreenUtils;
import com.sy277.app.core.tool.ToastT;
import keyboard.KeyboardUtils;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.core.view.community.comment.CommentDetailFragment;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.glide.GlideUtils;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.utils.BTUtils;
import com.sy277.app.widget.imageview.ClipRoundImageView;
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class NewCommentItemHolder extends AbsItemHolder<CommentInfoVo.DataBean, NewCommentItemHolder.ViewHolder> {
    /**
     * The dialog and its two views are shared by every row this holder binds and stay null until
     * the first showEditDialog call.
     */
    private CustomDialog mEditDialog;
    private EditText mEtComment;
    private TextView mTvCommentRelease;

    /**
     * -1 means no reply target; commentRelease sends nothing while it holds -1.
     */
    private int targetCid = -1;
    /**
     * Screen density read once in the constructor, used to turn dp values into pixels for radii,
     * strokes, padding and span sizes.
     */
    private float density;
    /**
     * Holder-wide and overwritten by each setReplyList call, so it is only meaningful while that
     * call is building its reply rows.
     */
    private int reply_count;

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_comment_list_new;
    }

    public NewCommentItemHolder(Context context) {
        super(context);
        density = ScreenUtils.getScreenDensity(mContext);
    }

    @Override
    public ViewHolder createViewHolder(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CommentInfoVo.DataBean data) {
        CommunityInfoVo communityInfoVo = data.getCommunity_info();
        if (communityInfoVo != null) {
            GlideUtils.loadCircleImage(mContext, communityInfoVo.getUser_icon(), holder.mCivPortrait, R.mipmap.ic_user_login);
            holder.mTvUserNickname.setText(communityInfoVo.getUser_nickname());
            holder.mFlUserLevel.setVisibility(View.VISIBLE);
            UserInfoModel.setUserLevel(communityInfoVo.getUser_level(), holder.mIvUserLevel, holder.mTvUserLevel);
            if (communityInfoVo.getVip_level() > 0) {
                holder.mTvUserNickname.setTextColor(Color.parseColor("#DAA73E"));
                holder.mIvPlus.setVisibility(View.VISIBLE);
            } else {
                holder.mTvUserNickname.setTextColor(Color.parseColor("#5A5A5A"));
                holder.mIvPlus.setVisibility(View.GONE);
            }
        }
        try {
            // The release time arrives as seconds in a string and is scaled to milliseconds, e.g.
            // "90" becomes 90000; on a parse failure the time view keeps its previous text.
            long time = Long.parseLong(data.getRelease_time()) * 1000;
            holder.mTvTime.setText(BTUtils.INSTANCE.formatTimeStamp(time, "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only hq_status 2 shows the high-quality badge; any other value hides it.
        holder.mTvHighQualityComment.setVisibility(data.getHq_status() == 2 ? View.VISIBLE : View.GONE);
        if (data.getReward_integral() > 0) {
            holder.mFlCommentIntegralAll.setVisibility(View.VISIBLE);
            holder.mTvCommentIntegral.setText("+" + data.getReward_integral());
            // A fresh outlined background is built on each bind: at density 3 the radius is 12 px
            // and the stroke (int) 2.4 = 2 px.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);//设置圆角半径
            bg.setStroke((int) (0.8 * density), ContextCompat.getColor(mContext, R.color.color_main));
            holder.mFlCommentIntegral.setBackground(bg);
        } else {
            holder.mFlCommentIntegralAll.setVisibility(View.GONE);
        }
        holder.mTvCommentLike.setText(String.valueOf(data.getLike_count()));
        holder.mTvComments.setText(String.valueOf(data.getReply_count()));
        // me_like 1 means the current user already liked it, so the like view is disabled; both
        // branches reset color, icon and enabled state because row views are reused.
        if (data.getMe_like() == 1) {
            holder.mTvCommentLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            holder.mTvCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like_select),
                    null, null, null);
            holder.mTvCommentLike.setEnabled(false);
        } else {
            holder.mTvCommentLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.mTvCommentLike.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.getResources().getDrawable(R.mipmap.ic_new_game_comment_like),
                    null, null, null);
            holder.mTvCommentLike.setEnabled(true);
        }
        holder.mTvCommentContent.setText(data.getContent());

        List<CommentInfoVo.PicInfoVo> pics = data.getPics();
        if (pics != null && pics.size() > 0) {
            holder.mLlCommentPics.setVisibility(View.VISIBLE);
            // Every thumbnail and the overlay are hidden first, then shown by count, so a reused
            // row never keeps pictures from an earlier comment; with 5 pictures three thumbnails
            // show plus an overlay reading "+2".
            holder.mIvCommentPic1.setVisibility(View.GONE);
            holder.mIvCommentPic2.setVisibility(View.GONE);
            holder.mFlCommentPic3.setVisibility(View.GONE);
            holder.mFlCommentPicShadow.setVisibility(View.GONE);
            if (pics.size() >= 1) {
                holder.mIvCommentPic1.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, pics.get(0).getPic_path(), holder.mIvCommentPic1, R.mipmap.ic_placeholder);
            }
            if (pics.size() >= 2) {
                holder.mIvCommentPic2.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, pics.get(1).getPic_path(), holder.mIvCommentPic2, R.mipmap.ic_placeholder);
            }
            if (pics.size() >= 3) {
                holder.mFlCommentPic3.setVisibility(View.VISIBLE);
                holder.mIvCommentPic3.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, pics.get(2).getPic_path(), holder.mIvCommentPic3, R.mipmap.ic_placeholder);
                if (pics.size() > 3) {
                    holder.mFlCommentPicShadow.setVisibility(View.VISIBLE);
                    holder.mTvMoreCommentPic.setText("+" + (pics.size() - 3));
                }
            }
        } else {
            holder.mLlCommentPics.setVisibility(View.GONE);
        }
        // The server list is copied so that appending the placeholder below never changes the data
        // item itself.
        if (data.getReply_list() != null) {
            holder.mFlCommentReply.setVisibility(View.VISIBLE);
            List<CommentInfoVo.ReplyInfoVo> replyInfoBeanArrayList = new ArrayList<>();
            replyInfoBeanArrayList.addAll(data.getReply_list());
            // A reply with cid -1 is the marker setReplyData renders as the "view all" line; it is
            // appended only when the total count exceeds 3, e.g. a count of 7 adds it, a count of
            // 3 does not.
            CommentInfoVo.ReplyInfoVo bean = new CommentInfoVo.ReplyInfoVo();
            int reply_count = data.getReply_count();
            if (reply_count > 3) {
                bean.setCid(-1);
                replyInfoBeanArrayList.add(bean);
            }
            setReplyList(holder, replyInfoBeanArrayList, reply_count);
        } else {
            holder.mFlCommentReply.setVisibility(View.GONE);
        }
        /*去评论详情*/
        holder.mLlCommentInfo.setOnClickListener(v -> commentToDetail(data.getCid()));
        // Like the comment body, the reply block opens the detail page through the one-argument
        // overload, i.e. with position -1.
        holder.mFlCommentReply.setOnClickListener(v -> commentToDetail(data.getCid()));
        /*评论回复*/
        holder.mTvComments.setOnClickListener(v -> commentReply(data.getCid(), data));
        /*去用户评论列表*/
        holder.mCivPortrait.setOnClickListener(v -> goUserCommentList(data.getUid()));
        holder.mTvUserNickname.setOnClickListener(v -> goUserCommentList(data.getUid()));
        /*评论点赞*/
        holder.mTvCommentLike.setOnClickListener(v -> commentLikeOrNot(data.getCid(), data));
        /*查看图片*/
        holder.mIvCommentPic1.setOnClickListener(v -> showCommentPics(data.getPics(), 0));
        holder.mIvCommentPic2.setOnClickListener(v -> showCommentPics(data.getPics(), 1));
        holder.mIvCommentPic3.setOnClickListener(v -> showCommentPics(data.getPics(), 2));
        // The overlay sits on the third thumbnail, so it opens the previewer at the same index 2.
        holder.mFlCommentPicShadow.setOnClickListener(v -> showCommentPics(data.getPics(), 2));
        /*查看评论规则*/
        holder.mFlCommentIntegralAll.setOnClickListener(v -> showCommentPrize());
    }

    /**
     * Stores the count first because setReplyData reads it for the "view all" text, clears rows
     * left from a previous bind, then adds one full-width TextView per entry with 4 dp top and
     * bottom padding.
     */
    private void setReplyList(ViewHolder holder, List<CommentInfoVo.ReplyInfoVo> replyInfoBeanList, int reply_count) {
        this.reply_count = reply_count;
        holder.mLlReplyList.removeAllViews();
        for (int i = 0; i < replyInfoBeanList.size(); i++) {
            CommentInfoVo.ReplyInfoVo replyInfoBean = replyInfoBeanList.get(i);
            TextView replyTv = new TextView(mContext);
            setReplyData(replyTv, replyInfoBean, i);
            replyTv.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.mLlReplyList.addView(replyTv, linearParams);
        }
    }

    /**
     * Builds the text as nickname + (reply prefix + target nickname, if any) + ":" + content and
     * attaches click, color and size spans by index arithmetic over those pieces; position is the
     * row index passed on to the detail page.
     */
    public void setReplyData(TextView mTvReply, CommentInfoVo.ReplyInfoVo replyInfoBean, final int position) {
        mTvReply.setTextSize(13);
        mTvReply.setTextColor(ContextCompat.getColor(mContext, R.color.color_1e1e1e));
        mTvReply.setLineSpacing(0f, 1.1f);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (12 * density));
//        查看全部
        if (replyInfoBean.getCid() == -1) {
            String allReplyS = getS(R.string.chakanquanbu) + reply_count + getS(R.string.tiaohuifuyou);
            mTvReply.setTextSize(12);
            mTvReply.setText(allReplyS);
            mTvReply.setTextColor(ContextCompat.getColor(mContext, R.color.color_336ba7));
            return;
        }

        CommunityInfoVo from_Community_info = replyInfoBean.getCommunity_info();
        CommunityInfoVo to_Community_info = replyInfoBean.getTo_community_info();
        String reply_to_user_name = null;
        boolean isReplayTo = false;
        String reply_from_user_name = from_Community_info == null ? null
                : from_Community_info.getUser_nickname();
        if (to_Community_info != null) {
            reply_to_user_name = to_Community_info.getUser_nickname();
        }
        String content_str = replyInfoBean.getContent();

        // Null or empty nicknames become "" so the length arithmetic below stays valid; an empty
        // nickname gives a zero-length click span.
        reply_from_user_name = TextUtils.isEmpty(reply_from_user_name)
                ? "" : reply_from_user_name;

        // isReplayTo is set only when a target nickname exists, which also means to_Community_info
        // is non-null further down.
        if (TextUtils.isEmpty(reply_to_user_name)) {
            reply_to_user_name = "";
        } else {
            reply_to_user_name = getS(R.string.huifuat) + reply_to_user_name;
            isReplayTo = true;
        }

        // With nickname "Ann", no target and content "hi", the text is "Ann:hi".
        String charSequence = reply_from_user_name + reply_to_user_name + ":" + content_str;
        SpannableString spannableString = new SpannableString(charSequence);
        /*回复者昵称点击监听*/
        int colorClickableSpan = ContextCompat.getColor(mContext, R.color.color_336ba7);
        // Used by the size span at the end: it covers the nickname plus one more character, e.g.
        // 0..4 over "Ann:" in "Ann:hi".
        int endPosition = reply_from_user_name.length() + 1;
        // Replier's nickname: link color, no underline, opens that user's page by uid.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(colorClickableSpan);
            }

            @Override
            public void onClick(View widget) {
                goUserCommentList(replyInfoBean.getUid());
            }
        }, 0, reply_from_user_name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
//        设置点击部分颜色
        if (from_Community_info != null && from_Community_info.getVip_level() > 0) {
            // VIP repliers also get a gold foreground span over the same nickname range.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DAA73E")), 0, reply_from_user_name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (isReplayTo) {
            // Traced with a 3-character nickname and a 5-character prefix-plus-target part
            // (indices 3–7, colon at 8): the span runs 5..9, i.e. indices 5 to 8.
            int startPosition = reply_from_user_name.length() + 2;
            int toEndPosition = reply_from_user_name.length() + reply_to_user_name.length() + 1;
            /*被回复者昵称点击监听*/
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(colorClickableSpan);
                }

                @Override
                public void onClick(View widget) {
                    goUserCommentList(replyInfoBean.getTouid());
                }
            }, startPosition, toEndPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Safe to dereference here because isReplayTo implies to_Community_info was non-null.
            if (to_Community_info.getVip_level() > 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DAA73E")), startPosition, toEndPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(sizeSpan, startPosition, toEndPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        /*评论点击监听*/
        int startPosition = reply_from_user_name.length() + reply_to_user_name.length() + 1;
        // The content span starts right after the colon and runs to the end; it sets no color, so
        // the content keeps the view's text color, and a tap opens the detail page with this
        // reply's cid and row position.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                commentToDetail(replyInfoBean.getCid(), position);
            }
        }, startPosition, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        /*设置字号*/
        spannableString.setSpan(sizeSpan, 0, endPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //关键部分  使可点击生效
        mTvReply.setMovementMethod(LinkMovementMethod.getInstance());
        mTvReply.setText(spannableString);
    }

    /**
     * Does nothing when the holder has no host fragment.
     */
    private void goUserCommentList(int uid) {
        if (_mFragment != null) {
            _mFragment.start(CommunityUserFragment.newInstance(uid));
        }
    }

    /**
     * -1 marks a tap that is not on a particular reply.
     */
    private void commentToDetail(int cid) {
        commentToDetail(cid, -1);
    }

    private void commentToDetail(int cid, int position) {
        if (_mFragment != null) {
            _mFragment.start(CommentDetailFragment.newInstance(cid, position));
        }
    }

    /**
     * Requires a host and a logged-in user; the host performs the like request with the cid and
     * the data item.
     */
    private void commentLikeOrNot(int cid, CommentInfoVo.DataBean data) {
        if (_mFragment != null) {
            if (_mFragment.checkLogin()) {
                ((NewGameDetailInfoFragment) _mFragment).setCommentLike(cid, data);
            }
        }
    }

    /**
     * Converts each picture into an Image of type 1 carrying both the normal and high-resolution
     * paths, then opens the previewer at index; a null list or missing host does nothing.
     */
    private void showCommentPics(List<CommentInfoVo.PicInfoVo> pics, int index) {
        if (_mFragment == null) return;
        if (pics == null) return;
        ArrayList<Image> images = new ArrayList<>();
        for (CommentInfoVo.PicInfoVo picInfoVo : pics) {
            Image image = new Image();
            image.setType(1);
            image.setPath(picInfoVo.getPic_path());
            image.setHigh_path(picInfoVo.getHigh_pic_path());
            images.add(image);
        }
        PreviewActivity.openActivity(_mFragment.getActivity(), images, true, index, true);
    }

    private void showCommentPrize() {
        if (_mFragment != null) {
            _mFragment.showCommentRuleDialog();
        }
    }

    /**
     * Login is checked before the reply dialog is opened.
     */
    private void commentReply(int targetCid, CommentInfoVo.DataBean data) {
        if (_mFragment != null) {
            if (_mFragment.checkLogin()) {
                showEditDialog(targetCid, data);
            }
        }
    }

    private void showEditDialog(int targetCid, CommentInfoVo.DataBean data) {
        // Set on every open, like the release listener below; the dialog is built on first use.
        this.targetCid = targetCid;
        // First call only: inflate the layout, wire the length watcher, dismiss handler, rounded
        // background and hint; later calls reuse all of it.
        if (mEditDialog == null) {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_edit_comment, null);
            mEditDialog = new CustomDialog(mContext, dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            mEtComment = dialogView.findViewById(R.id.et_comment);
            mTvCommentRelease = dialogView.findViewById(R.id.tv_comment_release);
            mEtComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed text is capped at 149 characters, e.g. 160 becomes 149 with the
                    // cursor moved to the end and a warning shown; setText re-enters this method
                    // with the shorter text, which passes the check, so it does not loop.
                    String commentStr = mEtComment.getText().toString().trim();
                    if (commentStr.length() > 149) {
                        mEtComment.setText(commentStr.substring(0, 149));
                        mEtComment.setSelection(mEtComment.getText().toString().length());
                        ToastT.warning(mContext, getS(R.string.qinzishuchaoguola));
                    }
                    // Release is enabled only while the trimmed text is non-empty.
                    if (commentStr.length() == 0) {
                        mTvCommentRelease.setEnabled(false);
                        mTvCommentRelease.setTextColor(ContextCompat.getColor(mContext, R.color.color_b7b7b7));
                    } else {
                        mTvCommentRelease.setEnabled(true);
                        mTvCommentRelease.setTextColor(ContextCompat.getColor(mContext, R.color.color_007aff));
                    }
                }
            });
            // Clearing the text on dismiss re-runs the watcher, which disables release for the
            // next open; hiding the keyboard is posted to run after the dismissal finishes.
            mEditDialog.setOnDismissListener(dialog -> {
                mEtComment.getText().clear();
                mEtComment.post(() -> KeyboardUtils.hideSoftInput(mContext, mEtComment));
            });
            // Input background: 18 dp radius, 1 dp stroke.
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(ContextCompat.getColor(mContext, R.color.color_f4f5f6));
            bg.setCornerRadius(18 * density);
            bg.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_efefef));
            mEtComment.setBackground(bg);
            mEtComment.setHint(getS(R.string.huifutata));
        }
        // Bound on every open, so the reply goes with the comment it was opened on.
        mTvCommentRelease.setOnClickListener(v -> commentRelease(data));
        // Posted so it runs after show() below has already displayed the dialog.
        mEtComment.post(() -> KeyboardUtils.showSoftInput(mContext, mEtComment));
        mEditDialog.show();
    }

    /**
     * Re-checks login, rejects empty or longer-than-150 trimmed text with a warning, and sends
     * only when a target cid is set and the host is a NewGameDetailInfoFragment; the dialog and
     * release button are passed to the host along with the text.
     */
    private void commentRelease(CommentInfoVo.DataBean data) {
        if (_mFragment != null) {
            if (_mFragment.checkLogin()) {
                String content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastT.warning(mContext, getS(R.string.qingshuruneirong));
                    return;
                }
                if (content.length() > 150) {
                    ToastT.warning(mContext, getS(R.string.qinzishuchaoguole));
                    return;
                }
                if (targetCid != -1) {
                    if (_mFragment instanceof NewGameDetailInfoFragment) {
                        ((NewGameDetailInfoFragment) _mFragment).setCommentReply(mEditDialog, mTvCommentRelease, content, "", targetCid, data);
                    }
                }
            }
        }
    }

    /**
     * Looks up each child view once per row view so binds reuse the references.
     */
    public class ViewHolder extends AbsHolder {
        private FrameLayout mFlRootView;
        private ClipRoundImageView mCivPortrait;
        private TextView mTvUserNickname;
        private FrameLayout mFlUserLevel;
        private ImageView mIvUserLevel;
        private TextView mTvUserLevel;
        private ImageView mIvPlus;
        private TextView mTvTime;
        private LinearLayout mLlCommentInfo;
        private TextView mTvCommentContent;
        private LinearLayout mLlCommentPics;
        private ImageView mIvCommentPic1;
        private ImageView mIvCommentPic2;
        private FrameLayout mFlCommentPic3;
        private ImageView mIvCommentPic3;
        private FrameLayout mFlCommentPicShadow;
        private TextView mTvMoreCommentPic;
        private FrameLayout mFlCommentReply;
        private LinearLayout mLlReplyList;
        private FrameLayout mFlCommentIntegralAll;
        private LinearLayout mFlCommentIntegral;
        private TextView mTvCommentIntegral;
        private TextView mTvHighQualityComment;
        private TextView mTvComments;
        private TextView mTvCommentLike;

        public ViewHolder(View view) {
            super(view);
            mFlRootView = findViewById(R.id.fl_rootView);
            mCivPortrait = findViewById(R.id.civ_portrait);
            mTvUserNickname = findViewById(R.id.tv_user_nickname);
            mFlUserLevel = findViewById(R.id.fl_user_level);
            mIvUserLevel = findViewById(R.id.iv_user_level);
            mTvUserLevel = findViewById(R.id.tv_user_level);
            mIvPlus = findViewById(R.id.ivPlus);
            mTvTime = findViewById(R.id.tv_time);
            mLlCommentInfo = findViewById(R.id.ll_comment_info);
            mTvCommentContent = findViewById(R.id.tv_comment_content);
            mLlCommentPics = findViewById(R.id.ll_comment_pics);


            /*评论图片*/
            mIvCommentPic1 = findViewById(R.id.iv_comment_pic_1);
            mIvCommentPic2 = findViewById(R.id.iv_comment_pic_2);
            mFlCommentPic3 = findViewById(R.id.fl_comment_pic_3);
            mIvCommentPic3 = findViewById(R.id.iv_comment_pic_3);
            mFlCommentPicShadow = findViewById(R.id.fl_comment_pic_shadow);
            mTvMoreCommentPic = findViewById(R.id.tv_more_comment_pic);

            /*评论回复*/
            mFlCommentReply = findViewById(R.id.fl_comment_reply);
            mLlReplyList = findViewById(R.id.ll_reply_list);

            /*评论积分外层布局*/
            mFlCommentIntegralAll = findViewById(R.id.fl_comment_integral_all);
            /*评论积分布局*/
            mFlCommentIntegral = findViewById(R.id.fl_comment_integral);
            /*评论积分*/
            mTvCommentIntegral = findViewById(R.id.tv_comment_integral);
            /*优质评论标识*/
            mTvHighQualityComment = findViewById(R.id.tv_high_quality_comment);

            /*去评论*/
            mTvComments = findViewById(R.id.tv_comments);

            /*点赞*/
            mTvCommentLike = findViewById(R.id.tv_comment_like);
        }
    }
}
