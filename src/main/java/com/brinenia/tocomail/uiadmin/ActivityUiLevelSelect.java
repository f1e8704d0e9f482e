/*
 * Lets the user choose between the standard and simplified interface levels. Show starts it for a
 * result, passing the current level as an enum name in the "uiLevel" extra. Only the picture for
 * the current level stays visible. Choosing a level returns it in the same extra with RESULT_OK
 * and closes the screen. Back closes without setting a result.
 */
package com.brinenia.tocomail.uiadmin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

public class ActivityUiLevelSelect extends BrineniaActivity {

    private static final String LOG_TAG = "ActivityUiLevelSelect";

    /**
     * Callers match this code in onActivityResult to read the chosen level.
     */
    public static final int REQUEST_ID = 2000;

    private ImageView imgStandard, imgSimplified;
    private User.uiLevel mUiLevel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uilevel_select);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));
        imgSimplified = (ImageView) findViewById(R.id.imgSimplified);
        imgStandard = (ImageView) findViewById(R.id.imgStandard);
        // On first creation the level comes from the launching intent, and after recreation from
        // the saved state; valueOf throws if the string is missing or is not a constant name.
        if (savedInstanceState == null) {
            mUiLevel = User.uiLevel.valueOf(getIntent().getStringExtra("uiLevel"));
        } else {
            mUiLevel = User.uiLevel.valueOf(savedInstanceState.getString("uiLevel"));
        }
        // standard hides the simplified picture, and every other level, through default, hides the
        // standard picture.
        switch (mUiLevel) {
            default:
                imgStandard.setVisibility(View.GONE);
                break;
            case standard:
                imgSimplified.setVisibility(View.GONE);
                break;
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack(v);
            }
        });
        findViewById(R.id.to_simplified).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(v);
            }
        });
        findViewById(R.id.to_standard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(v);
            }
        });
    }

    /**
     * The tag "simplified" picks the simplified level, and any other non-null tag picks standard.
     * A view without a tag does nothing, and the tag must be a String or the cast throws.
     */
    public void onChange(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            LogUtils.e(LOG_TAG, "tag=" + tag);
            if (((String) tag).equals("simplified")) {
                mUiLevel = User.uiLevel.simplified;
            } else {
                mUiLevel = User.uiLevel.standard;
            }
            Intent result = new Intent();
            result.putExtra("uiLevel", mUiLevel.name());
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads, so a recreated screen restores the level it
        // showed.
        outState.putString("uiLevel", mUiLevel.name());
    }

    /**
     * Passes the level by name, which onCreate turns back into the enum.
     */
    public static void Show(Activity from, User.uiLevel uiLevel) {
        Intent i = new Intent(from, ActivityUiLevelSelect.class);
        i.putExtra("uiLevel", uiLevel.name());
        from.startActivityForResult(i, REQUEST_ID);
    }

    /**
     * No setResult is called here, so the caller receives RESULT_CANCELED and no level.
     */
    public void onBack(View v) {
        TheApp.getInstance().playSound();
        finish();
    }
}
