/*
 * Full color picker screen, started for a result with a starting color in the intent extra.
 * onCreate restores the ColorSelectView's saved state and then syncs a 0–255 darkness SeekBar with
 * it. When an optional swatch view exists, it mirrors the picker's color on every change. Select
 * saves the picker state and returns getColor() under the same extra key that carried the input.
 * Cancel finishes without setting a result.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.FontManager;

import javax.inject.Inject;

public class ActivityColorSelect extends BrineniaCommonActivity {
    /**
     * Request code that ActivitySimplifiedColorSelect also uses, so callers can handle results
     * from either picker in one place.
     */
    public static final int REQUEST_ID = 2345;
    /**
     * Extra key used both for the starting color passed in and for the chosen color returned.
     */
    public static final String COLOR_RESOURCE_ID = "color";

    private ColorSelectView mColorsSelectView;
    private SeekBar mSeekBar;

    @Inject
    SoundManager soundManager;

    private View mSeekBarColor;

    @Override
    protected boolean isOrientationLocked() {
        return false;
    }

    public static void Show(Activity activity, int initialColor) {
        Intent intent = new Intent(activity, ActivityColorSelect.class);
        intent.putExtra(COLOR_RESOURCE_ID, initialColor);
        activity.startActivityForResult(intent, REQUEST_ID);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TheApp.getResourceManager().getActivityColorSelectLayout());

        // Without the extra, the drawer start color is used, which also selects the
        // default-darkness branch below.
        int iCol = getIntent().getIntExtra(COLOR_RESOURCE_ID, TheApp.getResourceManager().getDrawerStartColor());

        FontManager.fontToAllTextView(findViewById(TheApp.getResourceManager().get_id_rootview()));

        mSeekBar = (SeekBar) findViewById(TheApp.getResourceManager().getActivityColorSelectLayout_seek_bar());
        // The swatch view is only looked up when this id is not 0xFFFFFFFF. Otherwise
        // mSeekBarColor stays null and all swatch syncing below is skipped.
        if (TheApp.getResourceManager().getActivityColorSelectLayout_seek_bar_color() != 0xFFFFFFFF) {
            mSeekBarColor = findViewById(TheApp.getResourceManager().getActivityColorSelectLayout_seek_bar_color());
        }

        mColorsSelectView = (ColorSelectView) findViewById(TheApp.getResourceManager().getActivityColorSelectLayout_color_picker());
        // Restore must run before getDarkness() is read below, so that the SeekBar picks up the
        // saved darkness.
        mColorsSelectView.restore();

        if (mSeekBarColor != null) {
            mColorsSelectView.setOnColorChangeListener(new ColorSelectView.OnColorChangeListener() {
                @Override
                public void OnColorChanged(int integer) {
                    mSeekBarColor.setBackgroundColor(mColorsSelectView.getOrigColor());
                }
            });

            // Posted to the main looper so the first swatch update runs after onCreate returns and
            // the picker has been set up.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mSeekBarColor.setBackgroundColor(mColorsSelectView.getOrigColor());
                }
            });
        }

        mSeekBar.setMax(255);
        // Starting from the drawer start color resets darkness to the configured default. Any
        // other color keeps the darkness the picker restored.
        if (iCol == TheApp.getResourceManager().getDrawerStartColor()) {
            mSeekBar.setProgress(TheApp.getResourceManager().getDrawerStartColorDarkness());
            mColorsSelectView.setDarkness(TheApp.getResourceManager().getDrawerStartColorDarkness());
        } else {
            mSeekBar.setProgress(mColorsSelectView.getDarkness());
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Darkness is applied live while the bar is dragged; finishDarkness is only called
                // when the touch ends.
                mColorsSelectView.setDarkness(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                mColorsSelectView.finishDarkness();
            }
        });

        findViewById(TheApp.getResourceManager().get_id_btnCancel()).setOnClickListener((View v) -> {
            soundManager.playSound();
            finish();
        });
        findViewById(TheApp.getResourceManager().getActivityColorSelectLayout_btnSelect()).setOnClickListener((View v) -> {
            soundManager.playSound();
            // Picker state is saved before the color is read and returned, so the next restore()
            // starts from this choice.
            mColorsSelectView.save();

            Intent intent = new Intent();
            intent.putExtra(COLOR_RESOURCE_ID, mColorsSelectView.getColor());
            setResult(RESULT_OK, intent);

            finish();
        });
    }

    @Override
    protected Dialog createProgressDialog(CharSequence progressMessage) {
        return null;
    }
}
