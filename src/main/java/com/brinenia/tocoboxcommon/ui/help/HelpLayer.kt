/*
 * Shows a full-screen translucent help overlay in its own window, where each added item is a text
 * label drawn over a cropped bitmap with nine-patch-style markers and flown into place. Items are
 * added invisible, and show() adds the layer to the WindowManager once, then starts a chain in
 * which each item's show animation, on ending, starts the next one. hide(), or a touch down that
 * no item handles, runs the chain backwards from the last item. The end of item 0 hides the layer
 * and removes its window, clearing isInitFinished so that the next show() adds it again. The flag
 * is read and cleared under the layer's monitor in both places.
 */
package com.brinenia.tocoboxcommon.ui.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.brinenia.core.android.debugtools.AndroidInfo
import com.brinenia.core.android.extensions.startAnimationWithListener
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.extensions.min
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocoboxcommon.utils.TextUtils

/**
 * Custom class to show the help screen.<br></br>
 * You must use [DynamicDimensions] to create it.<br></br>
 * In it you can add items using [.addItem] to shows the help with correct positions and icons
 * Launch [.show] to actually show it.
 */
class HelpLayer constructor(context: Context,
                            attrs: AttributeSet? = null,
                            defStyle: Int = 0,
                            val dimensions: DynamicDimensions)
    : FrameLayout(context, attrs, defStyle) {
    /**
     * True while the layer is attached to the WindowManager; set by finishInit and cleared when
     * the last hide step removes the window.
     */
    private var isInitFinished = false
    /**
     * Animation order follows insertion order: shows run from index 0 upward, hides from the last
     * index down to 0.
     */
    private val items = ArrayList<Item>()

    /**
     * Shared by every item; each show or hide step overwrites it before building its animation.
     */
    private var duration = DURATION_HIDE // Animation duration
    private val displayWidth = dimensions.currentDisplayWidth
    private val displayHeight = dimensions.currentDisplayHeight

    enum class ShowHide {
        SHOW,
        HIDE
    }

    /**
     * Items are laid out by the FrameLayout at its origin and only reach their place through the
     * animation's translation, so x and y are display pixels and innerX and innerY are fractions
     * of the item's size.
     */
    fun addItem(context: Context?,
                @DrawableRes iconResId: Int,
                @StringRes stringResId: Int,
                x: Int, y: Int, innerX: Float, innerY: Float) {

        val helpItem = Item(context!!, iconResId, stringResId, x, y, innerX, innerY)
        helpItem.visibility = INVISIBLE
        addView(helpItem)

        items.add(helpItem)
    }

    private val isVisible: Boolean
        get() = visibility == VISIBLE

    /**
     * Checks whether the help is currently visible.
     * @return `true` if has displayed
     */
    val isShowing: Boolean
        get() = isVisible

    fun hide() {
        // Needs at least one item, since the chain starts at the last index.
        if (isVisible) {
            // Hide animation
            val item = items[items.size - 1]
            // Normal closing always uses the timed hide duration; the fast-close path with zero
            // duration is reached only when a caller passes true.
            item.generateHideAnimation(items.size - 1, ShowHide.HIDE, false)
            Logger.d("Hide")
        }
    }

    fun show() {
        // Locks on the layer, the same monitor that the final hide step uses before removing the
        // window, so adding and removing the window do not interleave.
        synchronized(this) {
            // The window is set up on show() whenever it is not currently added.
            if (!isInitFinished) {
                finishInit()
            }

            if (!isVisible) {
                // Posted so the visibility change and the first animation run on a later pass of
                // the current thread's looper, after the window has been added.
                Handler().post {
                    visibility = VISIBLE
                    // Starting item 0 is enough, because each item's end listener starts the next.
                    items[0].generateShowAnimation(0, ShowHide.SHOW)

                    Logger.d("mAnimationShowDown")
                }
            }
        }
    }

    /**
     * Attaches the layer as a window covering the whole display as DynamicDimensions measures it,
     * anchored at the top-left corner.
     */
    private fun finishInit() {
        isInitFinished = true

        // Init main aspect WindowManager.LayoutParams
        val params = WindowManager.LayoutParams()
        params.gravity = Gravity.START or Gravity.TOP
        params.width = displayWidth
        params.height = displayHeight
        params.x = 0
        params.y = 0

        // Not focusable, so key input keeps going to the window underneath while touches on the
        // overlay still arrive here.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.TRANSLUCENT
        params.windowAnimations = 0

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Add view manually
        wm.addView(this, params)
        wm.updateViewLayout(this, params)
        // Kept invisible after attaching; show() makes it visible in its posted task.
        visibility = INVISIBLE
    }

    // Catch touch
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d("onTouchEvent isVisible=" + isVisible)
        // Only a press is considered. Each item is offered the event in order, and the first one
        // that reports it handled stops the search; otherwise any press closes the help. Every
        // other action returns false.
        if (event.action == MotionEvent.ACTION_DOWN) {
            for (item in items) {
                val ret = item.onTouchEvent(event)
                if (ret)
                    return true
            }
            Logger.d("onTouchEvent Hide")
            hide()
        }
        return false
    }

    // An item of help. Made of text + background image
    internal inner class Item(context: Context,
                              @DrawableRes bgResId: Int,
                              @StringRes stringId: Int,
                              private val x: Int,
                              private val y: Int,
                              private val innerX: Float,
                              private val innerY: Float) : LinearLayout(context, null) {

        /**
         * Width-to-height ratio of the source bitmap.
         */
        private var initialRatio: Float = 0.toFloat()
        private var hCorrected: Int = 0
        /**
         * Size of the cropped and scaled background, used as the item's size in its show
         * animation.
         */
        private var wCorrected: Int = 0

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            // Elevation is only available from Lollipop on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                elevation = 5f

            val textView = AppCompatTextView(context)
            textView.setLines(2)
            textView.maxLines = 2

            // Colors, shadow and font come from the app-wide resource manager, so every item is
            // styled the same way.
            textView.setTextColor(TheApp.getResourceManager().helpLayerTextColor)
            val shadowColor = TheApp.getResourceManager().helpLayerTextShadowColor
            // A shadow color of -1 disables the shadow
            if (shadowColor != -1) {
                val d = AndroidInfo(context).density
                textView.setShadowLayer(1.0f, d, d, TheApp.getResourceManager().helpLayerTextShadowColor)
            }

            textView.gravity = Gravity.CENTER
            textView.typeface = TheApp.getResourceManager().helpLayerFont
            // Text shrinks uniformly in 2-pixel steps, from the huge text size down to 1 px, to
            // fit the two fixed lines.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                    1, resources.getDimension(R.dimen.textsize_huge).toInt(), 2, TypedValue.COMPLEX_UNIT_PX)

            if (stringId != 0) {
                val withBr = resources.getString(stringId)
                // The string is split so that it fills the two lines set above.
                val textWithDotNbr = TextUtils.createMultiline(withBr, 2)
                textView.text = textWithDotNbr
            }

            // Load icon
            val bitmapIn = BitmapFactory.decodeResource(resources, bgResId)
            initialRatio = bitmapIn.width.toFloat() / bitmapIn.height

            val pixels = IntArray(bitmapIn.width * bitmapIn.height)
            bitmapIn.getPixels(pixels, 0, bitmapIn.width, 0, 0, bitmapIn.width, bitmapIn.height)

            // Find the content area from the black markers on the bottom and right nine-patch borders
            var leftCheck = -1
            var rightCheck = -1

            // Scans the bottom row for the first run of pure black: its first pixel becomes
            // leftCheck and the first non-black pixel after it becomes rightCheck. For a
            // 100-px-wide row black from 10 to 89, that gives 10 and 90. If no run is found, the
            // values stay -1.
            for (i in 0 until bitmapIn.width) {
                if (leftCheck == -1 && pixels[bitmapIn.width * (bitmapIn.height - 1) + i] == Color.BLACK) {
                    leftCheck = i
                }
                if (leftCheck != -1 && pixels[bitmapIn.width * (bitmapIn.height - 1) + i] != Color.BLACK) {
                    rightCheck = i
                    break
                }
            }
            val rightBorder = rightCheck

            var topCheck = -1
            var bottomCheck = -1
            // Same scan down the right-most column, giving topCheck and bottomCheck.
            for (i in 0 until bitmapIn.height) {
                if (topCheck == -1 && pixels[bitmapIn.width * (i + 1) - 1] == Color.BLACK) {
                    topCheck = i
                }
                if (topCheck != -1 && pixels[bitmapIn.width * (i + 1) - 1] != Color.BLACK) {
                    bottomCheck = i
                    break
                }
            }
            val bottomBorder = bottomCheck

            // The target content width is the smaller of half the average display width and 70% of
            // the minimum width. For example, 1000 and 600 give 500 and 420, so 420 is used; a
            // 214-px bitmap has 210 px of content once the borders are removed, so the scale is
            // 2.0.
            val correction = floatArrayOf(dimensions.displayAvgWidth * PART_OF_AVG_SCREEN, dimensions.displayMinWidth * PART_OF_MIN_SCREEN)
            val correctionHelp = correction.min() / (bitmapIn.width - NINEPATH_BORDERS - NINEPATH_BORDERS)
            Logger.d("correction = " + correctionHelp)

            val matrix = Matrix()
            if (correctionHelp != 1f)
                matrix.setScale(correctionHelp, correctionHelp)

            // Crops the border pixels from every edge and scales the rest in one step, with
            // filtering.
            val bitmap = Bitmap.createBitmap(bitmapIn, NINEPATH_BORDERS, NINEPATH_BORDERS, bitmapIn.width - NINEPATH_BORDERS - NINEPATH_BORDERS, bitmapIn.height - NINEPATH_BORDERS - NINEPATH_BORDERS, matrix, true)
            wCorrected = bitmap.width
            hCorrected = bitmap.height

            // Apply background
            background = BitmapDrawable(resources, bitmap)

            // The marker positions, scaled to the background size, become the padding around the
            // text. With the scale of 2.0, leftCheck 10 gives 20 px on the left and rightCheck 90
            // gives (100-90)*2 = 20 px on the right.
            val left = (leftCheck * correctionHelp).toInt()
            val right = ((bitmapIn.width - rightBorder) * correctionHelp).toInt()
            val top = (topCheck * correctionHelp).toInt()
            val bottom = ((bitmapIn.height - bottomBorder) * correctionHelp).toInt()

            // Layout
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(left, top, right, bottom)

            // The text gets exactly the content area, the scaled background minus the padding, so
            // the item wraps to the background's size.
            textView.layoutParams = LayoutParams(
                    wCorrected - left - right,
                    hCorrected - top - bottom)

            textView.setPadding(0, 0, 0, 0)
            addView(textView)
        }

        /**
         * Generate the show animation (move and scale) of this item; when it ends,
         * the next item is animated, until the last item of the stack.
         *
         * @param currentIndex Index of the current item animated
         */
        fun generateShowAnimation(currentIndex: Int, showhide: ShowHide) {
            Logger.d("generateShowAnimation($currentIndex)")
            // Both the shared field and this animation take the show duration.
            duration = DURATION_SHOW

            val flightAnimation = ItemAnimation(showhide, currentIndex, x, y, innerX, innerY,
                    wCorrected, hCorrected)
            flightAnimation.duration = duration.toLong()

            val nexItemIndex = currentIndex + 1
            val nextItem = if (nexItemIndex < items.size) items[nexItemIndex] else null

            // The item becomes visible only when its own animation starts, so waiting items stay
            // hidden. The end callback starts the next item, and the last item's callback has
            // nothing to start.
            startAnimationWithListener(flightAnimation,
                    { visibility = VISIBLE },
                    { nextItem?.generateShowAnimation(currentIndex + 1, showhide) })
            Logger.d("generateShowAnimation end index=" + currentIndex)
        }

        /**
         * Generate the hide animation (move and scale) of this item; when it ends,
         * the previous item is animated, until the first item of the stack.
         *
         * @param currentIndex Index of the current item animated
         */
        fun generateHideAnimation(currentIndex: Int, showhide: ShowHide, isFastClose: Boolean) {
            Logger.d("generateHideAnimation($currentIndex)")
            // A fast close makes every step in the chain instant, because the flag is passed down
            // the chain.
            duration = if (isFastClose) 0 else DURATION_HIDE
            val flightAnimation = ItemAnimation(showhide, currentIndex, x, y, innerX, innerY,
                    items[currentIndex].width, items[currentIndex].height)
            flightAnimation.duration = duration.toLong()

            val previousItemIndex = currentIndex - 1
            val nextItem = if (previousItemIndex >= 0) items[previousItemIndex] else null

            startAnimationWithListener(flightAnimation,
                    { Logger.d("onAnimationEvent.Start") },
                    {
                        Logger.d("onAnimationEvent.End nextItem=$nextItem index=$currentIndex showhide=${showhide.name}")
                        // The previous item starts before this one is hidden, so the chain
                        // continues even on the final step.
                        nextItem?.generateHideAnimation(currentIndex - 1, showhide, isFastClose)

                        visibility = INVISIBLE
                        // Index 0 ends the chain: the overlay is hidden, and the window is removed
                        // only if it is still attached, so a second run of this step does not
                        // remove it twice.
                        if (currentIndex == 0) {
                            this@HelpLayer.visibility = INVISIBLE
                            synchronized(this@HelpLayer) {
                                if (isInitFinished) {
                                    isInitFinished = false
                                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(this@HelpLayer)
                                }
                            }
                        }
                    })
            Logger.d("generateHideAnimation end index=" + currentIndex)
        }
    }

    /**
     * Moves an item between the centre of the parent and its target while scaling it between 0 and
     * 1, in the direction given by showHide.
     */
    private inner class ItemAnimation(
            private val showHide: ShowHide,
            currentIndex: Int, posX: Int, posY: Int,
            pivotX: Float, pivotY: Float,
            width: Int, height: Int) : Animation() {

        private var fromXDelta: Float = 0.toFloat()
        private var toXDelta: Float = 0.toFloat()
        private var fromYDelta: Float = 0.toFloat()
        private var toYDelta: Float = 0.toFloat()

        private var fromXValue: Float = 0.toFloat()
        private var toXValue: Float = 0.toFloat()
        private var fromYValue: Float = 0.toFloat()
        private var toYValue: Float = 0.toFloat()

        private var fromXType: Int = 0
        private var toXType: Int = 0
        private var fromYType: Int = 0
        private var toYType: Int = 0

        init {
            Logger.d("HELP width=" + width + " height=" + height)

            val fromX = 0.5f
            val fromY = 0.5f
            // The target is the item's top-left corner as a fraction of the display. The pivot
            // fractions shift it so that point (innerX, innerY) of the item lands on (posX, posY).
            // For example, with posX 540, width 200 and pivotX 0.5, the result is 440 / 1080 ≈
            // 0.407.
            val toX = (posX - width * pivotX) / displayWidth
            val toY = (posY - height * pivotY) / displayHeight

            Logger.d("index=" + currentIndex)
            when (showHide) {
                ShowHide.SHOW -> {
                    fromXValue = fromX
                    toXValue = toX
                    fromYValue = fromY
                    toYValue = toY
                    Logger.d("mFromXValue=" + fromXValue + " mToXValue=" + toXValue +
                            " mFromYValue=" + fromYValue + " mToYValue=" + toYValue)
                }
                // Hiding runs the same path in reverse, from the target back to the centre.
                ShowHide.HIDE -> {
                    fromXValue = toX
                    toXValue = fromX
                    fromYValue = toY
                    toYValue = fromY
                }
            }

            // Keep the final transformation once the animation has ended
            fillAfter = true

            // Values are fractions of the parent, resolved to pixels in initialize(); 0.407 in a
            // 1080-px parent becomes 440 px.
            fromXType = RELATIVE_TO_PARENT
            toXType = RELATIVE_TO_PARENT
            fromYType = RELATIVE_TO_PARENT
            toYType = RELATIVE_TO_PARENT
        }

        /**
         * Called by the framework once sizes are known, before the first frame.
         */
        override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
            super.initialize(width, height, parentWidth, parentHeight)
            fromXDelta = resolveSize(fromXType, fromXValue, width, parentWidth)
            toXDelta = resolveSize(toXType, toXValue, width, parentWidth)
            fromYDelta = resolveSize(fromYType, fromYValue, height, parentHeight)
            toYDelta = resolveSize(toYType, toYValue, height, parentHeight)
            Logger.d("initialize mFromXDelta=" + fromXDelta + " mToXDelta=" + toXDelta +
                    " mFromYDelta=" + fromYDelta + " mToYDelta=" + toYDelta)
        }

        /**
         * Interpolates linearly between the resolved deltas; when start and end match, the delta
         * is used unchanged.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            var dx = fromXDelta
            val dxStart = dx
            val dxEnd = toXDelta
            if (dxStart != dxEnd)
                dx = dxStart + (dxEnd - dxStart) * interpolatedTime

            var dy = fromYDelta
            val dyStart = dy
            val dyEnd = toYDelta
            if (dyStart != dyEnd)
                dy = dyStart + (dyEnd - dyStart) * interpolatedTime

            val matrix = t.matrix

            when (showHide) {
                // Scaling before translating keeps it anchored at the item's own top-left corner,
                // so the corner travels along the computed path while the item grows from 0 to
                // full size.
                ShowHide.SHOW -> matrix.preScale(interpolatedTime, interpolatedTime)
                ShowHide.HIDE -> {
                    // Hiding shrinks from full size to 0.
                    val scale = 1 - interpolatedTime
                    matrix.preScale(scale, scale)
                }
            }

            matrix.postTranslate(dx, dy)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, dimensions: DynamicDimensions) : this(context, attrs, 0, dimensions) {}

    constructor(context: Context, dimensions: DynamicDimensions) : this(context, null, 0, dimensions) {}

    init {
        // A white wash with alpha 155 of 255 dims the content underneath.
        setBackgroundColor(Color.argb(155, 255, 255, 255))
    }

    companion object {
        /**
         * Durations in milliseconds, as Animation.duration expects.
         */
        private const val DURATION_SHOW = 300
        private const val DURATION_HIDE = 100

        /**
         * The number of pixels cropped from each edge of a background bitmap before scaling.
         */
        private const val NINEPATH_BORDERS = 2
        /**
         * Fractions of the display widths that bound the scaled background's content width.
         */
        private const val PART_OF_AVG_SCREEN = 0.5F
        private const val PART_OF_MIN_SCREEN = 0.7F
    }
}
