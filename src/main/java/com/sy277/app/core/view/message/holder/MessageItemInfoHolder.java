/*
 * Binds one message record to a list row: type icon, unread dot, title, body text with an optional
 * underlined blue jump link, an optional note, one action button (copy the body or open the source
 * comment or Q&A) and a send time. The message type comes once from the item view's tag in
 * initView. It picks the icon, caps comment bodies at four lines and decides which lists may show
 * the detail button. Each bind ends by telling MessageDbHelper the message has been read.
 */
package com.sy277.app.core.view.message.holder;

import a8.ClipboardUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.view.community.comment.CommentDetailFragment;
import com.sy277.app.core.view.community.qa.GameQaDetailFragment;

import com.sy277.app.db.table.message.MessageDbHelper;
import com.sy277.app.db.table.message.MessageVo;

import com.sy277.app.base.holder.BaseItemHolder;

import com.sy277.app.core.AppJumpAction;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

/**
 * 将实体类和布局文件对应起来
 */
public class MessageItemInfoHolder extends BaseItemHolder<MessageVo, MessageItemInfoHolder.ViewHolder> {
    /**
     * Row category read from the item view tag in initView. Going by the case comments in
     * onBindViewHolder, 1 is notice, 2 comment, 3 system and 4 game; any other value sets no icon.
     */
    private int messageType;
    /**
     * Taken from the fragment in initView and used only as the toast context after a copy.
     */
    private Activity activity;

    /**
     * Screen density, used to turn dp sizes into pixels; at density 3.0 the 6dp icon padding
     * becomes 18px and the 4dp corner radius 12px.
     */
    private float density;

