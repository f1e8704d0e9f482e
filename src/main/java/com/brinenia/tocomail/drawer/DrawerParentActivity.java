/*
 * Shared base for the drawing screens, tying the abstract drawer activity to this app's layouts
 * and login data. Each find method looks up a view by id in whichever layout the subclass set, so
 * every subclass layout needs those ids or the lookups return null. Login, user id and UI level
 * come from the injected AuthManager, which must be set before these methods run.
 */
package com.brinenia.tocomail.drawer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity;
import com.brinenia.tocoboxcommon.drawer.toolbar.ADrawerToolbar;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.utils.DrawCanvasPrintTest;
import com.brinenia.tocomailmain.R;

import javax.inject.Inject;

public abstract class DrawerParentActivity extends DrawerAbstractActivity {

    @Inject
    public AuthManager authManager;

    @Override
    protected Login getLogin() {
        // Expects auth info to be present. getUILevel is the only method here that handles it
        // being null.
        return authManager.getAuthInfo().getLogin();
    }

    @Override
    protected ContactId getUserId_2() {
        return authManager.getAuthInfo().getUserId();
    }

    @Override
    protected User.uiLevel getUILevel() {
        // Without auth info, the screen falls back to the standard UI level.
        if (authManager.getAuthInfo() != null)
            return authManager.getAuthInfo().getUiLevel();
        return User.uiLevel.standard;
    }

    @Override
    protected DrawCanvas findDrawCanvas() {
        return (DrawCanvas) findViewById(R.id.drawCanvas);
    }

    @Override
    protected View findOkCancelButtons() {
        return findViewById(R.id.OkCancelButtons);
    }

    @Override
    protected View findBtnCancel(){
        return findViewById(R.id.btnCancel);
    }

    @Override
    protected View findBtnOk(){
        return findViewById(R.id.btnOk);
    }

    @Override
    protected View findBtnDone(){
        return findViewById(R.id.btnDone);
    }

    @Override
    protected View findBtnBack(){
        return findViewById(R.id.btnBack);
    }

    @Override
    protected ADrawerToolbar findDrawerActionBar() {
        return (ADrawerToolbar) findViewById(R.id.drawerActionBar);
    }

    @Override
    protected Dialog createProgressDialog(CharSequence title){
        // The dialog is cancelable, has a transparent window background and hides the message
        // text, so only the progress layout shows. The title is not used, and cancelling does
        // nothing extra.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setCancelable(true);
        ((TextView)dialog.findViewById(R.id.txtMsg)).setVisibility(View.GONE);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
            }
        });
        return dialog;
    }

    @Override
    protected View findFiltersLayout() {return findViewById(R.id.layoutFilters);}

    @Override
    protected View findFiltersListView(){return findViewById(R.id.gvFilters);}

    @Override
    protected View findFiltersSeekBar(){return findViewById(R.id.seekFilters);}

    @Override
    public void finishAndAnim() {
        super.finishAndAnim();
        // Replaces the default exit animation with a fade. It follows the parent's finish so that
        // it applies to this transition.
        overridePendingTransition(R.anim.alpha_show, R.anim.alpha_hide);
    }

    @Override
    protected void runPrintsTest() {
        // Runs a print test on the current canvas, using the main app's resource manager.
        new DrawCanvasPrintTest(canvas, BrineniaApp.getResourceManagerMain()).runPrintTest();
    }
};
