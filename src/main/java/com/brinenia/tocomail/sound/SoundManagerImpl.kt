/*
 * Plays short interface sound effects from one SoundPool, loading six raw clips once at
 * construction and keeping their sample ids. Each play method checks the per-user switch that
 * SoundPrefs stores under the login from AuthManager, then plays at a level taken from the current
 * music stream volume. The two tap methods also pass a time throttle whose timestamp is shared
 * across instances. Any exception during playback is logged and swallowed, so callers never see
 * it.
 */
package com.brinenia.tocomail.sound

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import com.brinenia.core.android.App
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocomail.R
import com.brinenia.tocomail.localstore2.AuthManager
import javax.inject.Inject

class SoundManagerImpl @Inject constructor(
    app: App,
    private val authManager: AuthManager,
    private val soundPrefs: SoundPrefs
) : SoundManager {

    private val spool: SoundPool
    private val soundTapId: Int
    private val soundSentId: Int
    private val soundNewEmailId: Int
    private val soundSwipeId: Int
    private val soundDeleteId: Int
    private val soundDeleteFinalId: Int
    private val audioManager: AudioManager

    init {
        val context = app.applicationContext

        // At most two clips sound at the same time on the music stream.
        spool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
        // load returns a sample id right away but decodes in the background, so a play issued
        // before loading finishes may stay silent.
        soundTapId = spool.load(context, tapResId, 1)
        soundSentId = spool.load(context, sentResId, 1)
        soundNewEmailId = spool.load(context, newEmailResId, 1)
        soundSwipeId = spool.load(context, swipeResId, 1)
        soundDeleteId = spool.load(context, deleteResId, 1)
        soundDeleteFinalId = spool.load(context, deleteFinalResId, 1)

        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Ratio of the music stream level to its maximum, less 0.01; a level of 10 out of 15 gives
     * about 0.657, and full volume gives 0.99.
     */
    private val currentVolume: Float
        get() {
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            return volume / maxVolume - 0.01f
        }

    override fun isSoundOnForUser(): Boolean {
        // With no logged-in user sound counts as on, the same as the stored default.
        val login = authManager.authInfo?.login ?: return true
        return soundPrefs.isSoundOnForUser(login)
    }

    override fun setSoundForUser(isSoundOn: Boolean) {
        // Without a login the new setting is not stored anywhere.
        authManager.authInfo?.login?.let {
            soundPrefs.setSoundForUser(it, isSoundOn)
        }
    }

    // Throttles playback: true only if more than [timeout] ms passed since the last accepted call
    private fun isPlayable(timeout: Long = 500L): Boolean {
        val now = System.currentTimeMillis()
        // Only accepted calls move the timestamp, so with the 500 ms default, calls at 1000 and
        // 1400 ms play once, and a third at 1600 ms plays again.
        val playable = now - lastPlayedTime > timeout
        if (playable) {
            lastPlayedTime = now
        }
        return playable
    }

    override fun playSound() {
        try {
            // isPlayable is evaluated first, so it records the time even when sound is off for the
            // user and the tap stays silent.
            if (isPlayable() && isSoundOnForUser()) {
                val volume = currentVolume
                // Arguments are left and right volume, priority 1, no looping and normal rate; the
                // result is the stream id, which is 0 if nothing started.
                val result = spool.play(soundTapId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playSound($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun playPopupSound() {
        try {
            // Uses the tap clip with a 5000 ms window and shares lastPlayedTime with playSound, so
            // a tap two seconds earlier blocks this popup sound.
            if (isPlayable(5000L) && isSoundOnForUser()) {
                val volume = currentVolume
                val result = spool.play(soundTapId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playPopupSound($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun playSoundSentEmail() {
        try {
            // Sent, new mail, swipe and delete sounds have no throttle and play on every call
            // while sound is on.
            if (isSoundOnForUser()) {
                val volume = currentVolume
                val result = spool.play(soundSentId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playSoundSentEmail($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun playSoundNewEmail() {
        try {
            if (isSoundOnForUser()) {
                val volume = currentVolume
                val result = spool.play(soundNewEmailId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playSoundNewEmail($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun playSoundSwipe() {
        try {
            if (isSoundOnForUser()) {
                val volume = currentVolume
                val result = spool.play(soundSwipeId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playSoundSwipe($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun playSoundDelete() {
        try {
            if (isSoundOnForUser()) {
                val volume = currentVolume
                val result = spool.play(soundDeleteId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playSoundDelete($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun playSoundDeleteFinal() {
        try {
            if (isSoundOnForUser()) {
                val volume = currentVolume
                val result = spool.play(soundDeleteFinalId, volume, volume, 1, 0, 1f)
                Logger.linkUp()
                Logger.v { "playSoundDeleteFinal($result)" }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    companion object {

        /**
         * Kept in the companion, so the throttle spans all instances; starting at 0 lets the first
         * call always pass.
         */
        private var lastPlayedTime: Long = 0

        private val tapResId = R.raw.buttontap
        private val sentResId = R.raw.sentemail
        private val newEmailResId = R.raw.newmail
        private val swipeResId = R.raw.sword_swipe_normal
        private val deleteResId = R.raw.sword_delete
        private val deleteFinalResId = R.raw.sword_delete_backward
    }
}
