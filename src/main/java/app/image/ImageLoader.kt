/*
 * Loads remote images and drawable resources into ImageViews with Glide. Most entry points lead to
 * three coroutine loaders that start on the main dispatcher and skip a null or empty URL or a null
 * view. Those loaders decode as a GIF or a bitmap depending on the URL's ending, and two of them
 * add rounded corners and a crossfade. The Java-facing overloads accept a Context but build each
 * request from the view. loadWithPlaceholder, loadImageResource and loadImageWithBorder call Glide
 * directly on the caller's thread, and the border variant circle-crops the picture before
 * BorderRing paints a ring on it.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import com.bd91wan.lysy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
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
        // The null and empty checks run on the main dispatcher; no request is made for a null or
        // empty URL or a null view.
        GlobalScope.launch(Dispatchers.Main) {
            if (url.isNullOrEmpty()) {
                return@launch
            }
            val imageUrl: String = url
            if (imageView == null) {
                return@launch
            }
            // Glide requests are started on the main thread
            withContext(Dispatchers.Main) {
                // The suffix test is case-sensitive and looks at the whole string, so "a.gif"
                // loads as a GIF, while "a.GIF" and "a.gif?v=1" load as bitmaps.
                if (imageUrl.endsWith("gif")) {
                    // A GIF decodes to a drawable, which is why it needs DrawableTransitionOptions
                    // while the bitmap path uses BitmapTransitionOptions.
                    Glide.with(imageView).asGif().load(imageUrl)
                        .transform(RoundedCorners(5))
                        .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.mipmap.ic_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
                    return@withContext
                }
                // The rounding radius is 5 pixels, fixed, and not scaled by screen density.
                Glide.with(imageView).asBitmap().load(imageUrl)
                    .transform(RoundedCorners(5))
                    .transition(BitmapTransitionOptions.withCrossFade()).placeholder(R.mipmap.ic_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
            }
        }
    }

    /**
     * Same steps as the two-argument load, but the caller chooses the placeholder and the corner
     * radius, again in pixels.
     */
    fun load(url: String?, imageView: ImageView?, placeholderRes: Int, radius: Int) {
        GlobalScope.launch(Dispatchers.Main) {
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
                        .transform(RoundedCorners(radius))
                        .transition(DrawableTransitionOptions.withCrossFade()).placeholder(placeholderRes)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
                    return@withContext
                }
                Glide.with(imageView).asBitmap().load(imageUrl)
                    .transform(RoundedCorners(radius))
                    .transition(BitmapTransitionOptions.withCrossFade()).placeholder(placeholderRes)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
            }
        }
    }

    /**
     * Adds no rounding and no crossfade; only the placeholder and the disk cache setting remain.
     */
    fun loadNormal(url: String?, imageView: ImageView?) {
        GlobalScope.launch(Dispatchers.Main) {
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

    fun display(url: String?, imageView: ImageView?) {
        load(url, imageView)
    }

    fun loadSized(url: String?, imageView: ImageView?, placeholderRes: Int, radius: Int) {
        load(url, imageView, placeholderRes, radius)
    }

    /**
     * The Java callers that pass their context; the image view's own context is used.
     */
    @JvmStatic
    fun load(context: Context?, url: String?, imageView: ImageView?) {
        // The context is dropped, so the request follows the view's lifecycle, not the caller's.
        load(url, imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        load(url, imageView)
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        loadWithPlaceholder(context, url, imageView, placeholderRes)
    }

    @JvmStatic
    fun loadWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        // Unlike the coroutine loaders, this checks and starts the request at once on the calling
        // thread; without asGif or asBitmap, Glide picks the decoded type itself.
        if (url.isNullOrEmpty() || imageView == null) return
        Glide.with(imageView).load(url).placeholder(placeholderRes)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int) {
        loadWithPlaceholder(context, url, imageView, placeholderRes)
    }

    @JvmStatic
    fun loadRounded(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int, radius: Int) {
        load(url, imageView, placeholderRes, radius)
    }

    @JvmStatic
    fun display(context: Context?, url: String?, imageView: ImageView?) {
        load(url, imageView)
    }

    @JvmStatic
    fun displayImage(context: Context?, url: String?, imageView: ImageView?) {
        load(url, imageView)
    }

    @JvmStatic
    fun loadImageResource(context: Context?, resId: Int, imageView: ImageView?) {
        if (imageView == null) return
        // Only the view is checked; the resource id goes to Glide as it is, with no placeholder or
        // caching options.
        Glide.with(imageView).load(resId).into(imageView)
    }

    /**
     * A round picture with a ring of [borderWidth] dp in the colour resource [borderColorRes].
     */
    @JvmStatic
    fun loadImageWithBorder(context: Context?, url: String?, imageView: ImageView?, placeholderRes: Int, borderWidth: Int, borderColorRes: Int) {
        if (imageView == null) return
        // The width in dp becomes pixels here: for example, 2 dp on a screen with density 3 gives
        // a 6 px ring.
        val ring = borderWidth * imageView.resources.displayMetrics.density
        val color = androidx.core.content.ContextCompat.getColor(imageView.context, borderColorRes)
        // Error shows the same drawable as the placeholder, so a failed load looks like one still
        // in progress.
        Glide.with(imageView).asBitmap().load(url).placeholder(placeholderRes).error(placeholderRes)
            .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop(), BorderRing(ring, color)).into(imageView)
    }

    private class BorderRing(val width: Float, val color: Int) : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
        override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: android.graphics.Bitmap, outWidth: Int, outHeight: Int): android.graphics.Bitmap {
            // The copy is mutable, so the canvas can draw on it; the pool and the outWidth and
            // outHeight arguments are not used.
            val out = toTransform.copy(android.graphics.Bitmap.Config.ARGB_8888, true)
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
            paint.style = android.graphics.Paint.Style.STROKE
            paint.strokeWidth = width
            paint.color = color
            val r = minOf(out.width, out.height) / 2f
            // The radius is pulled in by half the stroke so the whole ring stays inside the
            // picture: on a 200 px square with a 6 px ring, r is 100 and the circle radius is 97,
            // so the stroke spans 94 to 100.
            android.graphics.Canvas(out).drawCircle(out.width / 2f, out.height / 2f, r - width / 2, paint)
            return out
        }

        override fun updateDiskCacheKey(messageDigest: java.security.MessageDigest) {
            // The key holds both width and colour, so rings that differ in either are cached
            // apart; width 6.0 with opaque black gives "BorderRing6.0-16777216".
            messageDigest.update("BorderRing$width$color".toByteArray())
        }
    }
}