    public MessageItemInfoHolder(Context context) {
        super(context);

        density = DensityUtil.getDensity(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Fills the row in a fixed order: icon, unread dot, title, body, note, action button, time,
     * and last marks the message read, so the dot is chosen from the read flag before that call.
     * Note and action views are hidden first and shown again only when needed, so a reused row
     * drops the previous message's extras.
     */
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MessageVo item) {
        switch (messageType) {
            case 1:
                //公告
                holder.typeIcon.setImageResource(R.mipmap.ic_message_tab_common);
                break;
            case 2:
                //评论
                holder.typeIcon.setImageResource(R.mipmap.ic_message_tab_comment);
                break;
            case 3:
                //系统
                holder.typeIcon.setImageResource(R.mipmap.ic_message_tab_system);
                break;
            case 4:
                //游戏
                holder.typeIcon.setImageResource(R.mipmap.ic_message_tab_game);
                break;
        }


        //设置未读标识
        holder.unreadView.setVisibility(item.getMessage_is_read() == 1 ? View.GONE : View.VISIBLE);

        //标题
        holder.titleView.setText(item.getMessage_title());

        //内容
        final String mainText = item.getMessage_content();
        String subText = item.getMessage_content_action_text();
        if (!TextUtils.isEmpty(subText)) {
            StringBuilder sb = new StringBuilder(mainText);
            sb.append("\n");
            sb.append(subText);

            // The link range covers only the jump text, not the newline: body "Hi" plus jump text
            // "Go" gives "Hi\nGo" of length 5, so the span runs from 5 - 2 = 3 to 5.
            final int colorIndex = sb.length() - subText.length();
            final int colorEndIndex = sb.length();

            SpannableString spannableString = new SpannableString(sb.toString());
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // 执行跳转逻辑
                    AppJumpAction appJumper = new AppJumpAction(_mFragment.getActivity());
                    // Hands the message's jump action to an AppJumpAction built on the hosting
                    // fragment's activity.
                    appJumper.jumpAction(item.getMessage_content_action());
                }

                //修改文字颜色和下划线
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Turns on underlining, then lets ClickableSpan apply its default link
                    // styling; the ForegroundColorSpan over the same range supplies the blue.
                    ds.setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                    super.updateDrawState(ds);
                }
            }, colorIndex, colorEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_3478f6));
            spannableString.setSpan(blueSpan, colorIndex, colorEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the jump text would not respond.
            holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.contentView.setMaxLines(Integer.MAX_VALUE);
            holder.contentView.setText(spannableString);
        } else {
            holder.contentView.setText(mainText);
            // Max lines are capped only here; the jump text branch lifts the cap, so a recycled
            // view shows the jump text in full.
            if (messageType == 2) {
                holder.contentView.setMaxLines(4);
            }
        }

        //备注
        holder.tipsView.setVisibility(View.GONE);
        String tips = item.getMessage_tips();
        if (!TextUtils.isEmpty(tips)) {
            holder.tipsView.setVisibility(View.VISIBLE);
            holder.tipsView.setText(tips);
        }

        holder.actionView.setVisibility(View.GONE);

        //可以复制
        if (item.getIs_copy_message_content() == 1) {
            // Copy takes priority: when both the copy flag and the go-to-original flag are 1, only
            // the copy button is shown.
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText(getString(R.string.fuzhineirong));
            holder.actionView.setOnClickListener(view -> copyText(mainText, view));
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_message_action_content_copy), null, null, null);
            holder.actionView.setCompoundDrawablePadding((int) (6 * density));

        } else if (item.getIs_go_the_original() == 1) {
            //查看详情
            if (messageType == 2 || messageType == 3) {
                // The detail button appears only in comment and system lists (types 2 and 3);
                // other lists keep the action view hidden.
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.setText(getString(R.string.chakanyuanwen));
                holder.actionView.setOnClickListener(view -> openDetail(item, view));
            }
            holder.actionView.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_message_action_comment_detail), null, null, null);
            holder.actionView.setCompoundDrawablePadding((int) (6 * density));
        }

        //设置时间
        holder.timeView.setText(ClipboardUtils.formatTime(item.getMessage_time() * 1000L));

        //标识已读
        MessageDbHelper.getInstance().readMessage(item);
    }

    /**
     * Copies the body text without the jump text, and shows a toast only when ClipboardUtils
     * reports success.
     */
    private void copyText(String mainText, View view) {
        if (ClipboardUtils.copyToClipboard(context, mainText)) {
            ToastT.show(activity, getString(R.string.fuzhichenggong));
        }
    }

    /**
     * Opens the detail page for the message's own type, which may differ from the list type held
     * in messageType. Type 4 opens the Q&A page by question id, types 1 to 3 open the comment page
     * by comment id, and any other type does nothing. With no fragment attached it returns without
     * navigating.
     */
    private void openDetail(MessageVo item, View view) {
        if (_mFragment == null) return;
        int messageType = item.getMessage_type();
        switch (messageType) {
            case 4:
                //问答详情
                _mFragment.start(GameQaDetailFragment.newInstance(item.getQuestion_id()));
                break;
            case 1:
            case 2:
            case 3:
                //点评详情
                _mFragment.start(CommentDetailFragment.newInstance(item.getComment_id()));
                break;

        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The item view must carry an Integer under tag_first by this point; the cast unboxes it,
        // so a missing tag fails here.
        messageType = (int) view.getTag(R.id.tag_first);
        activity = _mFragment.getActivity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_item_info;
    }

    /**
     * Looks up the row's child views once per item view; as an inner class it reads the outer
     * density and context to build the container background.
     */
    public class ViewHolder extends AbsHolder {
        //图标
        private ImageView typeIcon;
        //未读标识
        private View unreadView;
        //内容容器
        private LinearLayout container;
        //标题
        private TextView titleView;
        //内容
        private TextView contentView;
        //备注
        private TextView tipsView;
        //动作按钮
        private TextView actionView;
        //时间
        private TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);

            typeIcon = itemView.findViewById(R.id.iv_message_type);
            unreadView = itemView.findViewById(R.id.view_unread);
            container = itemView.findViewById(R.id.ll_container);
            titleView = itemView.findViewById(R.id.tv_message_title);
            contentView = itemView.findViewById(R.id.tv_message_content);
            tipsView = itemView.findViewById(R.id.tv_message_tips);
            actionView = itemView.findViewById(R.id.tv_message_action);
            timeView = itemView.findViewById(R.id.tv_time);

            // A light grey rounded rectangle, its 4dp radius scaled by density, drawn behind the
            // content container.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * density);
            drawable.setColor(context.getResources().getColor(R.color.color_f2f2f2));
            container.setBackground(drawable);

        }
    }

}
