/*
 * A base activity that supplies its own progress dialog and plays the same fade transition
 * whenever another activity is started from it or it finishes. createProgressDialog overrides the
 * parent's hook. It builds a dialog from progress_dialog with a transparent window, the app font
 * and an optional message, and returns null if any step throws. Each of the four start overrides
 * and both finish overrides calls the framework first and then overridePendingTransition. That
 * order matters because the transition applies to the start or finish that was just requested.
 */
package com.brinenia.tocomail.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.localstore.OnComplete;
import com.brinenia.tocomailmain.R;

/**
 * add progress bar
 */
public class BrineniaActivity extends BrineniaCommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //*******************************************
    //progress UI
    //*******************************************

    @Override
    protected Dialog createProgressDialog(CharSequence message) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.progress_dialog);
            // Clears the window's default background so only the layout's own shapes show around
            // the content.
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            // Back presses and outside touches cannot dismiss the dialog, so it stays until code
            // dismisses it.
            dialog.setCancelable(false);

            FontManager.fontToAllTextView(dialog.findViewById(R.id.rootview));

            TextView text = dialog.findViewById(R.id.txtMsg);
            // With a null message the text view is removed from layout entirely, so no empty gap
            // is left where the message would be.
            if (message != null) {
                text.setText(message);
            } else {
                text.setVisibility(View.GONE);
            }

            dialog.setOnCancelListener(dialog1 -> Logger.d("dialog cancel has been invoked"));
            return dialog;
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }

    public void startWebUpdate(OnComplete onComplete) {
    }

    //**************
    //change open/close animation
    //**************
    private void openAnimation() {
        overridePendingTransition(R.anim.alpha_show, R.anim.alpha_hide);
    }

    private void closeAnimation() {
        overridePendingTransition(R.anim.alpha_show, R.anim.alpha_hide);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        openAnimation();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        openAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        openAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        openAnimation();
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
        closeAnimation();
    }

    @Override
    public void finish() {
        // Logs the call with no message before the activity finishes.
        Logger.d();
        super.finish();
        closeAnimation();
    }
}
