package com.brinenia.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowSurfaceView

/**
 * Host stand-in: on a device a SurfaceView gets its surface once it is laid out in a window (surfaceCreated, then
 * surfaceChanged with its size) and lockCanvas hands out a canvas on it. Robolectric's default graphics mode gives no
 * canvas; this holder gives one on a bitmap of the view's size and keeps the last posted frame.
 */
@Implements(SurfaceView::class)
class ShadowDrawingSurfaceView : ShadowSurfaceView() {
    @RealObject
    private lateinit var view: SurfaceView
    private val surface = Holder()

    @Implementation
    override fun getHolder(): SurfaceHolder = surface

    @Implementation
    override fun onAttachedToWindow() {
        view.viewTreeObserver.addOnGlobalLayoutListener { surface.layout(view.width, view.height) }
    }

    /** The last frame the view posted. */
    val frame: Bitmap? get() = surface.frame

    private inner class Holder : SurfaceHolder {
        private val callbacks = LinkedHashSet<SurfaceHolder.Callback>()
        private var format = PixelFormat.OPAQUE
        private var width = 0
        private var height = 0
        private var created = false
        var frame: Bitmap? = null

        fun layout(w: Int, h: Int) {
            if (w <= 0 || h <= 0 || (created && w == width && h == height)) return
            width = w
            height = h
            frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            if (!created) {
                created = true
                callbacks.toList().forEach { it.surfaceCreated(this) }
            }
            callbacks.toList().forEach { it.surfaceChanged(this, format, w, h) }
        }

        override fun addCallback(callback: SurfaceHolder.Callback) { callbacks.add(callback) }
        override fun removeCallback(callback: SurfaceHolder.Callback) { callbacks.remove(callback) }
        override fun isCreating() = false
        @Deprecated("Deprecated in Java")
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) { this.format = format }
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = frame?.let { Canvas(it) }
        override fun lockCanvas(dirty: Rect?): Canvas? = lockCanvas()
        override fun unlockCanvasAndPost(canvas: Canvas) {}
        override fun getSurfaceFrame() = Rect(0, 0, width, height)
        override fun getSurface(): Surface? = null
    }
}
