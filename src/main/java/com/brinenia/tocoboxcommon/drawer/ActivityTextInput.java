/*
 * Text entry screen that turns typed text into a cropped bitmap for the drawer. Show stores the
 * text color in the static sColor, not in the intent, before starting the activity. On Done, the
 * EditText is rendered through its drawing cache, trimmed with ImageUtils.getCropRect, and placed
 * in the static DrawCanvas.sBmp. The plain string is returned as the intent result. Cancel
 * finishes without setResult, so the caller sees a cancelled result.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

public class ActivityTextInput extends BrineniaCommonActivity {
    public static final int REQUEST_ID = 1816;
    public static final String TEXT_RESOURCE_ID = "text";
    /**
     * Static and process-wide, so the last color passed to Show persists across launches. Before
     * any Show call it holds the drawer start color.
     */
    private static int sColor = TheApp.getResourceManager().getDrawerStartColor();
    private EditText text;

    public static void Show(Activity activity, int color) {
        ActivityTextInput.sColor = color;
        activity.startActivityForResult(new Intent(activity, ActivityTextInput.class), REQUEST_ID);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TheApp.getResourceManager().getActivityInputTextLayout());

        FontManager.fontToAllTextView(findViewById(TheApp.getResourceManager().get_id_rootview()));

        text = (EditText) findViewById(TheApp.getResourceManager().getActivityInputTextLayout_text());
        // Combines flags for multi-line plain text with no suggestions.
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        text.setTextColor(sColor);
        // Light text gets a half-transparent black backing so it stays readable. For example,
        // white averages 255 and gets the backing, while pure red averages 85 and keeps the
        // default background.
        if (((Color.red(sColor) + Color.green(sColor) + Color.blue(sColor)) / 3) > 127) {
            text.setBackgroundColor(Color.argb(127, 0, 0, 0));
        }
        findViewById(TheApp.getResourceManager().get_id_btnCancel()).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(TheApp.getResourceManager().getActivityInputTextLayout_btnDone()).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The background is cleared and the cursor hidden before capture, so the bitmap
                // holds only the glyphs.
                text.setDrawingCacheEnabled(true);
                text.setBackgroundColor(Color.TRANSPARENT);
                text.setCursorVisible(false);

                // A copy is taken so the crop below does not depend on the view's cache.
                Bitmap b = Bitmap.createBitmap(text.getDrawingCache());

                // Crops to the drawn content with a half_border_margin padding, so the bitmap is
                // not mostly empty space.
                Rect rect = ImageUtils.getCropRect(b, (int) TheApp.getStaticApplicationContext().getResources().getDimension(R.dimen.half_border_margin));
                // The bitmap is handed over through this static field; the result intent carries
                // only the text.
                DrawCanvas.sBmp = Bitmap.createBitmap(b, rect.left, rect.top, rect.width(), rect.height());

                Intent intent = new Intent();
                intent.putExtra(TEXT_RESOURCE_ID, text.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Focus plus SOFT_INPUT_STATE_VISIBLE opens the keyboard as soon as the screen appears.
        text.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected Dialog createProgressDialog(CharSequence progressMessage) {
        return null;
    }

    @Override
    protected boolean isOrientationLocked() {
        return false;
    }
}
