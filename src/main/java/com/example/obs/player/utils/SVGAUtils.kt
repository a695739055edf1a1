/*
 * Loads an SVGA animation into an SVGAImageView, either by handing a non-URL name to
 * i_2(context).t or by downloading an http(s) URL into the cache directory and passing a stream of
 * the file to i_2(context).w. Both paths share a callback that wraps the loaded item in f_2 and
 * starts playback. playAnimationAwait does the same but suspends on a CompletableDeferred that the
 * view's finish callback or a failure completes. Two g_2 extensions register content under a key:
 * a Glide-loaded bitmap passed to v, and a lambda passed to r that draws text and scrolls it left
 * when it is too wide.
 */
package com.example.obs.player.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import com.StringDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.engine.utils.dp
import com.drake.logcat.b_2
import com.drake.net.Get
import com.drake.net.utils.scopeNet
import com.example.obs.player.R
import com.example.obs.player.base.App
import com.example.obs.player.component.net.HttpFlags
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.f_2
import com.opensource.svgaplayer.g_2
import com.opensource.svgaplayer.i_2
import java.io.File
import java.io.FileInputStream
import java.net.MalformedURLException
import java.net.URL
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.CompletableDeferred
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Returns at once; the drawable is set and playback starts later, inside the loader callback.
 */
@JvmOverloads
fun SVGAImageView.playAnimation(
    name: String,
    dynamicEntity: g_2? = null,
    onComplete: ((entity: com.opensource.svgaplayer.l_2) -> Unit)? = null
) {
    val callback = object : i_2.d_2 {
        override fun onError() {

        }

        // Order seen by callers: onComplete gets the item before the drawable is set and playback
        // starts. A null dynamicEntity is replaced by a fresh g_2() so f_2 always receives an
        // instance.
        override fun onComplete(videoItem: com.opensource.svgaplayer.l_2) {
            val drawable = f_2(videoItem, dynamicEntity ?: g_2());
            fillMode = SVGAImageView.c_2.c
            onComplete?.invoke(videoItem)
            setImageDrawable(drawable)
            startAnimation()
        }
    }

    // toHttpUrlOrNull returns null for anything that is not an http or https URL, such as a plain
    // file name, so only such URLs take the download branch.
    if (name.toHttpUrlOrNull() == null) {
        //assets
        i_2(context).t(name, callback)
    }else{
        try {
            val job2 = scopeNet {
                // substringBefore returns the whole name when the separator is absent, so a URL
                // without it becomes its own cache key.
                val key =
                    name.substringBefore(StringDecoder.decode(2427))
                val localFile = File(context.cacheDir, key)
                // A file already cached under key skips the network request, so repeat plays read
                // from disk.
                val file = if (localFile.exists()) {
                    localFile
                } else {
                    Get<File>(name, HttpFlags.ORIGINAL) {
                        setDownloadDir(context.cacheDir)
                    }.await()
                }
                val zipFile = java.io.FileInputStream(file)
                i_2(context).w(
                    zipFile,
                    key,
                    callback, true
                )

            }

            // Detaching the view cancels the download so it cannot set a drawable on a view that
            // has left the window. The listener removes itself on detach, and job2.finally removes
            // it when the job ends.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    job2.cancel()
                    v.removeOnAttachStateChangeListener(this)
                }
            }.also { listener -> job2.finally { removeOnAttachStateChangeListener(listener) } })
        } catch (e: MalformedURLException) {
        }
    }
}


/**
 * Suspends until over completes. It completes with true from the view's onFinished, or with false
 * from onError or when the download scope ends with a throwable. It also replaces the view's
 * callback property, so any listener set there earlier is dropped.
 */
suspend fun SVGAImageView.playAnimationAwait(
    name: String,
    dynamicEntity: g_2? = null,
    onComplete: ((entity: com.opensource.svgaplayer.l_2) -> Unit)? = null,
) {
    val over = CompletableDeferred<Boolean>()
    callback = object : com.opensource.svgaplayer.d_2 {
        override fun onFinished() {
            over.complete(true)
        }

        override fun onPause() {
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {

        }
    }
    val callback = object : i_2.d_2 {
        override fun onError() {
            over.complete(false)
        }

        override fun onComplete(videoItem: com.opensource.svgaplayer.l_2) {
            val drawable = f_2(videoItem, dynamicEntity ?: g_2());
            onComplete?.invoke(videoItem)
            setImageDrawable(drawable)
            fillMode = SVGAImageView.c_2.c
            startAnimation()
        }
    }

    if (name.toHttpUrlOrNull() == null) {
        //assets
        i_2(context).t(name, callback)
    } else {
        try {
            val job2 = scopeNet {
                val key =
                    name.substringBefore(StringDecoder.decode(2427))
                val localFile = File(context.cacheDir, key)
                val file = if (localFile.exists()) {
                    localFile
                } else {
                    Get<File>(name, HttpFlags.ORIGINAL) {
                        //设置下载目录,设置后将作为返回值
                        setDownloadDir(context.cacheDir)
                    }.await()
                }
                val zipFile = java.io.FileInputStream(file)
                i_2(context).w(
                    zipFile,
                    key,
                    callback, true
                )
            }

            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {

                }

                override fun onViewDetachedFromWindow(v: View) {
                    job2.cancel()
                    v.removeOnAttachStateChangeListener(this)
                }
            }.also { listener ->
                job2.finally { e ->
                    removeOnAttachStateChangeListener(listener)
                    // Completing with false here keeps the awaiting caller from suspending forever
                    // when the download or stream step fails.
                    if (e != null) {
                        over.complete(false)
                    }
                }
            })
        } catch (e: MalformedURLException) {
        }
    }
    over.await()
}

