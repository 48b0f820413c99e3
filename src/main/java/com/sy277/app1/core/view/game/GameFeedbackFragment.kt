/*
 * Builds and submits a feedback report about one game. Problem categories picked in a two-column
 * grid are written into the text box, and up to four images are added through a thumbnail grid
 * whose last item is an add button. On submit, the game name and id, device info, problem text and
 * contact are joined into one '#'-separated string. Oversized images stop the submit; the rest are
 * compressed with Luban, and commit sends the text and files through CommentViewModel.
 */
package com.sy277.app1.core.view.game

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.ThumbnailBean
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.sy277.app.core.view.community.comment.ThumbnailAdapter
import com.sy277.app.core.vm.community.comment.CommentViewModel
import com.sy277.app.databinding.FragmentGameFeedbackBinding
import com.sy277.app.glide.GlideUtils
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnMultiCompressListener
import java.io.File

class GameFeedbackFragment : BaseFragment<CommentViewModel>() {
    /**
     * The thumbnail list holds up to this many images plus one add item of type 1.
     */
    private val maxPicCount = 4
    private var mThumbnailAdapter: ThumbnailAdapter? = null
    lateinit var pAdapter: ProblemAdapter
    /**
     * Brand, model and OS release joined by '#', set in initView and embedded in every report.
     */
    var mobileInfo = ""
    private var mSet: HashSet<String>? = null
    lateinit var vb: FragmentGameFeedbackBinding
    override fun getLayoutResId(): Int = R.layout.fragment_game_feedback
    override fun getContentResId(): Int = R.id.ll_content_layout

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(R.string.yijianfankui)
        vb = FragmentGameFeedbackBinding.bind(rootView)
        // When vo is null, the icon and game name header stay unfilled.
        vo?.let {
            GlideUtils.loadRoundImage(_mActivity, it.gameicon, vb.icon)
            vb.tvGameName.text = getS(R.string.youxi) + ": " + it.gamename
        }
        mobileInfo = "${Build.BRAND}#${Build.MODEL}#${Build.VERSION.RELEASE}"
        vb.tvMobileInfo.text =
            "手机型号: ${Build.BRAND} - ${Build.MODEL} - ${Build.VERSION.RELEASE}"
        vb.tvCommit.setOnClickListener { sentCommentAction() }
        initProblemsList()
        initList()
    }

    private fun initProblemsList() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        vb.rlv.layoutManager = layoutManager
        pAdapter = ProblemAdapter()
        vb.rlv.adapter = pAdapter
        pAdapter.data.add("游戏质量或内容问题")
        pAdapter.data.add("平台内容错误或垃圾信息")
        pAdapter.data.add("游戏下载速度问题")
        pAdapter.data.add("游戏流畅问题")
        pAdapter.data.add("收到恶意攻击或发行不良内容")
        pAdapter.data.add("无法安装")
        pAdapter.data.add("其他")
        pAdapter.notifyDataSetChanged()
        // Each selection change overwrites the text box with the set's string form, e.g. "[无法安装,
        // 其他]", replacing anything typed; that text is what submit sends as the problem.
        pAdapter.c = (object : ProblemAdapter.ProblemClickListener {
            override fun callback(set: HashSet<String>) {
                mSet = set
                vb.et.setText("$set")
            }
        })
    }

    private fun initList() {
        val layoutManager = GridLayoutManager(_mActivity, 4)
        vb.rlvPic.layoutManager = layoutManager
        // The list starts with a single type 1 item, the add button, which refreshThumbnails keeps
        // in last place.
        val thumbnailBeanList: MutableList<ThumbnailBean> = ArrayList()
        val thumbnailBean = ThumbnailBean()
        thumbnailBean.type = 1
        thumbnailBeanList.add(thumbnailBean)
        mThumbnailAdapter =
            ThumbnailAdapter(this, thumbnailBeanList, maxPicCount)
        vb.rlvPic.adapter = mThumbnailAdapter
    }

    /**
     * Removes the item at position, then lets refreshThumbnails put an add item back if none is
     * left.
     */
    fun picDelete(thumbnailBean: ThumbnailBean, position: Int) {
        deleteThumbnailItem(position)
        refreshThumbnails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 17 with a result Intent is handled; the "select_result" extra must
        // hold the chosen paths.
        if (requestCode == 17 && data != null) {
            val imagePathList = data.getStringArrayListExtra("select_result")!!
            val results: MutableList<ThumbnailBean> = ArrayList()
            for (path in imagePathList) {
                val thumbnailBean = ThumbnailBean()
                thumbnailBean.type = 0
                thumbnailBean.imageType = 0
                thumbnailBean.localUrl = path
                results.add(thumbnailBean)
            }
            // New images go in front so the add item stays at the end.
            mThumbnailAdapter?.addAllFirst(results)
            mThumbnailAdapter?.notifyDataSetChanged()
            refreshThumbnails()
        }
    }

    private fun refreshThumbnails() {
        val count = mThumbnailAdapter?.getItemCount() ?: 0
        // With 3 images plus add (4 items), picking 1 more gives 5, which reaches 4 + 1, so index
        // 4, the add item, is removed and 4 images remain; below that, with no add item left (for
        // example after deleting one of 4 images), one is appended.
        if (count >= maxPicCount + 1) {
            //最后一个是添加按钮，所以删除最后一个
            deleteThumbnailItem(maxPicCount)
        } else if (mThumbnailAdapter?.isContainsAdd() != true) {
            //如果没有添加按钮则添加
            val thumbnailBean = ThumbnailBean()
            thumbnailBean.type = 1
            mThumbnailAdapter?.add(thumbnailBean)
            mThumbnailAdapter?.notifyDataSetChanged()
        }
    }

    private fun deleteThumbnailItem(position: Int) {
        mThumbnailAdapter?.deleteItem(position)
        mThumbnailAdapter?.notifyDataSetChanged()
    }

    /**
     * 提交反馈
     */
    private fun sentCommentAction() {
        // Trimming with it <= ' ' strips leading and trailing spaces and control characters; blank
        // input stops the submit with a warning.
        val problem = vb.et.text.toString()
            .trim { it <= ' ' }
        if (problem.isEmpty()) {
            ToastT.warning(_mActivity, getS(R.string.qingshuruyouxiwenti))
            return
        }

        val comment = StringBuilder()
        // With vo set, the report starts like "游戏名#Name#游戏id12"; without vo, a placeholder name
        // and id 0 are used.
        vo?.let {
            comment.append("游戏名#").append(it.gamename ?: "无名")
            comment.append("#游戏id").append(it.gameid)
        } ?: run {
            comment.append("游戏名#").append("无名")
            comment.append("#游戏id").append(0)
        }
        comment.append("#手机型号#").append(mobileInfo)
        comment.append("#问题#").append(problem)
        val contract = vb.etContact.text.toString().trim { it <= ' ' }
        comment.append("#联系方式#")
        if (contract.isEmpty()) {
            comment.append("未填写")
        } else {
            comment.append(contract)
        }
        // If the thumbnail adapter is null, nothing is submitted.
        mThumbnailAdapter?.let { adapter ->
            val thumbnails = adapter.getDatas() ?: emptyList()
            val results: MutableList<File> = ArrayList()
            val size = thumbnails.size
            for (i in 0 until size) {
                val thumbnailBean = thumbnails[i]
                // Skips the add item and items with imageType 1, so only picked local images are
                // sent.
                if (thumbnailBean.type == 1 || thumbnailBean.imageType == 1) continue
                val file = File(thumbnailBean.localUrl)
                // The size in MB is truncated by toInt, so 3.9 MB counts as 3 and passes while 4
                // MB fails; the first oversized file aborts the whole submit, and i + 1 is its
                // one-based place in the grid.
                if (ConvertUtils.byte2MemorySize(FileUtils.getLength(file), MemoryConstants.MB).toInt() > 3) {
                    ToastT.warning(
                        _mActivity,
                        getS(R.string.di) + (i + 1) + getS(R.string.zhangtupiandaxiaochaoguole3mb)
                    )
                    return
                }
                results.add(file)
            }
            compressAction(comment.toString(), results)
        }
    }

    /**
     * 压缩图片后提交
     *
     * @param comments          反馈文字
     * @param localPathList 本地图片
     */
    private fun compressAction(comments: String, localPathList: List<File>?) {
        if (null == localPathList) return
        // An empty list skips compression and submits the text only.
        if (localPathList.isEmpty()) {
            commit(comments, localPathList)
        } else {
            loading(getS(R.string.tupianyasuozhongdian))
            // Shows a loading state and compresses all files in one pass; on error the original
            // files are sent, so the submit still happens.
            Luban.compress(_mActivity, localPathList)
                .putGear(3)
                .setMaxSize(200)
                .launch(object : OnMultiCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(fileList: List<File>) {
                        commit(comments, fileList)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        commit(comments, localPathList)
                    }
                })
        }
    }

    private fun commit(comment: String, files: List<File>?) {
        // Sends the report with the fixed first argument "383" and no third value; a state-OK
        // reply shows a toast and closes the fragment, otherwise the server message or a fallback
        // text is shown.
        mViewModel?.submitComment(
            "383",
            comment,
            null,
            files,
            object : OnBaseCallback<BaseVo>() {
                override fun onSuccess(data: BaseVo?) {
                    if (data?.isStateOK() == true) {
                        ToastT.success("提交成功")
                        pop()
                    } else {
                        ToastT.success(data?.msg ?: "提交失败")
                    }
                }
            })
    }

    override fun getStateEventKey(): Any? = null

    companion object {
        /**
         * Read by initView to fill the header and by submit to build the report, so it must be set
         * before the view is created.
         */
        var vo: GameInfoVo? = null
    }
}
