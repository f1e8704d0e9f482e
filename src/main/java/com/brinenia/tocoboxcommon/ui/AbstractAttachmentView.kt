/*
 * An image view that shows an attachment. Null and picture attachments use the base class drawing,
 * and other types draw their icon centered in a square. Audio attachments also get a white disc
 * under a green pie whose sweep follows playback. setSource picks the icon and the click
 * behaviour, and clicks, also forwarded to views registered with addClickable, reach play. play
 * toggles the shared AudioPlayer singleton for audio, or calls launchPlayer for other types.
 * Progress returns through listeners installed on that singleton, which set percent and invalidate
 * so onDraw repaints. Subclasses supply the drawable resources.
 */
package com.brinenia.tocoboxcommon.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.utils.getColorResId
import com.brinenia.tocoboxcommon.R
import com.brinenia.tocoboxcommon.TheApp
import com.brinenia.tocoboxcommon.audio.AudioPlayer
import com.brinenia.tocoboxcommon.localstore.attachments.Attachment
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach
import com.brinenia.tocoboxcommon.localstore.attachments.ThumbSize
import com.brinenia.tocoboxcommon.utils.DinamicDimensions
import java.io.IOException
import kotlin.math.min

abstract class AbstractAttachmentView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : BrineniaPictImageView(context, attrs, defStyleAttr) {
        // Play icon used when no override was given through setAudioPlayImgResId.
        @DrawableRes
        protected abstract fun getAudioAttachmentPlayResId(): Int

        // Icon shown while this view's audio file is playing.
        @DrawableRes
        protected abstract fun getAudioAttachmentStopResId(): Int

        @DrawableRes
        protected abstract fun getCornerMoreResId(): Int

        protected abstract fun getImageLoadingResId(): Int

        // Lets callers build a concrete subclass from a Context.
        interface Factory {
            fun create(ctx: Context): AbstractAttachmentView
        }

        // Override for the play icon; null falls back to the subclass resource.
        private var resAudioAttachmentPlay: Int? = null
        private var attachment: Attachment? = null
        // Playback fraction. onDraw sweeps 360 * percent degrees starting at 12 o'clock, so 0.25
        // draws a quarter pie.
        private var percent = 0f
        // Views that get the same click listener as this view through the setOnClickListener
        // override. A view added later only receives listeners set after it was added.
        private val clickableViews = ArrayList<View>()
        // paint draws the green progress pie and paintWhite the disc behind it.
        private val paint = Paint()
        private val paintWhite = Paint()

        fun setPercent(percent: Float) {
            this.percent = percent
            // invalidate makes onDraw repaint the pie with the new fraction.
            this.invalidate()
        }

        fun setAudioPlayImgResId(@DrawableRes imgResId: Int) {
            resAudioAttachmentPlay = imgResId
        }

        private fun getCustomAudioPlayImgResId(): Int =
            resAudioAttachmentPlay ?: getAudioAttachmentPlayResId()
                ?: R.drawable.audio_play_notification_icon

        init {
            paint.color = getColorResId(R.color.brinenia_green)
            paintWhite.color = getColorResId(R.color.brinenia_white)
        }

