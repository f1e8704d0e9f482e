/*
 * Avatar-editing variant of the drawing screen, with a transparent canvas. On Lollipop and later
 * it first shows a cropped, framed copy of the canvas in the avatarAnim image that is the shared
 * transition target, then swaps to the live canvas. finishDrawer swaps back before closing. Done
 * always saves and returns RESULT_OK.
 */
package com.brinenia.tocomail.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.data.avatar.AvatarImpl;
import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomailmain.R;

public class DrawerAvatarChangeActivity extends DrawerParentActivity {

    /**
     * The log tag is the same as DrawerActivity's, so log lines from both screens look alike.
     */
    private static final String LOG_TAG = "DrawerActivity";

    @Override
    protected void initUI(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_avatar_drawer);
        super.initUI(savedInstanceState);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));
        canvas.setTransparent();
        mAnimatedUp = findViewById(R.id.animatedUp);
        mAnimatedDown = tools.getBottomToolbar();

        // show a static avatar image during the scene transition, then swap in the canvas
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImageView av = (ImageView) findViewById(R.id.avatarAnim);
            Bitmap bm = findDrawCanvas().getBitmap();
            av.setImageBitmap(createAvatarBitmap(bm));

            // After 1000 ms the image is hidden and the canvas shown. The 3000 ms task hides the
            // image again, which changes nothing if it is already gone.
            TheApp.getInstance().runOnUiThread(new Runnable() { @Override public void run() {
                findViewById(R.id.avatarAnim).setVisibility(View.GONE);
                findDrawCanvas().setVisibility(View.VISIBLE);
            }}, 1000);

            TheApp.getInstance().runOnUiThread(new Runnable() { @Override public void run() {
                findViewById(R.id.avatarAnim).setVisibility(View.GONE);
            }}, 3000);
        }
        else
        {
            findDrawCanvas().setVisibility(View.VISIBLE);
            findViewById(R.id.avatarAnim).setVisibility(View.GONE);
        }
    }

    @Override
    public void finishDrawer()
    {
        // Showing the static image again before super.finishDrawer lets the return transition
        // animate the image rather than the canvas.
        findDrawCanvas().setVisibility(View.GONE);
        findViewById(R.id.avatarAnim).setVisibility(View.VISIBLE);
        super.finishDrawer();
    }

    private Bitmap createAvatarBitmap(Bitmap originalBitmap)
    {
        // The shorter edge is passed as the size, e.g. 200 for a 300x200 image.
        Bitmap resultBitmap = AvatarImpl.getCroppedBitmap( originalBitmap, Math.min(originalBitmap.getWidth(), originalBitmap.getHeight()) );
        Canvas canvas = new Canvas(resultBitmap);
        Drawable drawable = ResourceUtilsKt.getDrawableResId( TheApp.getResourceManager().get_drawable_avatar_rect() );
        // The frame is centred over a square as large as the shorter side: for a 200x240 result,
        // rectSize is 200, left is 0 and top is 20, giving bounds 0,20,200,220.
        final int rectSize = Math.min(resultBitmap.getWidth(), resultBitmap.getHeight());
        final int left = resultBitmap.getWidth()/2 - rectSize/2,
                  top = resultBitmap.getHeight()/2 - rectSize/2;
        drawable.setBounds(left, top, left + rectSize, top + rectSize);
        drawable.draw( canvas );
        return resultBitmap;
    }

    @Override
    protected void onExit() {
        LogUtils.e(LOG_TAG, "onExit");
        // Unlike DrawerActivity, exit skips the prompt when nothing is drawn, and Yes closes with
        // no delay.
        if (!canvas.isDrawed())
            superOnBackPressed();
        else
            PopupMessage.showWaitMessageYesNo(this, R.string.your_changes_will_be_lost, () -> {soundManager.playSound(); superOnBackPressed();},() -> {soundManager.playSound();});
    }

    @Override
    protected void onDone() {
        LogUtils.e(LOG_TAG, "onDone");
        // There is no isDrawed check here, so an untouched avatar is still saved and returns
        // RESULT_OK.
        super.onDone();
        SaveBitmap((bitmap) -> {
            setResult(RESULT_OK);
            superOnBackPressed();
        });
    }
};
