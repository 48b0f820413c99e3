/*
 * Shows one game guide article. initView reads the article id from the arguments, sets up a fixed
 * list and its adapter, then calls getData, so the binding `b` and `mAdapter` exist before the
 * view model's callback writes to them. On a usable response the header gets the game's name and
 * icon and opens the game detail when tapped. setUI then rebuilds the rows: a title row, an
 * optional extend_1 row, and text and image rows that doSplit picks out of the HTML content.
 */
package com.sy277.app1.core.view.game

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.BaseRecyclerAdapter
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.databinding.FragmentGuideInfoBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.holder.GuideActivateHolder
import com.sy277.app1.core.view.game.holder.GuideImageHolder
import com.sy277.app1.core.view.game.holder.GuidePHolder
import com.sy277.app1.core.view.game.holder.GuideTitleHolder
import com.sy277.app1.model.game.GameGuideInfoVo
import com.sy277.app1.model.game.GameGuideItemVo
import com.sy277.app1.model.game.GuideA
import com.sy277.app1.model.game.GuideP
import com.sy277.app1.model.game.GuideS
import com.sy277.app1.model.game.GuideT

class GameGuideInfoFragment : BaseFragment<GameViewModel>() {
    /**
     * 0 means no article: getData then sends no request and the list stays empty.
     */
    private var newsId = 0
    lateinit var b: FragmentGuideInfoBinding
    lateinit var mAdapter: BaseRecyclerAdapter<Any>

    companion object {
        // The id is stored under "news_id", the same key initView reads back.
        fun newInstance(newsId: Int): GameGuideInfoFragment {
            val args = Bundle()
            args.putInt("news_id", newsId)
            val fragment = GameGuideInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_guide_info

    override fun getContentResId(): Int = R.id.ll_content_layout

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        arguments?.let { _arg ->
            newsId = _arg.getInt("news_id", 0)
        }
        initActionBackBarAndTitle(getS(R.string.youxigonglue))
        // This must run before getData, because onSuccess writes to `b` directly.
        b = FragmentGuideInfoBinding.bind(rootView)
        b.xRlv.apply {
            // The article is shown in one load, so paging and pull-to-refresh are both turned off.
            setLoadingMoreEnabled(false)
            setPullRefreshEnabled(false)
            layoutManager = LinearLayoutManager(_mActivity)
        }
        // Text rows (GuideS) are drawn by GuidePHolder and image URL rows (GuideP) by
        // GuideImageHolder. Title rows go to GuideTitleHolder and extend_1 rows go to
        // GuideActivateHolder.
        mAdapter = BaseRecyclerAdapter.Builder<Any>()
            .bind(GuideS::class.java, GuidePHolder(_mActivity))
            .bind(GuideP::class.java, GuideImageHolder(_mActivity))
            .bind(GuideT::class.java, GuideTitleHolder(_mActivity))
            .bind(GuideA::class.java, GuideActivateHolder(_mActivity))
            .build().setTag(R.id.tag_fragment, this)
        b.xRlv.adapter = mAdapter
        getData()
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    private fun getData() {
        if (newsId == 0) return
        mViewModel?.getGuideData(newsId, object : OnBaseCallback<GameGuideInfoVo?>() {
            override fun onSuccess(data: GameGuideInfoVo?) {
                // The UI is filled only when data.data, its info and its gameinfo are all
                // non-null. If any of them is null, nothing happens and no toast is shown; the
                // error toast appears only when the payload is complete but isStateOK is false.
                data?.data?.let { _data ->
                    _data.info?.let { _info ->
                        data.data?.let { _data_ ->
                            _data_.gameinfo?.let { g ->
                                if (data.isStateOK) {
                                    with(b) {
                                        tvName.text = g.gamename ?: ""
                                        GlideUtils.loadRoundImage(_mActivity, g.gameicon, iv)
                                        // Tapping the header opens the detail page for this game,
                                        // passing its id and type.
                                        v.setOnClickListener { goGameDetail(g.gameid, g.game_type) }
                                    }
                                    setUI(_info, g)
                                } else {
                                    ToastT.error(data.msg ?: "error")
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setUI(vo: GameGuideItemVo, g: GameInfoVo?) {
        // Clearing first keeps a second response from stacking a duplicate article under the
        // first.
        mAdapter.clear()
        // The title row always comes first; the extend_1 row follows only when that text is
        // non-empty.
        mAdapter.addData(GuideT(vo.title, vo.xiaobian, vo.fabutime, vo.hits))
        if (!vo.extend_1.isNullOrEmpty()) {
            mAdapter.addData(GuideA(vo.extend_1 ?: ""))
        }
        doSplit(vo.content ?: "")
        // Rows are added in a batch and the list is refreshed once, here.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Splits the HTML content line by line: image URLs from "img src=" lines,
     * text from "font face=" and "span style=" lines.
     */
    private fun doSplit(str: String) {
        // Only CRLF breaks lines, so content that uses bare "\n" is read as one line. A line can
        // match several of the checks below and add a row for each.
        val arr = str.split("\r\n")
        arr.forEach {
            if (it.contains("img src=")) {
                val urlArray = it.split("\"")
                urlArray.forEach { it2 ->
                    if (it2.contains("http://") || it2.contains("https://")) {
                        mAdapter.addData(GuideP(it2))
                    }
                }
            }
            if (it.contains("font face=")) {
                var _s = ""
                // For `<font face="x">Hi</font>`, splitting on ">" gives `<font face="x"`,
                // `Hi</font` and an empty piece, so this yields "Hi". Several such pieces on one
                // line are joined with no separator.
                val s = it.split(">")
                s.forEach { s2 ->
                    if (s2.contains("</font"))
                        _s += s2.replace("</font", "")
                }
                // Any text containing "&nbsp;" is dropped whole; otherwise entities of 2 to 6
                // characters after "&" up to ";" are stripped, e.g. "a&amp;b" gives "ab".
                if (_s.isNotEmpty() && !_s.contains("&nbsp;"))
                    mAdapter.addData(GuideS(_s.replace("&.{2,6};".toRegex(), "")))
            }
            // Span text is handled the same way as font text, with "</span" as the marker.
            if (it.contains("span style=")) {
                var _s1 = ""
                val s1 = it.split(">")
                s1.forEach { s3 ->
                    if (s3.contains("</span"))
                        _s1 += s3.replace("</span", "")
                }
                if (_s1.isNotEmpty() && !_s1.contains("&nbsp;"))
                    mAdapter.addData(GuideS(_s1.replace("&.{2,6};".toRegex(), "")))
            }
        }
    }
}
