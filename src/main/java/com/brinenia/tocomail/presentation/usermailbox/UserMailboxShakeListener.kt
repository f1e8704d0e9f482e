/*
 * Receives shake events from ShakeDetector, but onShake has an empty body, so a shake has no
 * effect.
 */
package com.brinenia.tocomail.presentation.usermailbox

import com.brinenia.tocoboxcommon.utils.ShakeDetector

/**
 * Обработчик тряски телефона.
 */
internal object UserMailboxShakeListener : ShakeDetector.OnShakeListener {
    override fun onShake() {
    }
}
