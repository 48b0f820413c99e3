/*
 * The order number goes through two requests in turn: requestRebateByOrder checks it, and only a
 * state-OK answer leads to requestRebateApply. A successful apply returns RESULT_OK to the opening
 * fragment and closes this page. When an apply id was passed in, a third request fetches that
 * earlier request's time and status into a hidden text view. The game shown at the top comes from
 * the RebateInfoVo argument.
 */
package com.sy277.app.core.view.rebate;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.rebate.RebateInfoVo;
import com.sy277.app.core.data.model.rebate.RebateRecordListVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.vm.rebate.RebateViewModel;
import com.sy277.app.glide.GlideUtils;

import java.util.TreeMap;

import app.pay.callback.BaseCallback;
import app.privacy.DateFormatter;

/**
 * Requests a rebate for a top-up in one game: the user enters the top-up's order number, which is
 * looked up first (the user's own top-up in a rebate game) and then applied for. When the user has
 * requested one for this game before (applyId), the state of that request shows first.
 */
public class ApplyRebateFragment extends BaseFragment<RebateViewModel> {

    /**
     * Read from the arguments in initView; null leaves the game icon, name and rate blank.
     */
    private RebateInfoVo info;
    /**
     * An empty or null id skips the lookup of the last request.
     */
    private String applyId;

    private EditText orderNoEdit;
    private TextView statusText;

    /**
     * The request names the order, which fixes the game and its type, so gameType is not sent on.
     */
    public static ApplyRebateFragment newInstance(int gameType, RebateInfoVo info, String applyId) {
        ApplyRebateFragment fragment = new ApplyRebateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putString("apply_id", applyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_apply_rebate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // Read back under the keys newInstance wrote.
            info = (RebateInfoVo) getArguments().getSerializable("info");
            applyId = getArguments().getString("apply_id");
        }
        initActionBackBarAndTitle(getS(R.string.fanlishenqing));
        ImageView iconView = findViewById(R.id.iv_game_icon);
        TextView nameText = findViewById(R.id.tv_game_name);
        TextView infoText = findViewById(R.id.tv_info);
        statusText = findViewById(R.id.tv_status);
        orderNoEdit = findViewById(R.id.et_order_no);
        if (info != null) {
            GlideUtils.loadRoundImage(_mActivity, info.getGameicon(), iconView, R.mipmap.ic_placeholder);
            nameText.setText(info.getGamename());
            // The top rate is shown as a percent after a label.
            infoText.setText(getS(R.string.zuigaohuikui) + info.getMax_rate() + "%");
        }
        findViewById(R.id.tv_commit).setOnClickListener(v -> applyRebate());
        if (!TextUtils.isEmpty(applyId)) {
            loadLastRequest();
        }
    }

    private void loadLastRequest() {
        // Without a view model no lookup is made and the status line stays hidden.
        if (mViewModel == null)
            return;
        TreeMap<String, String> params = new TreeMap<>();
        // The filter names only the apply id, so the first record returned is taken as that
        // request.
        params.put("apply_id", applyId);
        mViewModel.requestRebateFilter(params, new BaseCallback<RebateRecordListVo>() {
            @Override
            public void onSuccess(RebateRecordListVo data) {
                // No record, or a failed answer, leaves the status line hidden.
                if (data == null || !data.isStateOK() || data.getData() == null || data.getData().isEmpty())
                    return;
                RebateRecordListVo.DataBean record = data.getData().get(0);
                // The apply time is in seconds and is turned into milliseconds for the formatter,
                // so 90 becomes 90000.
                statusText.setText(getS(R.string.shangcishenqingmao)
                        + DateFormatter.formatTime(record.getApply_time() * 1000L, "yyyy-MM-dd HH:mm")
                        + "  " + record.getStatus_str());
                statusText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void applyRebate() {
        // Spaces around the number are dropped, so a number of spaces only counts as empty.
        String orderNo = orderNoEdit.getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)) {
            ToastT.warning(_mActivity, getS(R.string.qingshuruchongzhidingdanhao));
            return;
        }
        if (mViewModel == null)
            return;
        // The order is checked first; a failing check shows the server's message and nothing is
        // applied.
        mViewModel.requestRebateByOrder(orderNo, new BaseCallback<BaseResponseVo>() {
            @Override
            public void onSuccess(BaseResponseVo data) {
                if (data == null)
                    return;
                if (data.isStateOK()) {
                    // Runs only after the check says the order is state OK.
                    submitRebate(orderNo);
                } else {
                    ToastT.error(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void submitRebate(String orderNo) {
        mViewModel.requestRebateApply(orderNo, new BaseCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // The loading view shows while the apply runs and is cleared in onAfter.
                loading();
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data == null)
                    return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                ToastT.success(_mActivity, getS(R.string.shenqingchenggong));
                // Tells the fragment that opened this page the request was made, before closing
                // it.
                setFragmentResult(Activity.RESULT_OK, null);
                pop();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after the request ends, whatever its result.
                loadingComplete();
            }
        });
    }
}
