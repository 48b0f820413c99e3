package app.image

import android.content.Context
import android.widget.ImageView
import com.bd91wan.lysy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sy277.app.glide.GlideRoundTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageLoader {
    /**
     * The same object under the name some Java callers read it by.
     */
    @JvmField
    val instance: ImageLoader = this

    fun load(url: String?, imageView: ImageView?) {
        // The null and empty checks run on the IO dispatcher; no request is made for a null or
        // empty URL or a null view.
        GlobalScope.launch(Dispatchers.IO) {
            if (url.isNullOrEmpty()) {
                return@launch
            }
            val imageUrl: String = url
            if (imageView == null) {
                return@launch
            }
            // Glide requests are started on the main thread
            withContext(Dispatchers.Main) {
                // Only the URL suffix decides GIF versus bitmap, so "image.gif?x=1" loads as a
                // bitmap.
                if (imageUrl.endsWith("gif")) {
                    // Rounded corners use a fixed radius of 5 with the default placeholder; the
                    // overload below takes both as arguments.
                    Glide.with(imageView).asGif().load(imageUrl)
                        .transform(GlideRoundTransform(imageView.context, 5))
                        .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.mipmap.ic_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
                    return@withContext
                }
                Glide.with(imageView).asBitmap().load(imageUrl)
                    .transform(GlideRoundTransform(imageView.context, 5))
                    .transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.mipmap.ic_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
            }
        }
    }

    /**
     * Same flow as the two-argument load, with the caller choosing the placeholder resource and
     * corner radius.
     */
    fun load(url: String?, imageView: ImageView?, placeholderRes: Int, radius: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            if (url.isNullOrEmpty()) {
                return@launch
            }
            val imageUrl: String = url
            if (imageView == null) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (imageUrl.endsWith("gif")) {
                    Glide.with(imageView).asGif().load(imageUrl)
                        .transform(GlideRoundTransform(imageView.context, radius))
                        .transition(DrawableTransitionOptions.withCrossFade()).placeholder(placeholderRes)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
                    return@withContext
                }
                Glide.with(imageView).asBitmap().load(imageUrl)
                    .transform(GlideRoundTransform(imageView.context, radius))
                    .transition(BitmapTransitionOptions.withCrossFade()).placeholder(placeholderRes)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
            }
        }
    }

    /**
     * Unlike load, no rounded-corner transform or cross-fade is applied; only the placeholder and
     * disk cache strategy are set.
     */
    fun loadNormal(url: String?, imageView: ImageView?) {
        GlobalScope.launch(Dispatchers.IO) {
            if (url.isNullOrEmpty()) {
                return@launch
            }
            val imageUrl: String = url
            if (imageView == null) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                if (imageUrl.endsWith("gif")) {
                    Glide.with(imageView).asGif().load(imageUrl)
                        .placeholder(R.mipmap.ic_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
                } else {
                    Glide.with(imageView).asBitmap().load(imageUrl)
                        .placeholder(R.mipmap.ic_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
                }
            }
        }
    }

    /**
     * The two-argument load for Java callers that pass their context first; the context is not
     * needed, Glide takes it from the view.
     */
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?) {
        load(url, imageView)
    }

    fun display(url: String?, imageView: ImageView?) {
        load(url, imageView)
    }

    fun loadSized(url: String?, imageView: ImageView?, placeholderRes: Int, radius: Int) {
        load(url, imageView, placeholderRes, radius)
    }
}
