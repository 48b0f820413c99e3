/*
 * Shows a VIP support picture, keeps a local copy of it, and lets the user save that copy to the
 * photo album. The picture's URL comes from MMKV key "VIP_SERVICE", with a system property as the
 * fallback. A second MMKV key built from that URL maps to the cached file's path. If the file
 * exists it is shown at once. Otherwise Glide downloads it, it is copied into the external cache
 * under an MD5-of-URL name, the path is recorded in MMKV and the picture is displayed. localPath
 * holds the cached file's path and is what the save button reads, so saving works only after the
 * picture is cached.
 */
package com.sy277.app.core.view.kefu

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.vm.kefu.KefuViewModel
import com.sy277.app.databinding.FragmentVipWechatBinding
import com.tencent.mmkv.MMKV
import java.io.File

class VIPWechatFragment : BaseFragment<KefuViewModel>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_vip_wechat
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.vipkefu))
        val binding = FragmentVipWechatBinding.bind(rootView)
        // decodeString returns the stored URL when one exists and the property-based default
        // otherwise.
        val file_path = MMKV.defaultMMKV().decodeString(
            "VIP_SERVICE",
            // the picture's address is a setting (runs and tests point it at the local server)
            System.getProperty(
                "app.vip_kefu_pic.url",
                "https://p1.app-service.example/common/vip_kefu_pic.jpg"
            )
        )
        // The key embeds the full URL, so a changed URL never finds the path cached for the old
        // one; with no recorded path the lookup falls back to the empty default.
        val file2Path = MMKV.defaultMMKV().decodeString(
            "VIP_SERVICE_PIC_$file_path",
            ""
        )
        val tempF = File(file2Path)
        // Saving re-reads the cached file into a bitmap and writes it to the album as JPEG at
        // quality 100; while localPath is still empty (download pending or failed) only the
        // vip_toast3 message is shown.
        binding.btnSave.setOnClickListener {
            if (!TextUtils.isEmpty(localPath)) {
                val file =
                    ImageUtils.save2Album(
                        ImageUtils.getBitmap(
                            File(
                                localPath
                            )
                        ), Bitmap.CompressFormat.JPEG, 100
                    )
                // save2Album can return null or a file that was not written; both are reported as
                // failure.
                if (file != null && file.exists()) {
                    ToastUtils.showShort(getS(R.string.vip_toast1))
                } else {
                    ToastUtils.showShort(getS(R.string.vip_toast2))
                }
            } else {
                ToastUtils.showShort(getS(R.string.vip_toast3))
            }
        }
        // Cache hit: the recorded file is shown directly and becomes the save source without any
        // network request.
        if (tempF.exists()) {
            val file2 = tempF
            localPath = file2.absolutePath
            Glide.with(_mActivity).load(file2).into(binding.iv)
        } else {
            // downloadOnly with preload fetches the raw file without binding a view, so the
            // listener is the only place the picture gets displayed.
            Glide.with(_mActivity)
                .downloadOnly()
                .load(file_path)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide; the image view stays
                        // empty and localPath stays empty, so save shows vip_toast3.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource == null) {
                            return false
                        }
                        // Hashing the URL gives a stable file name, so a later download of the
                        // same URL overwrites the same cache file instead of adding another.
                        val md5 = EncryptUtils.encryptMD5ToString(file_path) ?: "nothing"
                        val bg = File(_mActivity.externalCacheDir, "$md5.jpg")
                        // The downloaded file is copied into the app's external cache, so the path
                        // stored in MMKV points at a file this code names itself.
                        FileUtils.copy(resource, bg)
                        localPath = bg.absolutePath
                        Log.e("EEE", localPath)
                        // Uses the same key shape as the lookup above, so the next visit with this
                        // URL takes the cache-hit branch.
                        MMKV.defaultMMKV().encode("VIP_SERVICE_PIC_$file_path", localPath)
                        Glide.with(_mActivity).load(bg).into(binding.iv)
                        // Returning true marks the resource as handled by this listener.
                        return true
                    }
                })
                .preload()
        }
    }

    /**
     * Absolute path of the cached picture; empty until it is either found in the cache or
     * downloaded.
     */
    var localPath = ""
}
