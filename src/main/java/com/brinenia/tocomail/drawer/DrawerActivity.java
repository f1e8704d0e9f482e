/*
 * Launches and runs the plain drawing screen. getStartIntent builds its intent, and EditAvatar
 * instead starts DrawerAvatarChangeActivity for a result, seeded with an avatar file. Exit asks
 * for confirmation. Done saves only if something was drawn, then returns RESULT_OK.
 */
package com.brinenia.tocomail.drawer;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity;
import com.brinenia.tocoboxcommon.drawer.DrawerLauncher;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.ImageUtilsKt;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomailmain.R;

import java.io.File;

public class DrawerActivity extends DrawerParentActivity {

    private static final String LOG_TAG = "DrawerActivity";

    /**
     * isEditAsStamp is always set, but filename is only set when a file is given, so the receiving
     * screen must handle its absence.
     */
    public static Intent getStartIntent(Activity caller, @Nullable File fileName, boolean isEditAsStamp) {
        Intent intent = new Intent(caller, DrawerActivity.class);
        intent.putExtra("isEditAsStamp", isEditAsStamp);
        if (fileName != null)
            intent.putExtra("filename", fileName);
        return intent;
    }

    static public void EditAvatar(Activity caller, View view, @Nullable File avatarFile)
    {
        final Intent intent = new Intent(caller, DrawerAvatarChangeActivity.class);
        if (avatarFile != null && avatarFile.exists())
        {
            intent.putExtra("filename", avatarFile);
        }
        else
        {
            // no usable avatar file: start from the empty avatar template
            File resultFile = DrawerLauncher.getResultFile(caller);
            // The template bitmap is written over the drawer result file, and that same file is
            // the one passed to the drawer.
            Bitmap bitmap = BitmapFactory.decodeResource( TheApp.getStaticApplicationContext().getResources(), R.drawable.empty_avatar_for_draw);
            ImageUtilsKt.saveBitmapToFile(bitmap, resultFile);
            intent.putExtra("filename", resultFile);
        }
        intent.putExtra("isAvatar", true);
        // On Lollipop and later, the caller's view is shared with the new screen under the
        // avatarAnim transition name; older versions start without the animation. Both paths use
        // the same request id, so the caller's onActivityResult sees one code either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle b = ActivityOptions.makeSceneTransitionAnimation(caller, view, "avatarAnim").toBundle();
            caller.startActivityForResult(intent, DrawerAbstractActivity.DrawerActivity_REQUEST_ID, b);
        } else
            caller.startActivityForResult(intent, DrawerAbstractActivity.DrawerActivity_REQUEST_ID);
    }

    @Override
    protected void initUI(@Nullable Bundle savedInstanceState) {
        // setContentView comes first so that view lookups made afterwards, here and in the
        // parent's initUI, resolve against this layout.
        setContentView(R.layout.activity_drawer);
        super.initUI(savedInstanceState);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));
        mAnimatedUp = findViewById(R.id.animatedUp);
        mAnimatedDown = tools.getBottomToolbar();
    }

    @Override
    protected void onExit() {
        LogUtils.e(LOG_TAG, "onExit");
        // Yes plays a sound and closes after a 300 ms delay, while No only plays the sound and
        // stays on the screen.
        PopupMessage.showWaitMessageYesNo(this, R.string.your_changes_will_be_lost, R.string.yes, R.string.no, () -> {soundManager.playSound(); TheApp.getInstance().runOnUiThread(this::superOnBackPressed, 300);},() -> {soundManager.playSound();});
    }

    @Override
    protected void onDone() {
        LogUtils.e(LOG_TAG, "onDone");
        // With nothing drawn, the screen closes without saving and without setting a result.
        if (!canvas.isDrawed())
            superOnBackPressed();
        else {
            super.onDone();
            SaveBitmap((bitmap) -> {
                setResult(RESULT_OK);
                superOnBackPressed();
            });
        }
    }
};
