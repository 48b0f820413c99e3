/*
 * Binds one community comment into a list row for the main screen and routes its taps to other
 * screens or to the hosting MainActivity. onBindViewHolder fills in the author, time, like state,
 * up to three image thumbnails and a nested reply list, then attaches click handlers. setReplyList
 * builds one TextView per reply, and setReplyData turns each into a span-based line whose name and
 * content parts can be tapped separately. Liking and replying first pass a login check, which
 * opens the login screen instead when no user is logged in. Reply input goes through one bottom
 * dialog, built on first use and reused, and the posting itself is handed to MainActivity.
 */
package com.sy277.v21.ui.holder;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.community.comment.CommentDetailFragment;
import com.sy277.app.core.view.community.user.CommunityUserFragment;
import com.sy277.app.core.view.login.LoginFragment;
import com.sy277.app.core.view.main.MainActivity;
import com.sy277.app.databinding.ItemGameCommentListNewMainBinding;
import com.sy277.app.glide.GlideUtils;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.utils.BTUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds state shared by every row it binds: the screen density, the reused reply dialog with its
 * target cid, and the last reply count.
 */
public class MainNewCommentItemHolder extends AbsItemHolder<CommentInfoVo.DataBean, MainNewCommentItemHolder.ViewHolder> {
    /**
     * Host activity; each navigation, like and reply action below is skipped when it is null.
     */
    private MainActivity mainActivity;

