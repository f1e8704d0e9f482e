/*
 * Stops the shared AudioPlayer's playback when created, then finishes immediately without setting
 * any content.
 */
package com.brinenia.tocoboxcommon.audio;

import android.app.Activity;
import android.os.Bundle;

public class StopActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        (AudioPlayer.getInstance()).stop();

        finish();
    }
}
