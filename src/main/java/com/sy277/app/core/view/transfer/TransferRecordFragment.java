/*
 * Shows one transfer reward application. The game name comes from the arguments and is shown at
 * once. The time, reward, points and status are filled in after TransferViewModel returns the
 * detail for the application id. Callers build the fragment with newInstance so the arguments
 * carry both values.
 */
package com.sy277.app.core.view.transfer;

import android.os.Bundle;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.transfer.TransferRecordVo;
import com.sy277.app.core.vm.transfer.TransferViewModel;

import app.pay.callback.BaseCallback;
import app.privacy.DateFormatter;

import com.sy277.app.core.tool.ToastT;

/**
 * 一次转游奖励申请的详情
 */
public class TransferRecordFragment extends BaseFragment<TransferViewModel> {

    /**
     * Read from the arguments in initView. It stays 0 when the fragment has no arguments.
     */
    private int applyId;
    private String gameName;

    private TextView gameNameText;
    private TextView timeText;
    private TextView rewardText;
    private TextView pointsText;
    private TextView statusText;

    public static TransferRecordFragment newInstance(int applyId, String gameName) {
        TransferRecordFragment fragment = new TransferRecordFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones initView reads back.
        bundle.putInt("apply_id", applyId);
        bundle.putString("gamename", gameName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transfer_record_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            applyId = getArguments().getInt("apply_id");
            gameName = getArguments().getString("gamename");
        }
        initActionBackBarAndTitle(getS(R.string.zhuanyoujilu));
        gameNameText = findViewById(R.id.tv_game_name);
        timeText = findViewById(R.id.tv_time);
        rewardText = findViewById(R.id.tv_reward_content);
        pointsText = findViewById(R.id.tv_points);
        statusText = findViewById(R.id.tv_status);
        // The name passed in is shown before the detail arrives, so the title row is filled while
        // the request runs.
        gameNameText.setText(gameName);
        loadRecord();
    }

    private void loadRecord() {
        if (mViewModel == null)
            return;
        mViewModel.loadTransferDetail(applyId, new BaseCallback<TransferRecordVo>() {
            @Override
            public void onSuccess(TransferRecordVo data) {
                if (data == null)
                    return;
                if (data.isStateOK() && data.getData() != null) {
                    TransferRecordVo.DataBean record = data.getData();
                    // add_time is treated as seconds and turned into milliseconds before
                    // formatting; for example, 90 becomes 90000. The long literal keeps the
                    // product in long arithmetic.
                    timeText.setText(DateFormatter.formatTime(record.getAdd_time() * 1000L, "yyyy-MM-dd HH:mm"));
                    // Each label comes from a string resource, and the server value is appended to
                    // it as it arrives.
                    rewardText.setText(getS(R.string.jianglimao) + record.getReward_content());
                    pointsText.setText(getS(R.string.xiaohaodianshumao) + record.getPoints());
                    statusText.setText(record.getStatus_str());
                } else {
                    // When the state is not OK or the data is missing, the server message is shown
                    // and the fields keep their layout text.
                    ToastT.show(_mActivity, data.getMsg());
                }
            }
        });
    }
}