    public MainNewCommentItemHolder(MainActivity mainActivity) {
        super(mainActivity);
        this.mainActivity = mainActivity;
        // Density turns the dp values used below (4 dp reply padding, a 12 dp name size, an 18 dp
        // corner radius) into pixels, and it is set before any bind.
        density = ScreenUtils.getScreenDensity(mContext);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_comment_list_new_main;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends AbsHolder {
        /**
         * View binding for the row layout, created once per holder in the constructor.
         */
        ItemGameCommentListNewMainBinding vb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vb = ItemGameCommentListNewMainBinding.bind(itemView);
        }
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CommentInfoVo.DataBean data) {
        //社区用户信息
        CommunityInfoVo userInfo = data.getCommunity_info();
        ItemGameCommentListNewMainBinding vb = holder.vb;
        // Leaves the row untouched when the binding is missing.
        if (null == vb) return;
        // Avatar and nickname are written only when community info is present.
        if (null != userInfo) {
            //头像
            GlideUtils.loadCircleImage(mContext, userInfo.getUser_icon(), vb.civPortrait, R.mipmap.ic_user_login);
            //昵称
            vb.tvUserNickname.setText(userInfo.getUser_nickname());
            // Any vip level above zero gets the highlight nickname color; zero or below gets the
            // plain one.
            if (userInfo.getVip_level() > 0) {
                vb.tvUserNickname.setTextColor(Color.parseColor("#DAA73E"));
            } else {
                vb.tvUserNickname.setTextColor(Color.parseColor("#5A5A5A"));
            }
        }

        try {
            // Release time arrives as seconds in a string, so multiplying by 1000 gives
            // milliseconds; for example "90" becomes 90000 before it is formatted as month-day
            // hour:minute.
            long Time = Long.parseLong(data.getRelease_time()) * 1000;
            String date = BTUtils.INSTANCE.formatTimeStamp(Time, "MM-dd HH:mm");
            vb.tvTime.setText(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞
        vb.tvCommentLike.setText(String.valueOf(data.getLike_count()));
        //回复数
        vb.tvComments.setText(String.valueOf(data.getReply_count()));
        // A comment the user already liked shows the filled icon in the main color and is
        // disabled, so its like listener does not fire again. Otherwise the outline icon is shown
        // and the view is enabled, which also undoes a liked look left on a recycled row.
        if (data.getMe_like() == 1) {
            vb.tvCommentLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.video_liked);
            vb.tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            vb.tvCommentLike.setEnabled(false);
        } else {
            vb.tvCommentLike.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.video_like);
            vb.tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            vb.tvCommentLike.setEnabled(true);
        }

        //评论内容
        vb.tvCommentContent.setText(data.getContent());

        //评论图片
        List<CommentInfoVo.PicInfoVo> picList = data.getPics();
        // Every thumbnail slot is hidden first so a recycled row that had more images keeps no
        // stale ones; then one slot is shown for each available image, up to three.
        if (picList != null && picList.size() > 0) {
            vb.llCommentPics.setVisibility(View.VISIBLE);
            vb.ivCommentPic1.setVisibility(View.GONE);
            vb.ivCommentPic2.setVisibility(View.GONE);
            vb.flCommentPic3.setVisibility(View.GONE);
            vb.flCommentPicShadow.setVisibility(View.GONE);
            if (picList.size() >= 1) {
                vb.ivCommentPic1.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, picList.get(0).getPic_path(), vb.ivCommentPic1, R.mipmap.ic_placeholder);
            }
            if (picList.size() >= 2) {
                vb.ivCommentPic2.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, picList.get(1).getPic_path(), vb.ivCommentPic2, R.mipmap.ic_placeholder);
            }
            if (picList.size() >= 3) {
                vb.flCommentPic3.setVisibility(View.VISIBLE);
                vb.ivCommentPic3.setVisibility(View.VISIBLE);
                GlideUtils.loadNormalImage(mContext, picList.get(2).getPic_path(), vb.ivCommentPic3, R.mipmap.ic_placeholder);
                // Beyond three images the third slot gets an overlay with the remaining count; for
                // example, five pictures show three thumbnails and "+2".
                if (picList.size() > 3) {
                    vb.flCommentPicShadow.setVisibility(View.VISIBLE);
                    vb.tvMoreCommentPic.setText("+" + String.valueOf(picList.size() - 3));
                }
            }
        } else {
            vb.llCommentPics.setVisibility(View.GONE);
        }

        //回复
        if (data.getReply_list() != null) {
            vb.flCommentReply.setVisibility(View.VISIBLE);
            // The replies are copied into a new list so the appended placeholder never lands in
            // the data bean's own list.
            List<CommentInfoVo.ReplyInfoVo> replyList = new ArrayList<>();
            replyList.addAll(data.getReply_list());
            CommentInfoVo.ReplyInfoVo info = new CommentInfoVo.ReplyInfoVo();
            //回复超过3条时追加“查看全部”项
            int replyCount = data.getReply_count();
            // When the total reply count exceeds three, a placeholder with cid -1 is appended, and
            // setReplyData recognizes it by that cid and renders the total-count line. The count
            // comes from reply_count, not from the size of the reply list.
            if (replyCount > 3) {
                info.setCid(-1);
                replyList.add(info);
            }
            setReplyList(vb, replyList, replyCount);
        } else {
            vb.flCommentReply.setVisibility(View.GONE);
        }

        //-------------------------点击事件------------------------------

        //评论详情
        vb.llCommentInfo.setOnClickListener(v -> commentToDetail(data.getCid()));
        // Listeners are set again on every bind so the lambdas capture this row's current data.
        // Taps on the comment body or the reply area open the whole comment, with position -1.
        vb.flCommentReply.setOnClickListener(v -> commentToDetail(data.getCid()));
        //回复
        vb.tvComments.setOnClickListener(v -> commentReply(data.getCid(), data));
        //用户详情
        vb.civPortrait.setOnClickListener(v -> goUserCommentList(data.getUid()));
        vb.tvUserNickname.setOnClickListener(v -> goUserCommentList(data.getUid()));
        //点赞评论
        vb.tvCommentLike.setOnClickListener(v -> commentLikeOrNot(data.getCid(), data));
        //图片
        vb.ivCommentPic1.setOnClickListener(v -> showCommentPics(data.getPics(), 0));
        vb.ivCommentPic2.setOnClickListener(v -> showCommentPics(data.getPics(), 1));
        vb.ivCommentPic3.setOnClickListener(v -> showCommentPics(data.getPics(), 2));
        // The overlay sits over the third thumbnail, so tapping it opens the preview at index 2,
        // the same as the third image.
        vb.flCommentPicShadow.setOnClickListener(v -> showCommentPics(data.getPics(), 2));
    }

    /*回复选项*/
    private void setReplyList(ItemGameCommentListNewMainBinding vb, List<CommentInfoVo.ReplyInfoVo> list, int replyCount) {
        // reply_count is one field shared by all rows. It is set just before the loop because
        // setReplyData reads it synchronously while it builds this comment's placeholder line.
        reply_count = replyCount;
        // Clearing first keeps a rebound row from piling up reply views from earlier binds.
        vb.llReplyList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CommentInfoVo.ReplyInfoVo replyInfoBean = list.get(i);
            TextView replyText = new TextView(mContext);
            setReplyData(replyText, replyInfoBean, i);
            // Vertical padding of 4 dp on each side, converted to pixels with density.
            replyText.setPadding(0, (int) (density * 4), 0, (int) (density * 4));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each reply spans the full width and
            // takes the height of its text.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            vb.llReplyList.addView(replyText, lp);
        }
    }

    private float density;

    /**
     * Formats one reply line as nickname, an optional reply-target name, a colon and the content,
     * with a clickable span over each part. The placeholder row with cid -1 gets plain text with
     * the total reply count instead.
     */
    public void setReplyData(TextView reply_content, CommentInfoVo.ReplyInfoVo replyInfoBean, int position) {
        reply_content.setTextSize(13);
        reply_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_1e1e1e));
        reply_content.setLineSpacing(0, 1.1f);
        // Absolute pixel size equal to 12 dp, computed from density.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (density * 12));
        if (replyInfoBean.getCid() == -1) {//回复看全部几条
            String str = getS(R.string.chakanquanbu) + reply_count + getS(R.string.tiaohuifuyou);
            reply_content.setTextSize(12);
            reply_content.setText(str);
            reply_content.setTextColor(ContextCompat.getColor(mContext, R.color.color_336ba7));
        } else {
            boolean hasToUserName = false;
            CommunityInfoVo userInfoBean = replyInfoBean.getCommunity_info();
            CommunityInfoVo toUserInfoBean = replyInfoBean.getTo_community_info();
            String nickname = userInfoBean == null ? null : userInfoBean.getUser_nickname();
            String toNickname = toUserInfoBean == null ? null : toUserInfoBean.getUser_nickname();
            String content = replyInfoBean.getContent();
            // Null or empty names become empty strings so the length-based span offsets below stay
            // within the text.
            nickname = TextUtils.isEmpty(nickname) ? "" : nickname;
            toNickname = TextUtils.isEmpty(toNickname) ? "" : toNickname;
            // The target name gets a prefix string only when it is present; without a target the
            // text is just nickname, colon and content.
            if (!TextUtils.isEmpty(toNickname)) {
                hasToUserName = true;
                toNickname = getS(R.string.huifuat) + toNickname;
            }
            String contentSpan = nickname +
                    toNickname +
                    ":" + content;
            SpannableString spannableString = new SpannableString(contentSpan);
            //点击用户
            final int nicknameColor = ContextCompat.getColor(mContext, R.color.color_336ba7);
            // The first clickable span covers the author's nickname, from 0 to its length, and
            // tapping it opens that user's page.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(nicknameColor);
                }

                @Override
                public void onClick(@NonNull View v) {
                    goUserCommentList(replyInfoBean.getUid());
                }
            }, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // A vip author's nickname range also gets the highlight color on top of the span
            // color.
            if (userInfoBean != null && userInfoBean.getVip_level() > 0) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DAA73E")), 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (hasToUserName) {
                // This span runs from nickname length + 2 to nickname length + prefixed target
                // length + 1. With a 3-character nickname and a 6-character prefixed target that
                // is 5 to 10, and tapping it opens the target user's page.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(nicknameColor);
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        goUserCommentList(replyInfoBean.getTouid());
                    }
                }, nickname.length() + 2, nickname.length() + toNickname.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // toUserInfoBean is non-null here, since hasToUserName needs a non-empty target
                // nickname, and that can only come from it.
                if (toUserInfoBean.getVip_level() > 0) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DAA73E")), nickname.length() + 2, nickname.length() + toNickname.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(sizeSpan, nickname.length() + 2, nickname.length() + toNickname.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The colon sits at nickname length + prefixed target length, so this content span
            // starts right after it. In the example above it covers index 10 to the end; without a
            // target it starts at nickname length + 1. Tapping it opens the detail for this
            // reply's cid at its row position.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    //去掉下划线
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View v) {
                    commentToDetail(replyInfoBean.getCid(), position);
                }
            }, nickname.length() + toNickname.length() + 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(sizeSpan, 0, nickname.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans
            // are drawn but ignore clicks.
            reply_content.setMovementMethod(LinkMovementMethod.getInstance());
            reply_content.setText(spannableString);
        }
    }

    //用户详情
    private void goUserCommentList(int uid) {
        if (null != mainActivity) {
            // Opens the user's community page inside a holder activity.
            FragmentHolderActivity.startFragmentInActivity(mainActivity, CommunityUserFragment.newInstance(uid));
        }
    }

    //评论详情
    private void commentToDetail(int cid) {
        // Position -1 marks a detail opened from the comment itself rather than from one of its
        // reply rows.
        commentToDetail(cid, -1);
    }

    private void commentToDetail(int cid, int position) {
        if (null != mainActivity) {
            FragmentHolderActivity.startFragmentInActivity(mainActivity, CommentDetailFragment.newInstance(cid, position));
        }
    }

    //评论点赞取消
    private void commentLikeOrNot(int cid, CommentInfoVo.DataBean data) {
        if (mainActivity != null) {
            if (checkLogin(mainActivity)) {
                // Liking is handed to MainActivity along with the bean; this holder itself does
                // not change the like view.
                mainActivity.setCommentLike(cid, data);
            }
        }
    }

    //检测是否登录
    private boolean checkLogin(MainActivity activity) {
        // Without a login it opens the login screen and returns false, so the caller drops the
        // action. The activity parameter is not used; the field is.
        if (UserInfoModel.getInstance().isLogined()) {
            return true;
        } else {
            FragmentHolderActivity.startFragmentInActivity(mainActivity, LoginFragment.newObj());
            return false;
        }
    }

    //查看评论图片
    private void showCommentPics(List<CommentInfoVo.PicInfoVo> picInfoList, int currentPosition) {
        if (null != mainActivity) {

            // A null picture list opens nothing.
            if (picInfoList == null) return;

            ArrayList<Image> images = new ArrayList<>();
            for (CommentInfoVo.PicInfoVo picInfo : picInfoList) {
                Image image = new Image();
                // Each picture becomes an Image of type 1 carrying both its normal and
                // high-resolution path, and the preview opens at the tapped index.
                image.setType(1);
                image.setPath(picInfo.getPic_path());
                image.setHigh_path(picInfo.getHigh_pic_path());
                images.add(image);
            }
            PreviewActivity.openActivity(mainActivity, images, true, currentPosition, true);
        }
    }

    //回复弹窗
    private void commentReply(int cid, CommentInfoVo.DataBean data) {
        if (mainActivity != null) {
            if (checkLogin(mainActivity)) {
                showEditDialog(cid, data);
            }
        }
    }


    /**
     * The dialog views are created once in showEditDialog and reused for replies from every row
     * this holder binds.
     */
    private CustomDialog mEditDialog;
    private EditText mEtComment;
    private TextView mTvCommentRelease;
    /**
     * cid of the comment being replied to; while it is -1, commentRelease posts nothing.
     */
    private int targetCid = -1;
    private int reply_count;

    //编辑弹窗
    private void showEditDialog(int targetCid, CommentInfoVo.DataBean data) {
        // The target is recorded on every open so that commentRelease posts to the comment opened
        // last.
        this.targetCid = targetCid;
        // The dialog and its listeners are built only on the first open, and later opens reuse
        // them.
        if (mEditDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_edit_comment, null);
            mEditDialog = new CustomDialog(mContext, view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            mEtComment = view.findViewById(R.id.et_comment);
            mTvCommentRelease = view.findViewById(R.id.tv_comment_release);
            mEtComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String commentText = mEtComment.getText().toString().trim();
                    // Trimmed text longer than 149 characters is cut to 149 and the caret moves to
                    // the end. setText re-enters this watcher, which then finds 149 characters and
                    // does not cut again.
                    if (commentText.length() > 149) {
                        mEtComment.setText(commentText.substring(0, 149));
                        mEtComment.setSelection(mEtComment.getText().toString().length());
                        ToastT.warning(mContext, getS(R.string.qinzishuchaoguola));
                    }
                    // The send view is enabled only while the trimmed text is non-empty, so
                    // whitespace alone keeps it disabled.
                    if (commentText.length() == 0) {
                        mTvCommentRelease.setEnabled(false);
                        mTvCommentRelease.setTextColor(ContextCompat.getColor(mContext, R.color.color_b7b7b7));
                    } else {
                        mTvCommentRelease.setEnabled(true);
                        mTvCommentRelease.setTextColor(ContextCompat.getColor(mContext, R.color.color_007aff));
                    }
                }
            });
            mEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing on dismiss makes each open start empty, and hiding the keyboard is
                    // posted so it runs after the dismissal.
                    mEtComment.getText().clear();
                    mEtComment.post(() -> {
                        KeyboardUtils.hideSoftInput(mContext, mEtComment);
                    });
                }
            });

            // Rounded 18 dp background with a 1 dp border for the input field.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ContextCompat.getColor(mContext, R.color.color_f4f5f6));
            drawable.setCornerRadius(18 * density);
            drawable.setStroke((int) (1 * density), ContextCompat.getColor(mContext, R.color.color_efefef));
            mEtComment.setBackground(drawable);

            mEtComment.setHint(getS(R.string.huifutata));
        }
        // Bound on every open, so the reply goes with the comment it was opened on.
        mTvCommentRelease.setOnClickListener(v -> commentRelease(data));

        // Showing the keyboard is posted to the EditText, so it runs after the show call below.
        mEtComment.post(() -> KeyboardUtils.showSoftInput(mContext, mEtComment));
        mEditDialog.show();
    }

    //回复发布
    private void commentRelease(CommentInfoVo.DataBean data) {
        if (null != mainActivity) {
            // Login is checked again when sending; if the user is no longer logged in, the login
            // screen opens instead.
            if (UserInfoModel.getInstance().isLogined()) {
                String commentContent = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastT.warning(mContext, getS(R.string.qingshuruneirong));
                    return;
                } else if (commentContent.length() > 150) {
                    ToastT.warning(mContext, getS(R.string.qinzishuchaoguole));
                    return;
                }
                if (targetCid != -1) {
                    // Posting is handed to MainActivity with the dialog and the send view, an
                    // empty string as the fourth argument, and the bean of the row the dialog was
                    // opened from.
                    mainActivity.setCommentReply(mEditDialog, mTvCommentRelease, commentContent, "", targetCid, data);
                }
            } else {
                FragmentHolderActivity.startFragmentInActivity(mainActivity, LoginFragment.newObj());
            }
        }
    }
}
