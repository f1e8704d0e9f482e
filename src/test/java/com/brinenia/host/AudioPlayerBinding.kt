package com.brinenia.host

import android.content.ComponentName
import com.brinenia.tocoboxcommon.audio.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Host stand-in: Android hands a bound service's binder to the app, Robolectric only one it is given.
 * The child home binds AudioPlayerService, so tests that open it call this first.
 */
fun bindAudioPlayerService() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioPlayerService::class.java),
        Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(null))
}
