/*
 * Shows a pull-to-refresh list of Active648Item rows below a fixed image header. The rows are
 * fetched through GameViewModel.getActive648 on the first lazy init and again on each refresh.
 * Card claims arrive as CardEvent through an EventBus subscriber. After a login check, it calls
 * getCardInfo and shows the result as a toast. The binding and adapter are lateinit and set in
 * onLazyInitView before initData runs, so the callbacks rely on that order.
 */
package com.sy277.v21.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.user.welfare.GameWelfareFragment
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.databinding.FragmentActive648Binding
import com.sy277.v21.Active648Data
import com.sy277.v21.Active648Item
import com.sy277.v21.event.CardEvent
import com.sy277.v21.ui.holder.Active648Holder
import org.greenrobot.eventbus.Subscribe

class Active648Fragment : BaseFragment<GameViewModel>() {

    /**
     * Set in onLazyInitView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vb: FragmentActive648Binding

    /**
     * Created in onLazyInitView before the first initData, which clears and refills it.
     */
    lateinit var adapter: BaseRecyclerAdapter<Any>

    override fun getLayoutResId(): Int {
        return R.layout.fragment_active648
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    /**
     * Maps each Active648Item row to Active648Holder and stores this fragment on the adapter under
     * R.id.tag_fragment.
     */
    fun createAdapter(): BaseRecyclerAdapter<Any> {
        return BaseRecyclerAdapter.Builder<Any>()
            .bind(Active648Item::class.java, Active648Holder(_mActivity))
            .build()
            .setTag(R.id.tag_fragment, this)
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(_mActivity)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        showSuccess()
        // Binds the already inflated rootView; every vb access below depends on this line.
        vb = FragmentActive648Binding.bind(rootView)
        vb.ivBack.setOnClickListener {
            pop()
        }
        vb.tvRecord.setOnClickListener {
            // The record screen opens only when checkLogin passes, showing GameWelfareFragment
            // built with argument 1.
            if (checkLogin()) {
                FragmentHolderActivity.startFragmentInActivity(
                    _mActivity,
                    GameWelfareFragment.newInstance(1)
                )
            }


        }

        adapter = createAdapter()
        vb.xRlv.layoutManager = createLayoutManager()
        vb.xRlv.adapter = adapter
        vb.xRlv.setPullRefreshEnabled(true) //刷新
        vb.xRlv.setLoadingMoreEnabled(false) //加载更多关闭
        // The image is added as a list header, so it scrolls with the rows.
        vb.xRlv.addHeaderView(createHeader())
        vb.xRlv.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Refresh re-runs the same request; its success callback ends the refresh
                // indicator.
                initData()
            }

            // Left empty because loading more is disabled above.
            override fun onLoadMore() {

            }
        })
        initData()
    }

    //领卡事件
    @Subscribe
    fun onCardEvent(e: CardEvent) {
        //领卡
        if (checkLogin()) {
            // An empty string is skipped, but a non-numeric one still sends a request: "12" gives
            // id 12, "ab" gives 0.
            if (e.s.isNotEmpty()) {
                // Passes 0 first and the parsed card id second.
                mViewModel.getCardInfo(
                    0,
                    e.s.toIntOrNull() ?: 0,
                    object : OnBaseCallback<BaseVo>() {
                        override fun onSuccess(data: BaseVo?) {
                            // Success is toasted only when data is non-null and its state is OK;
                            // otherwise the server message or the fallback text is shown.
                            if (data != null && data.isStateOK()) {
                                ToastT.showToast(_mActivity, "领取成功")
                            } else {
                                ToastT.showToast(
                                    _mActivity,
                                    data?.getMsg() ?: "领取失败"
                                )
                            }
                        }

                    })

            }
        }
    }

    /**
     * Returns null, so no state event key is supplied.
     */
    override fun getStateEventKey(): Void? {
        return null
    }

    /**
     * Full width with wrap_content height; adjustViewBounds lets the height follow the image's
     * aspect ratio.
     */
    private fun createHeader(): View {
        val iv = AppCompatImageView(_mActivity)
        iv.adjustViewBounds = true
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        iv.setImageResource(R.mipmap.active648_top)
        iv.layoutParams = layoutParams
        return iv
    }

    private fun initData() {
        mViewModel.getActive648(object : OnBaseCallback<Active648Data>() {
            override fun onSuccess(data: Active648Data?) {
                // Called before the state checks, so the refresh indicator stops even when the
                // response is null or not OK.
                vb.xRlv.refreshComplete()
                if (data == null || !data.isStateOK()) {
                    return
                }
                val list = data.data?.list
                // A null or empty list leaves the current rows in place, so a refresh that returns
                // nothing keeps the old items.
                if (!list.isNullOrEmpty()) {
                    // Clearing first makes a refresh replace the rows instead of appending
                    // duplicates.
                    adapter.clear()
                    adapter.addAllData(list)
                    adapter.notifyDataSetChanged()
                }
            }
        })

    }
}
