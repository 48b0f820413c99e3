/*
 * Builds a screen of eight tappable items and one tvFree button. Each item opens a tip dialog
 * built from the matching entries of three parallel resource lists. The tvFree button sends the
 * view model's vipTester request. A non-null response in OK state opens the buy dialog, whose
 * completion callback pops this fragment. Any other response shows an error toast.
 */
package com.sy277.app1.core.view.plus

import android.os.Bundle

import com.bumptech.glide.Glide
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.databinding.FPlusFreeBinding
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.PlusVo

class PlusFreeFragment : BaseFragment<PlusViewModel>() {

    lateinit var b: FPlusFreeBinding

    override fun getLayoutResId(): Int {
        return R.layout.f_plus_free
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun getStateEventKey(): Void? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()

        // The lateinit binding is set here from rootView, so reading b before initView has run
        // throws UninitializedPropertyAccessException.
        b = FPlusFreeBinding.bind(rootView)
        Glide.with(b.ivButtonBg)
            .load(R.drawable.svg_ic_bg_button_no)
            .into(b.ivButtonBg)
        b.iBtnBack.setOnClickListener {
            pop()
        }

        // The four tvPlus views and the four rl rows pass positions 1 to 8. These positions match
        // the order of the icons, titles and infos lists below.
        b.tvPlus1.setOnClickListener {
            showPlusTips(1)
        }
        b.tvPlus2.setOnClickListener {
            showPlusTips(2)
        }
        b.tvPlus3.setOnClickListener {
            showPlusTips(3)
        }
        b.tvPlus4.setOnClickListener {
            showPlusTips(4)
        }
        b.rl5.setOnClickListener {
            showPlusTips(5)
        }
        b.rl6.setOnClickListener {
            showPlusTips(6)
        }
        b.rl7.setOnClickListener {
            showPlusTips(7)
        }
        b.rl8.setOnClickListener {
            showPlusTips(8)
        }

        b.tvFree.setOnClickListener { doTest() }

    }

    /**
     * icons, titles and infos are parallel lists of eight resource ids, and one index picks an
     * item's image, title and description. All three lists must keep the same length and order.
     */
    private val icons = arrayListOf(
        R.mipmap.plus1,
        R.mipmap.plus2,
        R.mipmap.plus3,
        R.mipmap.plus4,
        R.mipmap.plus5,
        R.mipmap.plus6,
        R.mipmap.plus7,
        R.mipmap.plus8
    )
    private val titles = arrayListOf(
        R.string.plus1,
        R.string.plus2,
        R.string.plus3,
        R.string.plus4,
        R.string.plus5,
        R.string.plus6,
        R.string.plus7,
        R.string.plus8
    )
    private val infos = arrayListOf(
        R.string.plus1_info,
        R.string.plus2_info,
        R.string.plus3_info,
        R.string.plus4_info,
        R.string.plus5_info,
        R.string.plus6_info,
        R.string.plus7_info,
        R.string.plus8_info
    )

    // i is 1-based: the number of the tapped plus item
    private fun showPlusTips(i: Int) {
        // The index is i - 1, so tapping rl5 passes 5 and reads entry 4 of each list: plus5, plus5
        // and plus5_info. Any i outside 1..8 throws IndexOutOfBoundsException.
        PlusDialogHelper().showPlusTip(
            _mActivity,
            icons[i - 1],
            getS(titles[i - 1]),
            getS(infos[i - 1])
        )
    }


    private fun doTest() {
        // If mViewModel is null, the safe call skips the request and no callback runs.
        mViewModel?.vipTester(object : OnBaseCallback<PlusVo>() {
            override fun onSuccess(data: PlusVo?) {
                // The buy dialog opens only when the response is non-null and isStateOK is true.
                // Its completion lambda pops this fragment off the stack.
                if (null != data && data.isStateOK) {
                    PlusDialogHelper().showPlusBuy(_mActivity, 1) {
                        pop()
                    }
                } else {
                    // A null response or a non-OK state shows the response message, when there is
                    // one, as an error toast.
                    ToastT.error(data?.msg ?: "")
                }
            }
        })
    }

}
