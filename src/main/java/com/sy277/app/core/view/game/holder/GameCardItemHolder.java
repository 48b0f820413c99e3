/*
 * Shows a game's gift-card section: a nested RecyclerView listing cards through the inner
 * CardAdapter, a more/collapse toggle when there are more than three cards, and a link to the
 * user's own card list. bindData builds a new CardAdapter each time and stores it in the adapter
 * field. refreshCards then fills that adapter with either the first three cards or all of them,
 * depending on the expanded flag. Taps inside card rows go to the host fragment. The detail link
 * opens the dialog built by showCardDetail, and the receive button asks the host, cast to
 * GameDetailInfoFragment, to claim or pay for the card.
 */
package com.sy277.app.core.view.game.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.adapter.abs.AbsAdapter;
import com.sy277.app.adapter.abs.EmptyAdapter;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.detail.GameCardListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.game.GameDetailInfoFragment;
import com.sy277.app.core.view.user.welfare.MyCardListFragment;
import com.sy277.app.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import com.sy277.app.base.holder.BaseItemHolder;

import util.DensityUtil;
import screen.ScreenUtils;

import com.sy277.app.core.ui.dialog.CustomDialog;

public class GameCardItemHolder extends BaseItemHolder<GameCardListVo, GameCardItemHolder.ViewHolder> {
    /**
     * Holds the adapter from the latest bind; refreshCards writes into this instance, so it and
     * expanded track the most recently bound row.
     */
    CardAdapter adapter;

    /**
     * Whether all cards are listed. It is reset to false when a non-empty list is bound and
     * flipped by the toggle.
     */
    private boolean expanded = false;
    /**
     * Screen density is read once in the constructor and used to turn dp sizes into pixels. For
     * example, at density 3 the 14dp corner radius becomes 42px.
     */
    private float density;

    public GameCardItemHolder(Context context) {
        super(context);
        density = DensityUtil.getDensity(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_game_detail_card;
    }

    @Override
    public GameCardItemHolder.ViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }


    @Override
    protected void bindData(@NonNull ViewHolder holder, @NonNull GameCardListVo data) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // page.
        holder.giftList.setNestedScrollingEnabled(false);
        holder.giftList.setLayoutManager(layoutManager);
        final List<GameInfoVo.CardlistBean> cardlistBeanList = new ArrayList<>();
        // The adapter starts empty; refreshCards adds the cards.
        adapter = new CardAdapter(context, cardlistBeanList);
        holder.giftList.setAdapter(adapter);

