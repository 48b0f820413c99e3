/*
 * Shows the signed-in user's list of game appointments as a paged list, where tapping a row either
 * opens the game's detail page or books or cancels the appointment. Loading starts from page 1 on
 * first view, pull-to-refresh, state refresh and re-login. Each load-more call asks the view model
 * for the next page. The server's reply to a toggle says whether the game was reserved or
 * cancelled, and that reply updates the row's status and count locally without reloading the list.
 * The pageIndex field is shared by all loads and decides both the request page and whether results
 * replace or extend the list.
 */
package com.sy277.app.core.view.game;

import com.sy277.app.core.ui.dialog.CustomDialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.GameAppointmentListVo;
import com.sy277.app.core.data.model.game.GameAppointmentOpVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.holder.MyGameAppointmentItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

import util.DensityUtil;

public class MyGameAppointmentListFragment
        extends BaseListFragment<GameViewModel> {

    // -1 means no further pages are available
    private int pageIndex = 1;
    /**
     * Rows per request, sent to the view model and also reported through getPageSize.
     */
    private int pageSize3 = 12;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initActionBackBarAndTitle(getS(R.string.wodeyuyue));
        // The first page is requested as soon as the view is built, so no separate first-load
        // trigger is needed.
        refreshList();
        recyclerView.setBackgroundColor(Color.parseColor("#efefef"));
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameAppointmentListVo.DataBean.class, new MyGameAppointmentItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative index means an earlier load-more came back empty, so further scroll-to-bottom
        // events send no request until a refresh resets the index to 1.
        if (pageIndex < 0) return;
        pageIndex++;
        loadList();
    }

    @Override
    protected boolean hasStatusBarView() {
        return true;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refreshList();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        refreshList();
    }

    public void onItemClick(GameAppointmentListVo.DataBean data) {
        // status 10 opens the game detail page instead of toggling the appointment
        if (data.getStatus() == 10) {
            FragmentHolderActivity.start(_mActivity, GameDetailInfoFragment.newInstance(data.getGameid(), Integer.parseInt(data.getGame_type())));
        } else {
            // Cancelling an existing booking (status 1) asks for confirmation first. Any other
            // status books at once.
            if (data.getStatus() == 1) {
                showUnbookDialog(data);
            } else {
                toggleAppointment(data);
            }
        }
    }

    /**
     * The server, not the caller, decides whether this call reserves or cancels. The reply's op is
     * applied to the row in memory. For example, reserve_count "5" becomes "6" after "reserve" and
     * "4" after "cancel". Nothing is sent when checkLogin fails.
     */
    private void toggleAppointment(GameAppointmentListVo.DataBean data) {
        if (!checkLogin())
            return;
        if (mViewModel != null) {
            mViewModel.setGameAppointment(data.getGameid(), new BaseCallback<GameAppointmentOpVo>() {
                @Override
                public void onSuccess(GameAppointmentOpVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            if (vo.getData() != null) {
                                String op = vo.getData().getOp();
                                // reserve_count is a string and is parsed before the switch, so a
                                // non-numeric value throws here even when op matches neither case.
                                int count = Integer.parseInt(data.getReserve_count());
                                switch (op) {
                                    case "reserve":
                                        data.setStatus(1);
                                        data.setReserve_count(String.valueOf((count + 1)));
                                        showBookSuccessDialog();
                                        break;
                                    case "cancel":
                                        data.setStatus(0);
                                        data.setReserve_count(String.valueOf((count - 1)));

                                        break;
                                }
                                // Runs for any op value, including ones neither case handles,
                                // which leave the row unchanged.
                                notifyDataChanged();
                            }
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    private void loadList() {
        if (mViewModel != null) {
            mViewModel.getAppointmentList(true, pageIndex, pageSize3, new BaseCallback<GameAppointmentListVo>() {
                @Override
                public void onSuccess(GameAppointmentListVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            // An empty first page shows a single empty-data placeholder in place
                            // of the rows. An empty later page sets pageIndex to -1 to stop
                            // load-more. Both cases mark the list as having no more data.
                            if (vo.getData() == null || vo.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    clearAdapter();
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    pageIndex = -1;
                                }
                                setNoMore(true);
                                notifyDataChanged();
                                return;
                            }
                            // Page 1 clears the adapter before the new rows are added, so a
                            // refresh does not stack onto older rows. Later pages go straight to
                            // setListData.
                            if (pageIndex == 1) {
                                clearAdapter();
                            }
                            setListData(vo.getData());
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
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

    private void refreshList() {
        // Resetting to 1 also undoes the -1 end-of-list marker set by an empty load-more.
        pageIndex = 1;
        loadList();
    }

    /**
     * Shown only after a successful reserve. The 250×186 dp dialog cannot be closed with back or
     * an outside touch, only with its tvKnow button.
     */
    public void showBookSuccessDialog() {
        View dialogView = View.inflate(_mActivity, R.layout.dialog_book_success, null);
        CustomDialog centerDialog = new CustomDialog(_mActivity, dialogView, DensityUtil.dp2px(_mActivity, 250f), DensityUtil.dp2px(_mActivity, 186f), Gravity.CENTER);
        centerDialog.setCancelable(false);
        centerDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.tvKnow).setOnClickListener(v -> centerDialog.dismiss());
        centerDialog.show();
    }

    /**
     * Confirmation for cancelling a booking. tvClose only dismisses. tvSure sends the toggle,
     * whose server reply is expected to be a cancel for a booked row, and then dismisses. Back and
     * outside touches are disabled.
     */
    public void showUnbookDialog(GameAppointmentListVo.DataBean data) {
        View dialogView = View.inflate(_mActivity, R.layout.dialog_unbook, null);
        CustomDialog centerDialog = new CustomDialog(_mActivity, dialogView, DensityUtil.dp2px(_mActivity, 260f), DensityUtil.dp2px(_mActivity, 172f), Gravity.CENTER);
        centerDialog.setCancelable(false);
        centerDialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.tvClose).setOnClickListener(v -> centerDialog.dismiss());
        dialogView.findViewById(R.id.tvSure).setOnClickListener(v -> {
            toggleAppointment(data);
            centerDialog.dismiss();
        });
        centerDialog.show();
    }

    @Override
    public int getPageSize() {
        return pageSize3;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

}
