/*
 * Confirmation screen started for a result. show launches it with REQUEST_ID, and the back control
 * just closes it. The OK button sets result code 2 before closing, and both controls play the
 * click sound first.
 */
package com.brinenia.tocomail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public class ChildThanksActivity extends BrineniaActivity {
    public static final int REQUEST_ID = 20311;

    @Inject
    SoundManager soundManager;

    public static void show( Activity aContext )
    {
        aContext.startActivityForResult( new Intent( aContext, ChildThanksActivity.class ), REQUEST_ID );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_child_thanks );

        FontManager.fontToAllTextView( findViewById( R.id.rootview  ) );

        findViewById( R.id.back ).setOnClickListener( view -> {
            soundManager.playSound();
            finish();
        } );

        findViewById( R.id.ok_button ).setOnClickListener( view -> {
            soundManager.playSound();
            // 2 is not RESULT_OK (-1), so the caller must look for 2 in onActivityResult. Leaving
            // through back gives the default RESULT_CANCELED.
            setResult( 2 );
            finish();
        });

    }
}