/**
 * Binds a bitmap from url to forKey. The placeholder, an error drawable or the loaded image can
 * each reach v. isHeadPortrait only chooses which default drawable is the placeholder.
 */
fun g_2.setDynamicImageCatch(
    url: String,
    forKey: String,
    isHeadPortrait: Boolean = true
) {
    try {
        // URL(url) throws for a string without a known protocol, such as an empty one. The catch
        // then logs the decoded message plus the url, and nothing is bound.
        URL(url)
        // The application context ties the load to the application lifecycle rather than to any
        // view or activity.
        Glide.with(App.application)
            .asBitmap().load(url)
            .placeholder( if (isHeadPortrait) R.drawable.ic_default_avatar else R.drawable.ic_default_pic)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Only a BitmapDrawable has a bitmap to pass on; other drawable types are
                    // ignored.
                    if (errorDrawable is BitmapDrawable) {
                        errorDrawable.bitmap?.let {
                            v(it, forKey)
                        }
                    }
                }

                // 网络等待时占位图
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    // The placeholder bitmap is bound first, so something shows under forKey while
                    // the network load runs.
                    if (placeholder is BitmapDrawable) {
                        placeholder.bitmap?.let {
                            v(it, forKey)
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The loaded bitmap is bound under the same key, replacing the placeholder
                    // bitmap.
                    v(resource, forKey)
                }

            })


    } catch (e: Exception) {
        b_2.f(StringDecoder.decode(14875) + url)
    }
}

/**
 * The layout is built lazily on the first run of the lambda because the text size depends on the
 * height it receives. startOffset is captured and mutated across runs, so the scroll position
 * persists between draws.
 */
fun g_2.setMarqueeSpan(
    text: CharSequence,
    key: String,
    startOffset: Int = 100,
    offsetSpeed: Int = 5
) {
    //字总长
    val textPaint = TextPaint()
    var wordLayoutWidth = 0
    var staticLayout: StaticLayout? = null
//字左边开始位置
    var startOffset = startOffset
    val widthOffset = dp(16)
    r({ canvas, _, width, height ->
        if (staticLayout == null) {
            //字体大小文字和高度保持一定比例
            textPaint.textSize = min(height.toFloat() * 0.9f, dp(10 as Number).toFloat())
            textPaint.isAntiAlias = true
            textPaint.color = Color.WHITE
            textPaint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            wordLayoutWidth = textPaint.measureText(text.toString()).toInt()

            staticLayout =
                StaticLayout(text, textPaint, wordLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
        }
        //是否需要滚动,文本长小于文本框宽动画关闭,否则影响性能
        var isMarquee = if (wordLayoutWidth > (width - widthOffset)) true else false
        //开始位置越过or等于0 动画重置
        canvas.save()
        // This resets once the text has fully left the left edge. For example, with
        // wordLayoutWidth 200, a start of 100 and a speed of 5, the offset reaches -205 after 61
        // steps and jumps to width, the right edge.
        if (startOffset <= 0 && abs(startOffset) > wordLayoutWidth) {
            startOffset = width
        }
        canvas.clipRect(RectF(0f, 0f, width.toFloat(), height.toFloat()) )
        // The translate below uses the ascent-to-descent height to centre the text vertically
        // within the clipped box.
        val fontMetric = textPaint.fontMetricsInt
        val textHeight =  (fontMetric.descent - fontMetric.ascent)
        if (isMarquee ) {
            canvas.translate(startOffset.toFloat(),
                (height - textHeight) / 2f)
        } else {
            canvas.translate(0f,
                (height - textHeight) / 2f)
        }
        staticLayout?.draw(canvas)
        canvas.restore()
        if (isMarquee) {
            // The offset moves left by offsetSpeed pixels after each draw, and only while the text
            // is scrolling.
            startOffset -= offsetSpeed
        }
        false

    }, key)
}
