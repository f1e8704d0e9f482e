/*
 * Screen with two tappable tiles, each opening a store page in whatever app views the link.
 * onCreate sizes both tiles to a quarter of the display's maximum width and wires their clicks to
 * onHipmug and onPixicle. Those handlers play the click sound and pick the link from the injected
 * storeTypeProvider: one link for the Amazon store type, the Google Play link for any other.
 * storeTypeProvider is filled by AdvActivity_MembersInjector, so injection must happen before a
 * tile is tapped.
 */
package com.brinenia.tocomail.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.R;
import com.brinenia.tocomail.SubscribeStoreType;
import com.brinenia.tocomail.SubscribeStoreTypeProvider;
import com.brinenia.tocomail.BrineniaApp;

import javax.inject.Inject;

public class AdvActivity extends BrineniaActivity {
    private static final String LOG_TAG = "AdvActivity";

    @Inject
    SubscribeStoreTypeProvider storeTypeProvider;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_adv );
        FontManager.fontToAllTextView( findViewById( R.id.rootview ) );

        View hipmugLAy = findViewById(R.id.layout_hipmug);
        View pixicleLAy = findViewById(R.id.layout_pixicle);
        // Integer division: a maximum width of 1080 gives a height of 270. The same params object
        // is shared by both tiles.
        int w4 = DinamicDimensions.getDisplayMaxWidth() / 4;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                w4
        );
        hipmugLAy.setLayoutParams(params);
        pixicleLAy.setLayoutParams(params);

        hipmugLAy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHipmug(view);
            }
        });

        pixicleLAy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPixicle(view);
            }
        });

    }

    public void onHipmug( View aView )
    {
        LogUtils.e(LOG_TAG, "onHipmug" );
        BrineniaApp.getInstance().playSound();

        Intent i = new Intent(Intent.ACTION_VIEW);
        if(storeTypeProvider.getStoreType() == SubscribeStoreType.Amazon) {
            i.setData(Uri.parse("http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Example%20Vendor&node=2350149011"));
        } else {
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brinenia.hipmug"));
        }
        // startActivity throws ActivityNotFoundException if no app can view the link, and nothing
        // here catches it.
        startActivity(i);
    }

    public void onPixicle( View aView )
    {
        LogUtils.e(LOG_TAG, "onPixicle" );
        BrineniaApp.getInstance().playSound();

        Intent i = new Intent(Intent.ACTION_VIEW);
        if(storeTypeProvider.getStoreType() == SubscribeStoreType.Amazon) {
            i.setData(Uri.parse("http://www.amazon.com/Pixicle-Drawing-Image-Editing-Kids/dp/B01AVARVGO/"));
        } else {
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.brinenia.pixicle"));
        }
        startActivity(i);
    }
    /**
     * Plays the click sound through TheApp's instance, then finishes without setting a result.
     */
    public void onBack( View aView )
    {
        TheApp.getInstance().playSound();

        finish();
    }

    /**
     * Starts the screen from any Context with a plain intent and no extra flags.
     */
    public static void Show( final Context aContext )
    {
        Intent in = new Intent( aContext, AdvActivity.class );
        aContext.startActivity( in );
    }

    @Override
    protected boolean isOrientationLocked( ) {
        return false;
    }
}
