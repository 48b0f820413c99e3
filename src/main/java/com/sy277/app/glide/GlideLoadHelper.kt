/*
 * Wraps Glide calls that load a URL or local file into an ImageView as a bitmap, each with its own
 * placeholder, error image and disk cache choice. Every method starts a request bound to a context
 * and sets it into the view. Most of them return early on a null or empty source, which leaves
 * whatever the view already shows.
 */
package com.sy277.app.glide

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sy277.app.R

import java.io.File

/**
 * 图片加载
 */
object GlideLoadHelper {

    /**
     * Fixed pixel size passed to override() in loadBTPortrait, so portraits are decoded at 250x250
     * rather than at the view's size.
     */
    private const val GAME_ICON_WIDTH = 250
    private const val GAME_ICON_HEIGHT = 250

    /**
     * @param context 上下文
     * @param pic     图片url
     * @param view    显示ImageView
     * @param type    占位图类型 1/2/3
     */
    fun load(context: Context, pic: String, view: ImageView, type: Int = 1) {

        // ic_placeholder is the default, so a type outside 1 to 3, such as 0 or 4, gets the same
        // image as type 1.
        var placeHolder = R.mipmap.ic_placeholder;
        when (type) {
            1 -> {
                placeHolder = R.mipmap.ic_placeholder
            }
            2 -> {
                placeHolder = R.mipmap.img_placeholder_v_2
            }
            3 -> {
                placeHolder = R.mipmap.img_placeholder_v_1
            }
        }
        // The same placeholder is reused as the error image, and DiskCacheStrategy.ALL keeps both
        // the fetched source and the decoded result on disk.
        Glide.with(context)
            .asBitmap()
            .load(pic)
            .placeholder(placeHolder)
            .error(placeHolder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view)
    }

    fun loadBTPortrait(url: String?, imageView: ImageView?) {
        if (url.isNullOrEmpty()) return
        val view = imageView ?: return
        // RESOURCE caches only the decoded and resized result, so each cached portrait is the
        // 250x250 version.
        Glide.with(view.context)
            .asBitmap()
            .load(url)
            .placeholder(R.mipmap.ic_placeholder)
            .error(R.mipmap.ic_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(GAME_ICON_WIDTH, GAME_ICON_HEIGHT)
            .into(view)

    }

    fun loadImage(url: String?, iv: ImageView, ph: Int) {
        // Unlike load(), an empty URL does not show the placeholder; the view keeps its current
        // image.
        if (url.isNullOrEmpty()) return
        Glide.with(iv.context)
            .asBitmap()
            .load(url)
            .placeholder(ph)
            .error(ph)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(iv)
    }


    fun loadImageNoFade(url: String?, holder: Int, view: ImageView?) {
        if (url.isNullOrEmpty()) return
        val imageView = view ?: return
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .placeholder(holder)
            .error(holder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadLocalImage(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        // The try covers building the File and starting the request, so an exception there is only
        // printed and the view is left as it was.
        try {
            val file = File(url)
            Glide.with(imageView.context)
                .asBitmap()
                .load(file)
                .centerCrop()
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