        // With a null or empty card list, the adapter is swapped for an EmptyAdapter holding one
        // placeholder image, and the toggle gets no listener.
        if (data == null || data.getCardlist() == null || data.getCardlist().isEmpty()) {
            List<EmptyDataVo> emptyDataVos = new ArrayList<>();
            emptyDataVos.add(new EmptyDataVo(R.mipmap.img_empty_data_2));
            holder.giftList.setAdapter(new EmptyAdapter(context, emptyDataVos));
        } else {
            holder.moreLayout.setOnClickListener(v -> onToggleExpand(holder, data, v));
            // Each bind starts collapsed, so at most three cards show at first.
            expanded = false;
            this.refreshCards(holder, data);
        }
        holder.userGiftText.setOnClickListener(this::onOpenCardList);
        // The toggle is shown only for four or more cards; with three or fewer, collapsed and
        // expanded would list the same cards.
        holder.moreLayout.setVisibility(data.getCardlist() == null || data.getCardlist().size() <= 3 ? View.GONE : View.VISIBLE);
    }

    private void onToggleExpand(ViewHolder holder, GameCardListVo data, View v) {
        // Flips the flag and refills the same adapter; the toggle text and arrow icon switch to
        // match.
        expanded = !expanded;
        this.refreshCards(holder, data);
    }

    /**
     * MyCardListFragment opens only when a host fragment is set and its checkLogin returns true.
     */
    private void onOpenCardList(View v) {
        if (_mFragment != null) {
            if (_mFragment.checkLogin()) {
                _mFragment.start(new MyCardListFragment());
            }
        }
    }

    private void refreshCards(ViewHolder holder, GameCardListVo data) {
        if (data.getCardlist() == null && !data.getCardlist().isEmpty()) return;
        // Builds a new list and swaps it into the existing adapter: clear, addAll, then
        // notifyDataSetChanged so the RecyclerView redraws. If moreText or moreIcon is null,
        // nothing is added and the list ends up empty.
        List<GameInfoVo.CardlistBean> cardlistBeanList = new ArrayList<>();
        if (adapter != null) {
            adapter.clear();
            if (holder.moreText != null && holder.moreIcon != null) {
                // Collapsed: show at most the first three cards
                if (!expanded) {
                    holder.moreText.setText(getString(R.string.chakanquanbulibao));
                    holder.moreIcon.setImageResource(R.mipmap.ic_game_detail_more_txt_down);
                    if (data.getCardlist().size() > 3) {
                        // subList(0, 3) takes indexes 0 to 2, so a list of seven cards shows three
                        // while collapsed.
                        cardlistBeanList.addAll(data.getCardlist().subList(0, 3));
                    } else {
                        cardlistBeanList.addAll(data.getCardlist());
                    }
                } else {
                    holder.moreText.setText(getString(R.string.shouqi));
                    holder.moreIcon.setImageResource(R.mipmap.ic_game_detail_more_txt_up);
                    cardlistBeanList.addAll(data.getCardlist());
                }
            }
            adapter.addAll(cardlistBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog width is the screen width minus 24dp. At 1080px and density 3 that is 1080 - 72 =
     * 1008px, and the height wraps the content. Tapping outside does not close it; only the close
     * text does.
     */
    public void showCardDetail(GameInfoVo.CardlistBean cardlistBean) {
        View content_view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_card_detail, null);
        int width = ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 24.0F);
        CustomDialog centerProgressDialog = new CustomDialog(context, content_view, width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        centerProgressDialog.setCanceledOnTouchOutside(false);
        final TextView tvContent = centerProgressDialog.findViewById(R.id.tv_gift_content);
        final TextView tvUsage = centerProgressDialog.findViewById(R.id.tv_gift_usage);
        final TextView tvTime = centerProgressDialog.findViewById(R.id.tv_gift_time);
        final TextView tvClose = centerProgressDialog.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(v -> dismissDialog(centerProgressDialog, v));
        tvContent.setText(cardlistBean.getCardcontent());
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the fixed usage
        // string.
        if (!TextUtils.isEmpty(cardlistBean.getCardusage())) {
            tvUsage.setText(cardlistBean.getCardusage());
        } else {
            tvUsage.setText(getString(R.string.qingzaiyouxineiduihuanshiyong));
        }
        // A null or empty validity falls back to a fixed string in the same way.
        if (!TextUtils.isEmpty(cardlistBean.getYouxiaoqi())) {
            tvTime.setText(cardlistBean.getYouxiaoqi());
        } else {
            tvTime.setText(getString(R.string.wuxianzhi));
        }
        centerProgressDialog.show();
    }

    public class ViewHolder extends AbsHolder {
        private TextView userGiftText;
        private RecyclerView giftList;
        private LinearLayout moreLayout;
        private TextView moreText;
        private ImageView moreIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            userGiftText = findViewById(R.id.tv_user_gift);
            giftList = findViewById(R.id.recyclerView_gift);
            ImageView noDataImage = findViewById(R.id.iv_no_data_gift);

            moreLayout = findViewById(R.id.ll_gift_more);
            moreText = findViewById(R.id.tv_gift_more_text_action);
            moreIcon = findViewById(R.id.iv_gift_more_text_action);
        }
    }

    /**
     * Dismisses only when the dialog exists and is still showing, so a second tap on close does
     * nothing.
     */
    private static void dismissDialog(CustomDialog centerDialog, View v) {
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
    }

    /**
     * An inner class, so its rows can use density, context, _mFragment and showCardDetail from the
     * enclosing holder.
     */
    class CardAdapter extends AbsAdapter<GameInfoVo.CardlistBean> {

        public CardAdapter(Context context, List<GameInfoVo.CardlistBean> list) {
            super(context, list);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_game_list_card;
        }

        @Override
        public AbsViewHolder createViewHolder(View rootView) {
            return new CardAdapter.CardViewHolder(rootView);
        }

        @Override
        public void bindData(RecyclerView.ViewHolder holder, GameInfoVo.CardlistBean data, int position) {
            final CardViewHolder viewHolder = (CardViewHolder) holder;
            viewHolder.nameText.setText(data.getCardname());
            viewHolder.detailText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.contentText.setText(data.getCardcontent());
            // Stock and total drive the progress bar. With 30 left of 100, the bar sits at 30 of
            // max 100. The text beside it comes from getLibaokucun, not from these counts.
            final int leftCount = data.getCardkucun();
            final int totalCount = data.getCardcountall();
            viewHolder.leftText.setText(data.getLibaokucun());
            viewHolder.progressBar.setMax(totalCount);
            viewHolder.progressBar.setProgress(leftCount);
            // A new drawable is made per bind, so no two rows share one background object.
            GradientDrawable receiveDrawable = new GradientDrawable();
            receiveDrawable.setCornerRadius(14 * density);
            // Zero stock gets the gray rounded background built above; any other stock uses the
            // gradient resource.
            if (leftCount == 0) {
                viewHolder.receiveText.setText(getString(R.string.taohao));
                receiveDrawable.setColor(ContextCompat.getColor(context, R.color.color_cccccc));
                viewHolder.receiveText.setBackground(receiveDrawable);
            } else {
                viewHolder.receiveText.setText(getString(R.string.lingqu));
                viewHolder.receiveText.setBackgroundResource(R.drawable.shape_gradient_button);
            }
            // Type 2 replaces the stock-based text and background set just above, so this check
            // must run after that block.
            if (data.getCard_type() == 2) {
                viewHolder.receiveText.setText(getString(R.string.chakan));
                viewHolder.receiveText.setBackgroundResource(R.drawable.shape_gradient_button);
            }
            // Type 1 shows the detail link and type 2 shows the outlined recharge label. Any other
            // type leaves both visibilities as they were.
            if (data.getCard_type() == 1) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
                viewHolder.rechargeText.setVisibility(View.GONE);
            } else if (data.getCard_type() == 2) {
                viewHolder.detailText.setVisibility(View.GONE);
                viewHolder.rechargeText.setVisibility(View.VISIBLE);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(4 * density);
                gradientDrawable.setStroke((int) (1 * density), ContextCompat.getColor(context, R.color.color_main));
                viewHolder.rechargeText.setTextColor(ContextCompat.getColor(context, R.color.color_main));
                viewHolder.rechargeText.setBackground(gradientDrawable);
                viewHolder.rechargeText.setText(data.getLabel());
            }

            // Both lambdas capture this row's data and leftCount, so a tap acts on the card that
            // was bound, not on a later one.
            viewHolder.detailText.setOnClickListener(v -> onDetailClick(data, v));
            viewHolder.receiveText.setOnClickListener(v -> onReceiveClick(data, leftCount, v));
        }

        private void onDetailClick(GameInfoVo.CardlistBean data, View v) {
            showCardDetail(data);
        }

        /**
         * Nothing happens without a host fragment. Type 1 needs a login and a bound mobile number.
         * It then calls requestCardInfo when stock remains, or requestCardInfoSecure when stock is
         * zero. Type 2 opens the pay info. Both paths cast the host to GameDetailInfoFragment, so
         * the host must be that type.
         */
        private void onReceiveClick(GameInfoVo.CardlistBean data, int leftCount, View v) {
            if (_mFragment == null) return;

            if (data.getCard_type() == 1) {
                if (_mFragment.checkLogin()) {
                    if (!UserInfoModel.getInstance().isBindMobile()) {
                        //去绑定手机
                        _mFragment.showBindPhoneDialogTips();
                    } else {
                        if (leftCount != 0) {//有礼包
                            ((GameDetailInfoFragment) _mFragment).requestCardInfo(data.getCardid());
                        } else {//无礼包

                            ((GameDetailInfoFragment) _mFragment).requestCardInfoSecure(data.getCardid());
                        }
                    }
                }
            } else if (data.getCard_type() == 2) {
                ((GameDetailInfoFragment) _mFragment).openCardPayInfo(data);
            }
        }

        /**
         * Finds each card row's views once when the row view is created.
         */
        class CardViewHolder extends AbsViewHolder {
            private TextView nameText;
            private TextView leftText;
            private TextView detailText, rechargeText;
            private TextView receiveText;
            private TextView contentText;
            private ProgressBar progressBar;

            public CardViewHolder(View itemView) {
                super(itemView);
                nameText = findViewById(R.id.tv_game_name);
                leftText = findViewById(R.id.tv_game_card_left);
                detailText = findViewById(R.id.tv_card_detail);
                rechargeText = (TextView) findViewById(R.id.tv_card_recharge);
                receiveText = findViewById(R.id.tv_receive);
                contentText = findViewById(R.id.tv_card_content);
                progressBar = findViewById(R.id.pbLess);
            }
        }
    }
}
