/*
 * Binds a question row with a preview of its answers. A flag set in the constructor picks both the
 * inflated layout and the branch of onBindViewHolder. The item_qa_question_2 branch shows the
 * question, the total answer count, the first answer or a waiting message, and the asker's avatar.
 * The other branch shows up to two answers, the count and a date, or a no-answer mask. Only the
 * avatar is clickable; it opens the asker's community page.
 */
package com.sy277.app.core.view.community.qa.holder;

import a8.ClipboardUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.qa.AnswerInfoVo;
import com.sy277.app.core.data.model.community.qa.QuestionInfoVo;
import com.sy277.app.core.view.community.user.CommunityUserFragment;

import com.sy277.app.base.holder.BaseItemHolder;

import app.image.ImageLoader;

public class QuestionItemHolder extends BaseItemHolder<QuestionInfoVo, QuestionItemHolder.ViewHolder> {

    /**
     * This flag decides both the layout and the binding, so getLayoutResId and onBindViewHolder
     * must read the same value. It is written only in the constructor.
     */
    private boolean useNewLayout = false;

    public QuestionItemHolder(Context context) {
        super(context);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            useNewLayout = packageInfo.versionCode > 120;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This assignment runs after the try block, whatever the version lookup returned, so the
        // flag ends up true.
        useNewLayout = true;
    }

    @Override
    public int getLayoutResId() {
        if (useNewLayout) {
            return R.layout.item_qa_question_2;
        } else {
            return R.layout.item_qa_question;
        }
    }

    @Override
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull QuestionInfoVo data) {
        if (useNewLayout) {
            holder.questionTitleText.setText(data.getContent());
            // Each bind resets the visibility of both text views and the count color, because a
            // reused row may have shown either case before.
            int allAnswerCount = data.getA_count();
            holder.allAnswerText.setVisibility(View.VISIBLE);
            holder.allAnswerText.setTextColor(ContextCompat.getColor(mContext, R.color.color_232323));
            holder.allAnswerText.setText(Html.fromHtml(mContext.getResources().getString(R.string.string_game_question_all_answer, String.valueOf(allAnswerCount))));
            holder.answerText.setVisibility(View.GONE);
            // With answers, the count stays visible and the first answer's content is shown. Any
            // exception inside is printed, and the bind goes on.
            if (data.getAnswerlist() != null && data.getAnswerlist().size() > 0) {
                try {
                    if (data.getAnswerlist().size() >= 1) {
                        holder.answerText.setVisibility(View.VISIBLE);
                        AnswerInfoVo answerInfoVo = data.getAnswerlist().get(0);
                        holder.answerText.setText(answerInfoVo.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With a null or empty list, the count line is hidden and answerText shows the
                // zanwuhuidadengdaidashenganlai string instead.
                holder.allAnswerText.setVisibility(View.GONE);
                holder.answerText.setVisibility(View.VISIBLE);
                holder.answerText.setText(getString(R.string.zanwuhuidadengdaidashenganlai));
            }
            CommunityInfoVo user = data.getCommunity_info();
            // The avatar is loaded and made clickable only when community info is present.
            if (user != null) {
                ImageLoader.loadWithPlaceholder(mContext, user.getUser_icon(), holder.userImage, R.mipmap.ic_user_login);
                holder.userImage.setOnClickListener(v -> openUserProfile(user, v));
            }
        } else {
            holder.questionTitleText.setText(data.getContent());
            int allAnswerCount = data.getA_count();
            holder.allAnswerText.setText(Html.fromHtml(mContext.getResources().getString(R.string.string_game_question_all_answer, String.valueOf(allAnswerCount))));
            // Both answer slots are hidden first, then shown one for each available answer. A list
            // of 1 shows slot 1, and a list of 2 or more shows slots 1 and 2; any later answers
            // are not shown.
            if (data.getAnswerlist() != null && data.getAnswerlist().size() > 0) {
                holder.answerListLayout.setVisibility(View.VISIBLE);
                holder.noAnswerMask.setVisibility(View.GONE);
                holder.answer1Layout.setVisibility(View.GONE);
                holder.answer2Layout.setVisibility(View.GONE);
                holder.answerAllLayout.setVisibility(View.VISIBLE);
                try {
                    if (data.getAnswerlist().size() >= 1) {
                        holder.answer1Layout.setVisibility(View.VISIBLE);
                        AnswerInfoVo answerInfoVo = data.getAnswerlist().get(0);
                        holder.answer1Text.setText(answerInfoVo.getContent());
                    }
                    if (data.getAnswerlist().size() >= 2) {
                        holder.answer2Layout.setVisibility(View.VISIBLE);
                        AnswerInfoVo answerInfoVo = data.getAnswerlist().get(1);
                        holder.answer2Text.setText(answerInfoVo.getContent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The date is set only when answers exist. add_time is multiplied by 1000L into a
                // long before formatting.
                String dateStr = ClipboardUtils.formatTime(data.getAdd_time() * 1000L, getString(R.string.mmdd));
                holder.dateText.setText(dateStr);
            } else {
                // With no answers, the whole answer list is hidden and the no-answer mask is shown
                // in its place.
                holder.answerListLayout.setVisibility(View.GONE);
                holder.noAnswerMask.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the user by getUser_id from the community info, not by an id on the question. Does
     * nothing without a host fragment.
     */
    private void openUserProfile(CommunityInfoVo user, View view) {
        if (mFragment != null) {
            CommunityUserFragment fragment = CommunityUserFragment.newInstance(user.getUser_id());
            mFragment.start(fragment);
        }
    }

    public class ViewHolder extends AbsHolder {

        private TextView questionTitleText;

        private LinearLayout answerListLayout;
        private LinearLayout answer1Layout;
        private TextView answer1Text;
        private LinearLayout answer2Layout;
        private TextView answer2Text;
        private LinearLayout answerAllLayout;
        private TextView allAnswerText;
        private TextView dateText;
        private FrameLayout noAnswerMask;

        private ImageView userImage;
        private TextView answerText;

        /**
         * All lookups happen here and cover the views of both layouts, so the same ViewHolder
         * class serves whichever layout was inflated.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            LinearLayout rootLayout = findView(R.id.rootView);
            questionTitleText = findView(R.id.tv_game_question_title);
            answerListLayout = findView(R.id.ll_answer_list);
            answer1Layout = findView(R.id.ll_answer_1);
            answer1Text = findView(R.id.tv_answer_1);
            answer2Layout = findView(R.id.ll_answer_2);
            answer2Text = findView(R.id.tv_answer_2);
            answerAllLayout = findView(R.id.ll_answer_all);
            allAnswerText = findView(R.id.tv_all_answer);
            dateText = findView(R.id.tv_date);
            noAnswerMask = findView(R.id.fl_no_answer_list);

            userImage = findView(R.id.iv_user_image);
            answerText = findView(R.id.tv_answer);
        }
    }
}