        // When the attachment's file is already playing, for example after the view is rebound,
        // the singleton's listeners are replaced so this view receives progress and completion,
        // and the stop icon is shown.
        fun setSource(att: Attachment?) {
            attachment = att
            if (att == null) {
                this.setOnClickListener(null)
                // Set after the listener call, because View.setOnClickListener marks the view
                // clickable even for a null listener.
                this.isClickable = false
            } else if (att is AudioAttach) {
                if (AudioPlayer.isPlaying(att.absolutePath)) {
                    Logger.e("AttachmentView setSource PLAYING")
                    AudioPlayer
                        .getInstance()
                        .setOnProgressListener(object : AudioPlayer.OnProgressListener {
                            override fun OnProgress(
                                filename: String?,
                                pos: Long,
                                duration: Long,
                            ) {
                                Logger.v {
                                    "AudioPlayer.OnProgress pos=$pos duration=$duration filename=$filename " +
                                        "attachment?.absolutePath = ${this@AbstractAttachmentView.attachment?.absolutePath}"
                                }
                                // The listener captured att, so progress for any other file is
                                // ignored.
                                if (filename == null || filename != att.absolutePath) {
                                    // ignore update from other player, a player for a sparated attachment view instance
                                    return
                                }
                                // For example, pos 15000 with duration 60000 gives 0.25, a quarter
                                // pie.
                                this@AbstractAttachmentView.setPercent(pos / duration.toFloat())
                            }
                        })
                    AudioPlayer
                        .getInstance()
                        .setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                            // On completion the play icon comes back and the pie empties.
                            override fun onCompletion(player: MediaPlayer?) {
                                Logger.v("AudioPlayer.OnCompletion()")
                                this@AbstractAttachmentView.setImageResource(getCustomAudioPlayImgResId())
                                this@AbstractAttachmentView.setPercent(0f)
                            }
                        })

                    this@AbstractAttachmentView.setImageResource(getAudioAttachmentStopResId())
                } else {
                    this@AbstractAttachmentView.setImageResource(getCustomAudioPlayImgResId())
                    this@AbstractAttachmentView.setPercent(0f)
                }
                this@AbstractAttachmentView.setOnClickListener(this.onClickPlay)
            } else {
                // Non-audio attachments show their square-thumb play icon, and a click goes
                // through play to launchPlayer.
                val drawable = att.getPlayIconDrawable(context, ThumbSize.SQUARE)
                this@AbstractAttachmentView.setImageDrawable(drawable)
                this@AbstractAttachmentView.setOnClickListener(this.onClickPlay)
            }
        }

        fun addClickable(view: View) {
            clickableViews.add(view)
        }

        // Fans the listener out to every registered clickable view before setting it on this view.
        override fun setOnClickListener(l: OnClickListener?) {
            for (v in clickableViews) {
                v.setOnClickListener(l)
            }
            super.setOnClickListener(l)
        }

        /**
         * start playing audio attachment or launch attachment player
         */
        fun play(onFinish: (() -> Unit)?) {
            // A local copy allows smart casts, since the field can change.
            val tmp = this.attachment
            if (tmp == null) {
                // Even with no attachment, onFinish is still posted so the caller's continuation
                // runs.
                onFinish?.let {
                    this.post { it() }
                }
            } else if (tmp is AudioAttach) {
                // A second press on a playing file acts as stop. The player is stopped and
                // released, the view is reset, onFinish is posted and the method returns without
                // starting playback.
                if (tmp != null && tmp.absolutePath != null && AudioPlayer.isPlaying(tmp.absolutePath!!)) {
                    AudioPlayer.getInstance().stop()
                    AudioPlayer.getInstance().release()
                    this@AbstractAttachmentView.setImageResource(getCustomAudioPlayImgResId())
                    this@AbstractAttachmentView.setPercent(0f)
                    if (onFinish != null) {
                        this@AbstractAttachmentView.post(onFinish)
                    }
                    return
                }
                this@AbstractAttachmentView.setPercent(0f)
                // Load failures are only logged. Execution continues to install the listeners and
                // call play.
                try {
                    if (this.attachment != null) {
                        this.attachment?.absolutePath?.let { AudioPlayer.getInstance().load(it) }
                    }
                } catch (e: IllegalArgumentException) {
                    Logger.w(e)
                } catch (e: SecurityException) {
                    Logger.w(e)
                } catch (e: IllegalStateException) {
                    Logger.w(e)
                } catch (e: IOException) {
                    Logger.w(e)
                }

                AudioPlayer
                    .getInstance()
                    .setOnProgressListener(object : AudioPlayer.OnProgressListener {
                        override fun OnProgress(
                            filename: String?,
                            pos: Long,
                            duration: Long,
                        ) {
                            Logger.v { "AudioPlayer.OnProgress pos=$pos duration=$duration filename=$filename" }

                            // This compares with the current attachment field, not a captured
                            // value, so after rebinding to another attachment, updates for the old
                            // file are ignored.
                            if (filename == null || filename != this@AbstractAttachmentView.attachment?.absolutePath) {
                                // ignore update from other player,a player for a sparated attachment view instance
                                return
                            }
                            this@AbstractAttachmentView.setPercent(pos / duration.toFloat())
                        }
                    })
                AudioPlayer
                    .getInstance()
                    .setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(mediaPlayer: MediaPlayer?) {
                            Logger.v("AudioPlayer.OnCompletion()")
                            this@AbstractAttachmentView.setImageResource(getCustomAudioPlayImgResId())
                            this@AbstractAttachmentView.setPercent(0f)
                            // onFinish runs only when playback reaches its end, posted to the
                            // view's message queue.
                            if (onFinish != null) {
                                this@AbstractAttachmentView.post { onFinish() }
                            }
                        }
                    })

                this@AbstractAttachmentView.setImageResource(getAudioAttachmentStopResId())
                this@AbstractAttachmentView.setOnClickListener(this.onClickPlay)
                // Playback starts only after both listeners are installed, so its first progress
                // and completion events reach this view.
                AudioPlayer.getInstance().play()
            } else if (tmp != null) {
                // Other attachment types open their own player and receive onFinish.
                tmp.launchPlayer(this.context, onFinish)
            }
        }

        // A click plays the app's click sound and then calls play without a finish callback.
        private val onClickPlay =
            OnClickListener {
                TheApp.getInstance().playSound()
                play(null)
            }

        // Reused on every draw rather than allocated per frame.
        private val bounds = RectF(0f, 0f, 0f, 0f)
        private val arc = RectF(0f, 0f, 0f, 0f)

        override fun onDraw(canvas: Canvas) {
            // Other types skip super.onDraw, so the drawing below replaces the base image drawing.
            if (attachment == null || attachment is PictureAttach) {
                super.onDraw(canvas)
                return
            }
            // cicle : draw before icon
            // center icon
            val max =
                min(
                    width - paddingLeft - paddingRight,
                    DinamicDimensions.SQUARE_THUMB_WIDTH,
                )
            val may =
                min(
                    height - paddingTop - paddingBottom,
                    DinamicDimensions.SQUARE_THUMB_WIDTH,
                )
            val radius = min(max, may) / 2
            // A square of side 2 * radius, centered on the view offset by the left and top
            // padding.
            bounds.set(
                (paddingLeft + width / 2 - radius).toFloat(),
                (paddingTop + height / 2 - radius).toFloat(),
                (paddingLeft + width / 2 + radius).toFloat(),
                (paddingTop + height / 2 + radius).toFloat(),
            )
            if (attachment is AudioAttach) {
                if (bounds.width() > max || bounds.height() > may) {
                    val maxsize = min(bounds.width(), max.toFloat())
                    val maysize = min(bounds.height(), may.toFloat())
                    val face = min(maxsize, maysize)
                    bounds.left = (paddingLeft + max / 2).toFloat() - face / 2
                    bounds.top = (paddingTop + may / 2).toFloat() - face / 2
                    bounds.right = (paddingLeft + max).toFloat() - bounds.left
                    bounds.top = (paddingTop + may).toFloat() - bounds.top
                }
                // The disc is drawn before the icon so the icon sits on top.
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius.toFloat(), paintWhite)

                // The 4 px inset leaves a white rim around the green pie.
                arc.set(
                    bounds.left + 4f,
                    bounds.top + 4f,
                    bounds.right - 4f,
                    bounds.bottom - 4f,
                )
                // useCenter true closes the arc to the center, which draws a pie wedge rather than
                // a stroke.
                canvas.drawArc(arc, -90f, 360 * percent, true, paint)
            }

            val imageDrawable = drawable
            if (imageDrawable != null) {
                // The icon is forced into the same square as the disc on every draw, so it scales
                // with the view.
                imageDrawable.bounds =
                    Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
                imageDrawable.draw(canvas)
            }
        }
    }
