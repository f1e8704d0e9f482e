/*
 * Serves as the base activity, adding lifecycle logging, an optional portrait lock and legacy
 * progress dialogs. It also owns disposable cleanup and forwards permission results. In debug
 * builds, setContentView wraps the layout with an overlay of debug monitor text views, which
 * onResume and setValue refresh. Pausing any subclass starts a static idle timer that tears down
 * the app's connector after the disconnect timeout. Resuming clears the pending timestamp and
 * resumes the connector. Because that state is static, a pause in one activity is cancelled by the
 * resume of the next.
 */
package com.brinenia.tocoboxcommon.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinenia.core.android.base.BaseActivity;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.permissions.Permission;
import com.brinenia.tocoboxcommon.data.permissions.PermissionCallback;
import com.brinenia.tocoboxcommon.data.permissions.PermissionGranter;
import com.brinenia.tocoboxcommon.db.base.DisposableManager;
import com.brinenia.tocoboxcommon.utils.DebugMonitor;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

import io.reactivex.disposables.Disposable;

public abstract class BrineniaCommonActivity
        extends BaseActivity
        implements BrineniaViewContainer, DisposableManager {
    /**
     * Ids passed to showProgress and hideProgress; onCreateDialog maps each one to a progress
     * text.
     */
    public static int
            UNAUTHENTICATING_DIALOG = 1,
            AUTHENTICATING_DIALOG = 0,
            PLEASE_WAIT_DIALOG = 3,
            NOWORDS_DIALOG = 4,
            CUSTOM_TEXT_DIALOG = 5,
            SAVING_DIALOG = 6,
            SENDING_DIALOG = 7;
    /**
     * Holds the time of the latest pause, or null once a resume has run. It is volatile because
     * the background task reads it from another thread.
     */
    private static volatile Long sIsNeedClose = null;
    /**
     * There is at most one idle task, and it is replaced on every pause.
     */
    private static AsyncTask<Void, Void, Void> mTask = null;

    /**
     * Incremented per instance, so each activity gets a distinct number in its log label.
     */
    private static int maxDebugActivityId = 0;

    /**
     * One slot per DebugMonitor type; the slots stay null unless the debug overlay was inflated.
     */
    protected TextView dbg[] = new TextView[DebugMonitor.DebugType.values().length];
    private DisposableDelegate compositeDisposable = new DisposableDelegate();

    /**
     * Writes v's offset relative to parentView by adding, not assigning, so res must start zeroed.
     * The method recurses up the parents and sums each left/top minus the parent's scroll.
     * Example: a child at left 10 inside a parent scrolled by 5, with that parent at left 20,
     * gives 20+10-5=25. Once the view root is reached, the call with two nulls hits the
     * equal-views case and contributes 0. If parentView is not an ancestor, the result is
     * therefore relative to the topmost view.
     */
    static public void getLocationInParent(View v, View parentView, int[] res) {
        if (v == parentView) {
            res[0] = 0;
            res[1] = 0;
            return;
        }

        int[] tmpRes = new int[2];

        ViewParent vParent = v.getParent();
        if (vParent != null && !vParent.getClass().getCanonicalName().equals("android.view.ViewRootImpl"))
            getLocationInParent((View)vParent, parentView, tmpRes);
        else
            getLocationInParent(null, null, tmpRes);

        int scrollX = 0, scrollY = 0;
        if (vParent instanceof View) {
            View vParentAsView = (View) vParent;
            scrollX += vParentAsView.getScrollX(); // If view was scrolled
            scrollY += vParentAsView.getScrollY(); // we have to compensate
        }

        res[0] += tmpRes[0] + v.getLeft() - scrollX;
        res[1] += tmpRes[1] + v.getTop() - scrollY;
    }

    /**
     * Runs after a 500 ms delay on the looper of the calling thread, so it must be called on a
     * thread with a looper.
     */
    public static void showKeyboard(EditText editText) {
        new Handler().postDelayed(() -> {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) TheApp.getStaticApplicationContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            editText.requestFocus();
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 500);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) TheApp.getStaticApplicationContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                0);
    }

    @Override
    public void manage(Disposable disposable) {
        compositeDisposable.manage(disposable);
    }

    /**
     * Performs creation without the portrait lock; onCreate calls it first and then applies the
     * lock if needed.
     */
    protected void onCreateWithFreeOrientation(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TheApp.setStorredContext(this);
    }

    private String getClassName() {
        return getClass().getSimpleName() + "(" + debugActivityId + ")";
    }

    /**
     * Assigned during construction from the static counter, so the first instance is 0.
     */
    private int debugActivityId = maxDebugActivityId++;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.linkUp(2);
        Logger.i("LifeCycle: " + getClassName());
        onCreateWithFreeOrientation(savedInstanceState);
        // The lock applies only to non-tablet screens when the resource manager asks for it, and
        // never while orientation testing is on.
        if (isOrientationLocked())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.i("LifeCycle: " + getClassName());
        super.onNewIntent(intent);
    }

    protected boolean isOrientationLocked() {
        if (DebugUtils.isTestingOrientationChanging())
            return false;
        return TheApp.getResourceManager().isLockOrientationInPhones() &&
                !DinamicDimensions.isTabletScreen(this);
    }

    @Override
    public void setContentView(int layoutResID) {

        // In debug builds, the layout and the overlay share one FrameLayout, which is added with
        // addContentView instead of replacing the content.
        if (TheApp.isDebug()) {
            FrameLayout layout_MainMenu = new FrameLayout(this);
            FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layout_MainMenu.setLayoutParams(flLayoutParams);

            View flChild = FrameLayout.inflate(this, layoutResID, null);

            layout_MainMenu.addView(flChild);

            // Inflating with a root attaches the overlay to layout_MainMenu and returns that root,
            // so the lookups below search the whole frame.
            View dbgView = FrameLayout.inflate(this, R.layout.debug_monitor, layout_MainMenu);
            dbg[0] = dbgView.findViewById(R.id.dbg0);
            if (DebugMonitor.values[0]!=null)
                dbg[0].setText(DebugMonitor.values[0]);
            dbg[1] = dbgView.findViewById(R.id.dbg1);
            if (DebugMonitor.values[1]!=null)
                dbg[1].setText(DebugMonitor.values[1]);
            dbg[2] = dbgView.findViewById(R.id.dbg2);
            if (DebugMonitor.values[2]!=null)
                dbg[2].setText(DebugMonitor.values[2]);
            dbg[3] = dbgView.findViewById(R.id.dbg3);
            if (DebugMonitor.values[3]!=null)
                dbg[3].setText(DebugMonitor.values[3]);
            dbg[4] = dbgView.findViewById(R.id.dbg4);
            if (DebugMonitor.values[4]!=null)
                dbg[4].setText(DebugMonitor.values[4]);
            dbg[5] = dbgView.findViewById(R.id.dbg5);
            if (DebugMonitor.values[5]!=null)
                dbg[5].setText(DebugMonitor.values[5]);
            dbg[6] = dbgView.findViewById(R.id.dbg6);
            if (DebugMonitor.values[6]!=null)
                dbg[6].setText(DebugMonitor.values[6]);

            // Uses the same full-size parameters as the wrapper. The loop in onResume depends on
            // the dbg slots filled above.
            addContentView(layout_MainMenu , flLayoutParams);
        } else
            super.setContentView(layoutResID);
    }


    /**
     * Index must fall within the DebugType range. Outside debug the slots are null, so the call
     * does nothing.
     */
    public void setValue(int index, String value) {
        if (dbg[index]!=null)
            dbg[index].setText(value);
    }

    /**
     * Stamps the pause time and cancels any task still sleeping before it starts a new one. Only
     * the newest pause can lead to a destroy.
     */
    private void beginIdleDestroyTimeout() {

        DebugMonitor.setValue(DebugMonitor.DebugType.IDLE_STATE,"IDLE - going to disconect");
        Logger.d("LifeCycle","beginIdleDestroyTimeout();");

        sIsNeedClose = System.currentTimeMillis();

        if (mTask != null)
            mTask.cancel(true);

        mTask = newIdleDestroyTask().execute();

    }

    /**
     * The task sleeps for the full timeout and then destroys the connector only if a pause
     * timestamp is still set and at least that long ago. Example: with a 30000 ms timeout, a
     * resume at 10 s clears the timestamp and the wake-up logs instead. A cancelled task
     * interrupts its sleep and ends in the catch.
     */
    private static AsyncTask<Void, Void, Void> newIdleDestroyTask() {
        return new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    Thread.sleep(TheApp.getInstance().get_DISCONNECT_TIMEOUT());
                    Long needClose = sIsNeedClose;
                    if (needClose!=null && System.currentTimeMillis()-needClose >= TheApp.getInstance().get_DISCONNECT_TIMEOUT()) {
                        DebugMonitor.setValue(DebugMonitor.DebugType.IDLE_STATE,"IDLE - destroy!!!");
                        TheApp.getInstance().IdleConnectorDestroy();
                    } else
                        Logger.i("beginIdleDestroyTimeout(); not need to destroy");

                } catch (InterruptedException e) {
                    Logger.d("LifeCycle","beginIdleDestroyTimeout(); Interrupted");
                }

                return null;
            }

        };
    }

    /**
     * Clears the timestamp through a posted runnable rather than cancelling the task, so a
     * sleeping task wakes, sees null and skips the destroy. The connector is resumed on every
     * resume, even if no destroy happened.
     */
    private void stopIdleDestroyTimeout() {
        Logger.d("LifeCycle");
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                sIsNeedClose = null;
                Logger.d("LifeCycle", "sDestroyer.cancel(true);");

                DebugMonitor.setValue(DebugMonitor.DebugType.IDLE_STATE,"IDLE - disconect canceled");
                TheApp.getInstance().IdleConnectorResume();

            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        Logger.d("LifeCycle: " + getClassName());
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        Logger.i("LifeCycle: " + getClassName());
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onPause() {
        Logger.i("LifeCycle: " + getClassName());
        super.onPause();
        // Starts the timer after the superclass pause.
        beginIdleDestroyTimeout();
    }

    @Override
    public void onResume() {
        Logger.i("LifeCycle: " + getClassName());
        super.onResume();
        TheApp.setStorredContext(this);

        // Copies values recorded while the activity was hidden back into the overlay. It assumes
        // the debug setContentView filled every dbg slot.
        if (TheApp.isDebug())
            for (int i=0; i<DebugMonitor.DebugType.values().length; i++){
                if (DebugMonitor.values[i]!=null)
                    dbg[i].setText(DebugMonitor.values[i]);
            }

        stopIdleDestroyTimeout();
    }

    @Override
    public void onStop() {
        Logger.i("LifeCycle: " + getClassName());
        super.onStop();
    }

    @Override
    public void onStart() {
        Logger.i("LifeCycle: " + getClassName());
        super.onStart();
    }

    @Override
    public void onRestart() {
        Logger.i("LifeCycle: " + getClassName());
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        Logger.i("LifeCycle: " + getClassName());
        super.onDestroy();
        // Disposes of every subscription registered through manage once the activity is destroyed.
        compositeDisposable.clearDisposables();
    }

    /**
     * Subclasses build the dialog; text is null for NOWORDS_DIALOG.
     */
    protected abstract Dialog createProgressDialog(CharSequence text);

    /**
     * -1 means no custom text is waiting; showProgress(id, res) sets it for a single use.
     */
    private int dialogTextResId = -1;

    @Override
    protected Dialog onCreateDialog(int id) {
        // The resource id is consumed once it is read. showDialog calls onCreateDialog only the
        // first time it sees an id, so custom text takes effect only when the dialog is first
        // built.
        if (id == CUSTOM_TEXT_DIALOG && dialogTextResId != -1) {
            String text = getString(dialogTextResId);
            dialogTextResId = -1;
            return createProgressDialog(text);
        }

        if (id == AUTHENTICATING_DIALOG)
            return createProgressDialog(getText(R.string.ui_activity_authenticating));
        if (id == UNAUTHENTICATING_DIALOG)
            return createProgressDialog(getText(R.string.logout) + "...");
        if (id == SAVING_DIALOG)
            return createProgressDialog(getText(R.string.saving_));
        if (id == SENDING_DIALOG)
            return createProgressDialog(getText(R.string.sending_));
        if (id == NOWORDS_DIALOG)
            return createProgressDialog(null);

        // PLEASE_WAIT_DIALOG and any unknown id, including CUSTOM_TEXT_DIALOG with no pending
        // text, fall back to the generic text.
        return createProgressDialog(getText(R.string.please_wait));
    }

    public void showProgress(int idDlg, int idTextRes) {
        dialogTextResId = idTextRes;
        showProgress(idDlg);
    }

    public void showProgress(final int idDlg) {
        Logger.v(() -> "showProgress(" + idDlg + ")");
        try {
            // Exceptions are logged at verbose level and swallowed, so a failure never reaches the
            // caller.
            this.showDialog(idDlg);
        }
        catch (Exception e)
        {
            Logger.v(() -> "showProgress(" + idDlg + ")", e);
        }
    }

    public void hideProgress(final int idDlg) {
        Logger.v(() -> "hideProgress(" + idDlg + ")");
        try {
            // dismissDialog throws for an id that was never shown, and that case is logged like
            // any other failure.
            this.dismissDialog(idDlg);
        }
        catch (Exception e)
        {
            Logger.v(() -> "hideProgress(" + idDlg + ")", e);
        }
    }

    /**
     * Holds the single pending permission request; a new request replaces the previous one.
     */
    private PermissionGranter permissionGranter;

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        // Results that arrive while no request is pending are ignored.
        if (permissionGranter != null)
            permissionGranter.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults);
    }

    public void requestPermissionsIfNeed(
            final Permission permission,
            final PermissionCallback callback) {
        // The field is cleared before the callback runs, so the callback can start another request
        // without having it wiped.
        permissionGranter = new PermissionGranter(
                this,
                permission,
                aBoolean -> {
                    permissionGranter = null;
                    callback.onFinish(aBoolean);
                });
    }

    public void finishAndAnim() {
        // On Lollipop and later, a shared-element exit transition is allowed to run before the
        // activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            finishAfterTransition();
        else
            finish();
    }
}
