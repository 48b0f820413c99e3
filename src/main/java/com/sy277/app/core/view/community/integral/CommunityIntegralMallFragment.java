/*
 * Shows the points mall: a list of exchangeable coupons under a header holding the user's point
 * balance. initView builds the header, loads the list through the view model and shows the locally
 * cached balance at once; the server's balance replaces it when the list arrives. Tapping a coupon
 * row opens a bottom dialog that is built once and rebound to each tapped item. Confirming in the
 * dialog calls exchangeCoupon, which on success reloads the list and the user data. The integral
 * field is shared state: setIntegral writes it and bindCouponInfo compares it with the item's cost
 * to enable or disable the confirm button.
 */
package com.sy277.app.core.view.community.integral;

import com.sy277.app.core.ui.dialog.CustomDialog;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.pay.callback.BaseCallback;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.community.integral.holder.IntegralMallItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;
import com.sy277.app.model.UserInfoModel;

import com.sy277.app.core.tool.ToastT;

/**
 * 积分商城界面
 */
public class CommunityIntegralMallFragment extends BaseListFragment<CommunityViewModel> implements View.OnClickListener {

    /**
     * Balance label in the header; it is assigned in initHeaderView, so setIntegral must not run
     * before initView has built the header.
     */
    private TextView integralText;

    private TextView detailText;

    private TextView infoText;


    /**
     * Dismisses only a non-null dialog that is currently showing, so a repeated close tap does
     * nothing.
     */
    private static void dismissDialog(CustomDialog dialog, View view) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * These dialog widgets stay null until showCouponDialog first inflates the dialog, so
     * bindCouponInfo may only be called from there.
     */
    private ImageView goodsImage;
    private TextView goodsTitle;
    private TextView goodsIntegral;
    private LinearLayout notEnoughLayout;
    private Button cancelButton, confirmButton;

