/*
 * Shows the user's draw history in a list. initView sets up the title bar and a recycler with
 * paging and pull-refresh turned off. Its adapter maps LotteryHistoryDataVo items to
 * PlusActiveRecordHolder. getRecord() then fetches the history through the view model. A
 * successful but empty result opens dialog 12, whose callback pops this screen. A non-empty result
 * replaces the adapter contents, and a failed one shows a toast.
 */
package com.sy277.app1.core.view.plus

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.databinding.FPlusActiveRecordBinding
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.LotteryHistoryDataVo
import com.sy277.app1.model.plus.LotteryHistoryVo

class PlusActiveRecordFragment : BaseFragment<PlusViewModel>()  {
    lateinit var b: FPlusActiveRecordBinding

    lateinit var adapter: BaseRecyclerAdapter<Any>

    override fun getLayoutResId(): Int = R.layout.f_plus_active_record

    override fun getContentResId(): Int = R.id.ll_content_layout

    override fun getStateEventKey(): Void? = null

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()

        initActionBackBarAndTitle(getS(R.string.zhongjiangjilu), true)

        b = FPlusActiveRecordBinding.bind(rootView)

        val xRlv = b.xRlv
        xRlv.layoutManager = LinearLayoutManager(_mActivity)

        // Only LotteryHistoryDataVo items get a holder, and the fragment is stored on the adapter
        // as a tag.
        adapter = BaseRecyclerAdapter.Builder<Any>()
            .bind(LotteryHistoryDataVo::class.java, PlusActiveRecordHolder(_mActivity))
            .build()
            .setTag(R.id.tag_fragment, this)

        xRlv.adapter = adapter

        // Both are off because the history is loaded once from initView, with no page argument.
        xRlv.setLoadingMoreEnabled(false)
        xRlv.setPullRefreshEnabled(false)

        getRecord()
    }

    private fun getRecord() {
        mViewModel?.lotteryHistory(object : OnBaseCallback<LotteryHistoryVo>() {
            override fun onSuccess(vo: LotteryHistoryVo?) {
                if (vo != null && vo.isStateOK()) {
                    // A null data list is not treated as empty here. It falls through, clears the
                    // adapter and leaves an empty list with no dialog.
                    if(vo.data != null && vo.data!!.isEmpty()){
                        PlusDialogHelper().showDlg(_mActivity, 12, null) { pop() }
                        return
                    }

                    // Cleared first so that a repeat call replaces rows rather than appending
                    // them.
                    adapter.clear()
                    val listData = vo.data ?: ArrayList()
                    adapter.addAllData(listData)
                    adapter.notifyDataSetChanged()
                } else {
                    ToastT.error(vo?.msg ?: "error")
                }
            }
        })
    }

}
