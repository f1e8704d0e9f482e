/*
 * Contract for playing named interface and email sounds and for setting and reading whether sound
 * is on for the user; @Keep stops shrinking from removing it.
 */
package com.brinenia.core.android.sound

import androidx.annotation.Keep

@Keep
public interface SoundManager {
    public fun playSound()

    public fun playPopupSound()

    public fun playSoundDelete()

    public fun playSoundDeleteFinal()

    public fun playSoundSwipe()

    public fun playSoundNewEmail()

    public fun playSoundSentEmail()

    public fun setSoundForUser(isSoundOn: Boolean)

    public fun isSoundOnForUser(): Boolean
}
