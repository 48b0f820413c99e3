/*
 * Shows one page of recommended trade goods under a header banner sized to the screen width.
 * Pull-to-refresh calls getData, which asks TransactionViewModel for page 1 (20 items, scene
 * "normal") and rebuilds the list from the response's recommend list, followed by a no-more
 * footer. Tapping a good opens TransactionGoodDetailFragment for that good.
 */
package com.sy277.app.core.view.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.sy277.app.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.nodata.NoMoreDataVo;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo;
import com.sy277.app.core.data.model.transaction.TradeGoodListVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.view.main.holder.GameNoMoreItemHolder;
import com.sy277.app.core.view.transaction.holder.NewTradeItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.transaction.TransactionViewModel;
import com.sy277.app.databinding.HeaderPicBinding;

import java.util.List;
import java.util.TreeMap;

public class RecommendTransactionListFragment extends BaseListFragment<TransactionViewModel> {


    private final int action_transaction_good_detail = 1382;

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each row class is bound to its own holder; these three are the only types getData puts
        // into the list.
        return new BaseRecyclerAdapter.Builder<>()
                .bind(TradeGoodInfoVo.class, new NewTradeItemHolder(_mActivity))
                .bind(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .bind(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .build();
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }



    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        initActionBackBarAndTitle(R.string.jingxuanremen);
        setTitleBold();

        View headerContainer = HeaderPicBinding.inflate(getLayoutInflater()).getRoot();
        int width=  ScreenUtils.getScreenWidth();
        // The height keeps a 75:24 ratio to the screen width; multiplying before dividing keeps
        // integer precision, e.g. 1080 * 24 / 75 = 345.
        headerContainer.setLayoutParams(new FrameLayout.LayoutParams(width, width * 24 / 75));
        addHeaderView(headerContainer);

        // Load-more is off because getData only ever asks for page 1, so the footer is always the
        // end of the list.
        setListNoMore(true);
        setPullRefreshEnabled(true);
        setLoadingMoreEnabled(false);
        mDelegateAdapter.setOnItemClickListener((view, position, data) -> {
            // Footer and empty rows carry no good id, so clicks on them are ignored.
            if (data == null || !(data instanceof TradeGoodInfoVo))
                return;

            TradeGoodInfoVo infoVo=(TradeGoodInfoVo) data;
            TransactionGoodDetailFragment fragment = TransactionGoodDetailFragment.newInstance(
                    infoVo.getGid(),
                    infoVo.getGameid(),
                    infoVo.getGoods_pic());
            RecommendTransactionListFragment.this.start(fragment);
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    protected boolean isAddStatusBarLayout() {
        return true;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setRefresh();
    }

    private void getData(){
        // Without a view model no request is made and the list stays as it is.
        if(mViewModel==null)return;
        TreeMap<String, String> map = new TreeMap<>();
        // The page and page size are fixed, so every refresh replaces the list with the same first
        // 20 recommended goods.
        map.put("page", String.valueOf(1));
        map.put("pagecount", String.valueOf(20));
        map.put("scene",  "normal");
        mViewModel.getTradeGoodList(map, new OnBaseCallback<TradeGoodListVo>() {
                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // onAfter runs whether the request succeeds or fails, so both the
                        // load-more and pull-to-refresh indicators are stopped either way.
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        showErrorTag1();
                    }

                    @Override
                    public void onSuccess(TradeGoodListVo data) {
                        showSuccess();
                        if (data != null) {
                            if(data.isStateOK() && data.getData()!=null){
                                // Old rows are cleared only when the response state is OK and it
                                // has a payload; a null or empty recommend list then leaves just
                                // the footer.
                                clearData();

                                List<TradeGoodInfoVo> games = data.getData().getRecommend_list();
                                if(games!=null && games.size()>0){
                                    addAllData(games);
                                }
                            }
                            // The footer is added whenever any response object arrives, even one
                            // whose state is not OK.
                            addData(new NoMoreDataVo());
                            notifyData();
                        }
                    }
                });
    }

}
