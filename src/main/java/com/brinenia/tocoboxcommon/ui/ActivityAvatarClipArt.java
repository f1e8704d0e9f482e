/*
 * Avatar clip-art picker screen: it supplies its own layout to the shared clip-art base and adds a
 * cancel button that plays a sound and closes.
 */
package com.brinenia.tocoboxcommon.ui;

import android.os.Bundle;

import com.brinenia.tocoboxcommon.TheApp;

public class ActivityAvatarClipArt extends ActivityClipArt {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because the base onCreate looks up the root view
        // and the grid in it.
        setContentView(TheApp.getResourceManager().getActivityAvatarClipArtLayout());
        super.onCreate(savedInstanceState);

        findViewById(TheApp.getResourceManager().get_id_btnCancel()).setOnClickListener(view -> {
            soundManager.playSound();
            finish();
        });
    }
}