    /**
     * 兑换优惠券
     */
    private void exchangeCoupon(int couponId) {
        if (null != mViewModel) {
            mViewModel.exchangeCoupon(couponId, new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo baseVo) {
                    if (null != baseVo) {
                        if (baseVo.isStateOK()) {
                            ToastT.showToast(_mActivity, getS(R.string.duihuanchenggong));
                            //重新加载列表数据
                            refreshData();
                            mViewModel.refreshUserData();
                        } else {
                            ToastT.showMessage(baseVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    private TextView limitText, gameLimitText, inventoryText;

    private TextView tipsOne;


    /**
     * The adapter is cleared only on an OK response, so a failed request keeps the old rows on
     * screen and only shows a warning.
     */
    private void loadIntegralMall() {
        if (null != mViewModel) {
            mViewModel.getIntegralMallList(new BaseCallback<IntegralMallListVo>() {
                @Override
                public void onSuccess(IntegralMallListVo vo) {
                    if (null != vo) {
                        if (vo.isStateOK()) {
                            clearAdapter();

                            if (null != vo.getData()) {
                                //设置用户积分
                                setIntegral(vo.getData().getIntegral());
                                // A missing coupon list becomes a single empty-state row, so the
                                // list never shows just the header after a successful load.
                                if (null != vo.getData().getCoupon_list()) {
                                    //设置优惠券列表数据
                                    setListData(vo.getData().getCoupon_list());
                                } else {
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                }
                                notifyDataChanged();
                            }

                        } else {
                            ToastT.showWarning(_mActivity, vo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                    finishRefresh();
                }
            });
        }
    }

    private void refreshData() {
        loadIntegralMall();
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.jifenshangcheng));
        // The header has to exist before refreshData, because the response writes the balance into
        // integralText.
        initHeaderView();

        if (null != recyclerView) {
            recyclerView.setBackgroundColor(ContextCompat.getColor(_mActivity, R.color.colorF4));
        }

        // The server returns the whole list in one response, so paging is turned off.
        setLoadMoreEnabled(false);

        setItemClickListener((view, position, data) -> {
            onItemClicked(view, position, data);
        });

        refreshData();

        // Shows the cached balance right away; the value from the list response overwrites it when
        // the response arrives.
        loadUserIntegral();
    }

    private void onItemClicked(View view, int position, Object data) {
        // Only coupon rows open the dialog; taps on the empty-state row are ignored.
        if ((null != data) && (data instanceof IntegralMallListVo.CouponInfoVo)) {
            IntegralMallListVo.CouponInfoVo itemData = (IntegralMallListVo.CouponInfoVo) data;
            //显示兑换窗口
            showCouponDialog(itemData);
        }
    }

    private void onExchangeConfirm(IntegralMallListVo.CouponInfoVo vo, View view) {
        if (null != couponDialog && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }

        // Goods type 4 has no exchange request: confirming only closes the dialog.
        if (vo.getGoods_type() != 4) {
            exchangeCoupon(vo.getCoupon_id());
        }
    }

    private void onCouponDialogCancel(View view) {
        if (null != couponDialog && couponDialog.isShowing()) {
            couponDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.refreshData();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Latest known point balance; it stays 0 when the user is not logged in and no list response
     * has arrived yet.
     */
    private int integral;

    @SuppressLint("SetTextI18n")
    private void bindCouponInfo(IntegralMallListVo.CouponInfoVo vo) {
        // Type 4 hides the coupon details and shows only the tip text; the cost check below then
        // uses 0 points.
        if (vo.getGoods_type() == 4) {
            couponLayout.setVisibility(View.GONE);
            tipsOne.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            tipsOne.setVisibility(View.GONE);
            goodsTitle.setText(vo.getCoupon_name());
            goodsIntegral.setText(getS(R.string.xuxiaohao) +
                    String.valueOf(vo.getIntegral())
                    + getS(R.string.jifen));
            couponDenomination.setText(vo.getUse_cdt());
            couponPeriod.setText(vo.getExpiry());

            // A per-user limit of 0 means no limit, so that text is shown instead of a count.
            if (vo.getUser_limit_count() == 0) {
                limitText.setText(getS(R.string.buxianzhi));
            } else {
                limitText.setText(getS(R.string.xianling) +
                        String.valueOf(vo.getUser_limit_count())
                        + getS(R.string.ci));
            }

            gameLimitText.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_ff0000));
            // For types 1 and 2, a clickable red link is added after the range text and opens the
            // excluded-games dialog.
            if (vo.getGoods_type() == 2 || vo.getGoods_type() == 1) {
                String tipsFront = vo.getRange();
                String tips = tipsFront + getS(R.string.xianzhiyouxichuwaikuo);
                SpannableString span = new SpannableString(tips);
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        showUnLimitGameTips();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // 实现UI相关修改
                        ds.setColor(ContextCompat.getColor(_mActivity, R.color.color_ff0000));
                        super.updateDrawState(ds);
                    }
                };
                // The link skips the first character of the appended text and the last character
                // of the whole string. Example: a range of 3 characters and a suffix of 6 give a
                // string of length 9, so the span covers indices 4 to 7.
                int start = tipsFront.length() + 1;
                int end = tips.length() - 1;
                span.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(_mActivity, R.color.color_ff0000));
                span.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //设置ClickableSpan生效
                gameLimitText.setMovementMethod(LinkMovementMethod.getInstance());
                gameLimitText.setText(span);
            } else {
                gameLimitText.setText(vo.getRange());
            }
            // A total of 0 means unlimited stock; otherwise the remaining stock is total minus
            // claimed, e.g. 100 total and 30 claimed shows 70.
            if (vo.getTotal_count() == 0) {
                inventoryText.setText(getS(R.string.buxian));
            } else {
                int inventory = vo.getTotal_count() - vo.getGet_count();
                inventoryText.setText(String.valueOf(inventory));
            }
        }

        GradientDrawable shape = new GradientDrawable();
        // 48 is scaled by density, so the corner radius stays the same physical size on different
        // screens.
        shape.setCornerRadius(48 * density);

        int needIntegral = vo.getGoods_type() == 4 ? 0 : vo.getIntegral();

        // Example: a balance of 50 against a cost of 80 shows the not-enough notice and a grey,
        // disabled button; a balance of 80 enables it.
        if (integral < needIntegral) {
            notEnoughLayout.setVisibility(View.VISIBLE);
            shape.setColor(ContextCompat.getColor(_mActivity, R.color.color_c1c1c1));
            confirmButton.setEnabled(false);
        } else {
            notEnoughLayout.setVisibility(View.GONE);
            shape.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
            confirmButton.setEnabled(true);
        }
        confirmButton.setBackground(shape);
        // The listener is set again on every bind so that it captures the item shown now and not
        // the one the reused dialog was first built for.
        confirmButton.setOnClickListener(view -> onExchangeConfirm(vo, view));
    }

    private FrameLayout couponLayout;
    private TextView couponDenomination, couponPeriod;

    private void setIntegral(int integral) {
        this.integral = integral;
        integralText.setText(String.valueOf(integral));
    }

    /**
     * Uses the locally stored user info only when logged in; otherwise the balance waits for the
     * server response.
     */
    private void loadUserIntegral() {
        if (UserInfoModel.getInstance().isLogined()) {
            setIntegral(UserInfoModel.getInstance().getUserInfo().getIntegral());
        }
    }

    /**
     * 兑换优惠券弹窗
     */
    private CustomDialog couponDialog;

    /**
     * The dialog and its widget lookups are created only on first use; later calls only reload the
     * image and rebind the fields before showing it.
     */
    private void showCouponDialog(IntegralMallListVo.CouponInfoVo vo) {
        if (null == couponDialog) {
            couponDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_integral_mall, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            goodsImage = couponDialog.findViewById(R.id.iv_good_image);
            goodsTitle = couponDialog.findViewById(R.id.tv_good_title);
            goodsIntegral = couponDialog.findViewById(R.id.tv_good_integral);
            notEnoughLayout = couponDialog.findViewById(R.id.ll_not_enough_points);
            cancelButton = couponDialog.findViewById(R.id.btn_cancel);
            confirmButton = couponDialog.findViewById(R.id.btn_confirm);

            //coupon
            couponLayout = couponDialog.findViewById(R.id.fl_coupon);
            couponDenomination = couponDialog.findViewById(R.id.tv_coupon_denomination);
            couponPeriod = couponDialog.findViewById(R.id.tv_coupon_period);

            limitText = couponDialog.findViewById(R.id.tv_coupon_time);
            gameLimitText = couponDialog.findViewById(R.id.tv_coupon_fit_for_games);
            inventoryText = couponDialog.findViewById(R.id.tv_coupon_inventory);

            tipsOne = couponDialog.findViewById(R.id.tv_tips_1);
            TextView tvTips2 = couponDialog.findViewById(R.id.tv_tips_2);

            cancelButton.setOnClickListener(this::onCouponDialogCancel);


            // The cancel button and the not-enough panel get fixed backgrounds once; the confirm
            // button's background is rebuilt in each bind because its colour depends on the
            // balance.
            GradientDrawable shape0 = new GradientDrawable();
            shape0.setColor(ContextCompat.getColor(_mActivity, R.color.color_c1c1c1));
            shape0.setCornerRadius(48 * density);
            cancelButton.setBackground(shape0);


            GradientDrawable shape1 = new GradientDrawable();
            shape1.setColor(ContextCompat.getColor(_mActivity, R.color.color_f5f5f5));
            shape1.setCornerRadius(48 * density);
            notEnoughLayout.setBackground(shape1);
        }

        ImageLoader.load(_mActivity, vo.getGoods_pic(), goodsImage);
        bindCouponInfo(vo);
        couponDialog.show();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .register(IntegralMallListVo.CouponInfoVo.class, new IntegralMallItemHolder(_mActivity))
                .build();
    }

    /**
     * Lazily created points-info dialog; it is not cancelable, so the button handled by
     * onInfoKnowClick is the only way to close it.
     */
    private CustomDialog infoDialog;

    private void showIntegralInfoDialog() {

        if (null == infoDialog) {
            infoDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_integral_info, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            View i_know = infoDialog.findViewById(R.id.tvIKnow);
            i_know.setOnClickListener(this::onInfoKnowClick);
            infoDialog.setCancelable(false);
            infoDialog.setCanceledOnTouchOutside(false);
        }
        infoDialog.show();
    }

    private void onInfoKnowClick(View view) {
        infoDialog.dismiss();
    }

    /**
     * Unlike the other dialogs, a new one is inflated on every call and is closed with its close
     * icon.
     */
    private void showUnEnableGameDialog(String str) {
        CustomDialog dialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_un_enable_games, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_txt = dialog.findViewById(R.id.tv_txt);
        iv_close.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });
        tv_txt.setText(str);
        dialog.show();
    }

    protected void showUnLimitGameTips() {
        showUnEnableGameDialog(_mActivity.getResources().getString(R.string.string_un_limit_game_tips));
    }

    private void initHeaderView() {
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_header_integral_mall, null);
        LinearLayout layout = view.findViewById(R.id.ll_integral_mall);
        integralText = view.findViewById(R.id.tv_integral_count);
        detailText = view.findViewById(R.id.tv_integral_detail);
        infoText = view.findViewById(R.id.tv_integral_info);

        detailText.setOnClickListener(this);
        infoText.setOnClickListener(this);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the list width.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        addHeaderView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_integral_detail) {
            // The detail page opens only when the login check passes.
            if (checkLogin()) {
                start(new IntegralDetailFragment());
            }
        } else if (id == R.id.tv_integral_info) {
            showIntegralInfoDialog();
        }
    }
}
