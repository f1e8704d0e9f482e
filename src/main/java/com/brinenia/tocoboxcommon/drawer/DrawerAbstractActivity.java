/*
 * Runs a drawing editor screen around a DrawCanvas whose views the subclass supplies through the
 * abstract find methods. After disk-write permission is granted, initUI wires the buttons, loads
 * any image named in the launching intent, builds the toolbar group and sets up the slide
 * animations. OnToolSelected either changes the canvas tool directly or launches a picker, camera,
 * clipart, color or text screen. That screen's answer returns through onActivityResult, which
 * relies on mWaitingInfo and currentPhotoFile being stored before the launch. Canvas touches,
 * filter mode and the canvas's updateButtons callback slide the menus, filter panel and ok/cancel
 * bar, with mIsToolbarVisible tracking which mode is active.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.core.util.Consumer;

import com.jess.ui.TwoWayGridView;
import com.brinenia.core.android.data.fields.ContactId;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.debugtools.AndroidInfoKt;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.AnimationHelperKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.attachments.AttachmentsHandlerUtilsKt;
import com.brinenia.tocoboxcommon.data.attachments.tools.IntentFactory;
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType;
import com.brinenia.tocoboxcommon.data.permissions.Permission;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas.OnDrawEventListener;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas.Tool;
import com.brinenia.tocoboxcommon.drawer.filters.Filter;
import com.brinenia.tocoboxcommon.drawer.toolbar.ADrawerToolbar;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolbarGroup;
import com.brinenia.tocoboxcommon.drawer.toolbar.IOnToolSelectedListener;
import com.brinenia.tocoboxcommon.localstore.StoreUtils;
import com.brinenia.tocoboxcommon.localstore.User;
import com.brinenia.tocoboxcommon.localstore.attachments.PictureAttach;
import com.brinenia.tocoboxcommon.ui.ActivityClipArt;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.AsyncBrineniaTask;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.ImageUtils;
import com.brinenia.tocoboxcommon.utils.ShakeDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.inject.Inject;

/**
 * Base activity for the drawer. Subclasses supply every view through the find methods and the user
 * data through getLogin, getUserId_2 and getUILevel. They also decide what exit means in onExit.
 * This class owns the canvas, the toolbar group and all result handling for tool screens.
 */
public abstract class DrawerAbstractActivity extends BrineniaCommonActivity implements IOnToolSelectedListener {
    /**
     * Plays the click sound at the start of every button handler and of onBackPressed.
     */
    @Inject public SoundManager soundManager;

    public static final int DrawerActivity_REQUEST_ID = 3124;

    @Inject
    public AttachmentsRepository attachmentsRepository;

    /**
     * The print codes place a picked or captured picture onto the canvas as Tool.gallery or
     * Tool.camera. The paper codes apply it as the background through Tool.paper; see
     * onActivityResult.
     */
    private static final int PRINT_GALLERY_REQUEST_ID = 1;
    private static final int PAPER_GALLERY_REQUEST_ID = 2;
    static final int PRINT_CAPTURE_REQUEST_ID = 3;
    static final int PAPER_CAPTURE_REQUEST_ID = 4;

    private static final int[] colors = {
            -15658735,
            -15658735,
            -7829368,
            -5614268,
            -1175262,
            -1149167,
            -4608,
            -16737980,
            -4469743,
            -10040099,
            -16733458,
            -13421688,
            -2254405,
            -1179529,
            -5627256,
            -8952201,
            -11176073,
            -21948,
            -21897,
            -30584,
            -1};

    /**
     * Null until initUI runs, and initUI runs only after the disk permission is granted. The state
     * save and restore methods and onBackPressed check for null for this reason.
     */
    protected DrawCanvas canvas;

    /**
     * Both views are set by subclasses. The animate*Menu methods slide them, and onPause and
     * onResume skip the menu animations while either one is null.
     */
    protected View mAnimatedDown;
    protected View mAnimatedUp;

    /**
     * Optional panel; every use checks it for null, and a VISIBLE panel is how the code detects
     * filter mode.
     */
    private View mFiltersLayout;
    private View mOkCancelButtons;

    /**
     * When both toolbars exist, updateActionBars shows exactly one of them, chosen by
     * isVertToolbarVisible.
     */
    private ADrawerToolbar tools_hor;
    private ADrawerToolbar tools_vert;

    private TwoWayGridView mFiltersListView;
    private FilterAdapter mFiltersAdapter;
    private SeekBar mFiltersSeekBar;

    /**
     * Fans button updates, checks and scrolling out to every toolbar that was added to it.
     */
    protected DrawerToolbarGroup tools;
    /**
     * Last tool info passed to OnToolSelected. Clipart results in onActivityResult use it to apply
     * the returned resource id to the tool that opened the picker.
     */
    private DrawerToolButtonInfo mWaitingInfo;
    /**
     * The image file being edited. It is set only in the non-avatar intent path of initUI, and
     * SaveBitmap uses it to find or add the repository entry.
     */
    protected File file;
    protected View btnOnDone;
    /**
     * Set when the orientation is forced from the loaded image size or by lockOrientation; nothing
     * in this class clears it.
     */
    protected boolean mIsOrientationLocked = false;

    /**
     * Created only when shake-undo is enabled. It is paused during long canvas work and while the
     * activity is paused.
     */
    private ShakeDetector mShaker;
    /**
     * Output file of the last camera intent, recorded before launch because only this path is used
     * to read the photo back when the capture result arrives.
     */
    private File currentPhotoFile;

    /**
     * Each hide or show animation moves its view by twice its own height, downward (+2) or upward
     * (-2), and back. The instances are reused for every run, and initUI sets their durations and
     * interpolators.
     */
    private Animation mAnimationHideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2f);
    private Animation mAnimationHideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2.0f);
    private Animation mAnimationShowDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0.0f);
    private Animation mAnimationShowUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0.0f);
    private Animation mAnimationHideOkCancel = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2f);
    private Animation mAnimationShowOkCancel = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2f, Animation.RELATIVE_TO_SELF, 0.0f);
    private Animation mAnimationHideFilters = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2f);
    private Animation mAnimationShowFilters = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0.0f);
    /**
     * True in normal drawing mode. The canvas sets it to false through updateButtons when it
     * enters a mode that shows the ok/cancel bar in place of the menus.
     */
    private boolean mIsToolbarVisible = true;

    abstract protected Login getLogin();

    abstract protected ContactId getUserId_2();

    abstract protected User.uiLevel getUILevel();

    abstract protected View findBtnBack();

    abstract protected ADrawerToolbar findDrawerActionBar();

    abstract protected View findOkCancelButtons();

    /**
     * May return null only together with findFiltersLayout; the filter code calls it only when the
     * filter layout exists.
     */
    abstract protected View findFiltersListView();

    abstract protected View findFiltersSeekBar();

    abstract protected View findBtnOk();

    abstract protected DrawCanvas findDrawCanvas();

    /**
     * May return null, in which case there is no done button and no long-press test hook.
     */
    abstract protected View findBtnDone();

    abstract protected View findBtnCancel();

    abstract protected View findFiltersLayout();

    /**
     * Invoked from a long press on the done button, and only when DebugUtils.isTestingDrawer() is
     * true.
     */
    abstract protected void runPrintsTest();

    /**
     * @param onSaved Callback with actually drawn bitmap
     */
    protected void SaveBitmap(Consumer<Bitmap> onSaved) {
        // The canvas hands its rendered bitmap to this lambda. A null bitmap means rendering
        // failed: the user sees an error, and the null is still passed to onSaved.
        canvas.SaveBitmap(this, bitmap -> {
            if (bitmap == null) {
                Logger.notifyError(R.string.something_went_wrong);
            } else {
                // If the repository already holds a picture for this file, touching it is enough.
                // Otherwise the bitmap is stored as a new picture under a name composed from the
                // file, in a freshly named files directory.
                if (!attachmentsRepository.touchPictureByFilename(file)) {
                    attachmentsRepository.addPicture(bitmap, PictureAttach.composeFilename(file), new MsgId(StoreUtils.getNewFilesDirname()));
                }
            }
            // Runs on both the success and the failure path, so callers must handle a null bitmap.
            onSaved.accept(bitmap);
        });
    }

    /**
     * Broadcasts a media-scanner request so that the file at the given path gets indexed by the
     * system media store.
     */
    private static void scanPhoto(final String path) {
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        scanFileIntent.setData(Uri.fromFile(file));
        TheApp.getContext().sendBroadcast(scanFileIntent);
    }

    /**
     * Orientation is left free here because initUI may lock it later from the image's proportions.
     * If disk-write access is refused, the screen closes without building any UI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateWithFreeOrientation(savedInstanceState);

        requestPermissionsIfNeed(Permission.WRITE_DISK, isGranted -> {
                    if(!isGranted) {
                        finish();
                    } else {
                        initUI(savedInstanceState);
                    }
                }
        );
    }

    protected void initUI(Bundle savedInstanceState) {
        // The canvas must be assigned first, because nearly every listener below reads it.
        canvas = findDrawCanvas();

        mFiltersLayout = findFiltersLayout();
        mOkCancelButtons = findOkCancelButtons();

        View btnOnCancel = findBtnCancel();
        btnOnCancel.setOnClickListener( v -> {
            soundManager.playSound();
            onCancel();
        });

        // Ok commits the canvas's current operation, then restores the toolbar check to the tool
        // that was active before and scrolls the toolbar back to the start.
        View btnOnOk = findBtnOk();
        btnOnOk.setOnClickListener( v ->  {
            soundManager.playSound();
            // Filter mode disables the canvas, so it is re-enabled here before Done commits the
            // filter.
            if (mFiltersLayout != null && mFiltersLayout.getVisibility() == View.VISIBLE) {
                canvas.setEnabled(true);
            }
            canvas.Done();
            tools.updateChecks(canvas.getPrevTool());
            tools.scrollToStart();
        });

        Intent intent = getIntent();
        // Intent extras: isAvatar picks avatar loading and the avatar toolbar set. filename names
        // the image to edit, and isEditAsStamp is passed on to the canvas.
        boolean isAvatar = intent.getBooleanExtra("isAvatar", false);
        File filename = (File) intent.getSerializableExtra("filename");
        
        if (filename != null) {
            boolean isEditAsStamp = intent.getBooleanExtra("isEditAsStamp", false); 
            Logger.i("onCreate filename="+filename.getAbsolutePath()+" isEditAsStamp="+isEditAsStamp);
            if (isAvatar)
                canvas.LoadAvatar(filename, isEditAsStamp);
            else {
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels,
                // which is enough to choose an orientation.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try {
                    BitmapFactory.decodeStream(new FileInputStream(filename), null, options);
                } catch (FileNotFoundException e) {
                    Logger.w(e);
                    // A missing file closes the screen.
                    finishDrawer();
                }
                if (!isEditAsStamp) {
                    // Example: an 800x600 image locks landscape and a 600x800 image locks
                    // portrait. A square image also locks landscape, because the test is a strict
                    // less-than.
                    if (options.outWidth < options.outHeight) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    mIsOrientationLocked = true;
                }
                file = filename;
                canvas.LoadBitmap(filename, isEditAsStamp);
            }
        }
        
        // Heavy canvas work pauses the shake detector so that shaking during it does not trigger
        // an undo, and shows progress dialog id 1 until the work ends.
        canvas.setOnDrawEventListener(new OnDrawEventListener() {
            @Override
            public void OnBeginLongProcess(Tool tool) {
                if (mShaker != null)
                    mShaker.pause();
                showProgress(1);
            }
            @Override
            public void OnEndLongProcess(Tool tool) {
                hideProgress(1);
                if (mShaker != null)
                    mShaker.resume();
            }
            @Override
            public void updateButtons(boolean isTollbarVisible) {
                Logger.d("isTollbarVisible="+isTollbarVisible);
                mIsToolbarVisible = isTollbarVisible;
                if (mIsToolbarVisible) {
                    if (mFiltersLayout != null && mFiltersLayout.getVisibility() == View.VISIBLE) {
                        animateHideFilters();
                    }
                    if (mOkCancelButtons.getVisibility() == View.VISIBLE) {
                        animateShowUpMenu();
                        if (!isVertToolbarVisible(getResources().getConfiguration().orientation))
                            animateShowDownMenu();

                        animateHideOkCancel();
                    }
                } else {
                    animateHideUpMenu();
                    if (!isVertToolbarVisible(getResources().getConfiguration().orientation))
                        animateHideDownMenu();

                    animateShowOkCancel();
                }
            }

            @Override
            public void showPopupMessage(int resid) {
            }
        });
        
        // The done and back buttons are optional in subclass layouts, so both are checked for
        // null.
        btnOnDone = findBtnDone();
        if (btnOnDone != null) {
            btnOnDone.setOnClickListener( v -> {
                soundManager.playSound();
                onDone();
            });
            if (DebugUtils.isTestingDrawer())
                btnOnDone.setOnLongClickListener( v -> {
                    runPrintsTest();
                    // Returning false reports the long press as not consumed.
                    return false;
                });
        }
        View btnOnBack = findBtnBack();
        if (btnOnBack != null)
            btnOnBack.setOnClickListener( v -> {
                soundManager.playSound();
                onExit();
            });

        // The toolbar group needs the canvas color and previous tool, so it is built after the
        // canvas. The toolbar layout comes from the resource manager and depends on isAvatar, and
        // pencil is selected as the starting tool.
        tools = new DrawerToolbarGroup();

        tools_hor = findDrawerActionBar();
        tools.addToolbar(tools_hor);

        tools_vert = findDrawerActionBarVert();

        if (tools_vert != null)
            tools.addToolbar(tools_vert);

        tools.updateButtons(this, TheApp.getResourceManager().getToolbarInfo(isAvatar), canvas.getColor(), canvas.getPrevTool());
        tools.performClick(Tool.pencil);
        tools.updateChecks(Tool.pencil);

        // Menus and the ok/cancel bar slide for 400 ms and the filter panel for 800 ms. Hide
        // animations accelerate out and show animations decelerate in.
        mAnimationHideUp.setDuration(400);
        mAnimationHideDown.setDuration(400);

        mAnimationShowUp.setDuration(400);
        mAnimationShowDown.setDuration(400);

        mAnimationHideOkCancel.setDuration(400);
        mAnimationShowOkCancel.setDuration(400);

        mAnimationHideFilters.setDuration(800);
        mAnimationShowFilters.setDuration(800);

        mAnimationHideUp.setInterpolator(new AccelerateInterpolator());
        mAnimationHideDown.setInterpolator(new AccelerateInterpolator());

        mAnimationShowUp.setInterpolator(new DecelerateInterpolator());
        mAnimationShowDown.setInterpolator(new DecelerateInterpolator());

        mAnimationHideOkCancel.setInterpolator(new AccelerateInterpolator());
        mAnimationShowOkCancel.setInterpolator(new DecelerateInterpolator());

        mAnimationHideFilters.setInterpolator(new AccelerateInterpolator());
        mAnimationShowFilters.setInterpolator(new DecelerateInterpolator());

        // In normal mode on a non-avatar canvas, both menus slide away while a finger is down and
        // return when it lifts. Returning false leaves the event for the canvas to draw with.
        canvas.setOnTouchListener((v, event) -> {
            if (mIsToolbarVisible && !canvas.isAvatar()) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    animateHideUpMenu();
                    animateHideDownMenu();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    animateShowUpMenu();
                    animateShowDownMenu();
                }
            }

            return false;
        });

        if (TheApp.getResourceManager().isShakeUndoEnabled()) {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            mShaker = new ShakeDetector(this);
            mShaker.setOnShakeListener(() -> {
                // The phone vibrates for 100 ms only when Undo reports that something was undone.
                if (canvas.Undo()) {
                    v.vibrate(100);
                }
            });
        }

        String action = intent.getAction();
        // A shared image arrives either as the intent data or as EXTRA_STREAM. It is decoded off
        // the main thread and scaled to the standard attachment size. If decoding fails, the
        // canvas is left as it was.
        if (action != null && action.equalsIgnoreCase(Intent.ACTION_SEND)) {
            Uri uri = intent.getData();
            if (uri == null)
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                showProgress(PLEASE_WAIT_DIALOG);
                new AsyncBrineniaTask<Uri, Void, Bitmap>() {
                    protected Bitmap doInBackground(Uri... uri) {
                        Bitmap bitmap = AttachmentsHandlerUtilsKt.decodeExternalUri(DrawerAbstractActivity.this, DinamicDimensions.AVATAR_STANDARD_WIDTH, DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT, uri[0]);
                        if (null != bitmap)
                            return ImageUtils.scaleBitmapToFit(bitmap, DinamicDimensions.ATTACHMENT_STANDARD_WIDTH, DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT);
                        else
                            return null;
                    }

                    protected void onPostExecute(Bitmap bitmap) {
                        hideProgress(PLEASE_WAIT_DIALOG);
                        if (null != bitmap) {
                            canvas.LoadBitmap(bitmap, false);
                        }
                    }
                }.FileworkExecute(uri);
            }
        }

        // After the toolbar choice is applied, the toolbars jump to x=5000 at 500 ms and
        // smooth-scroll back to 0 at 1000 ms, so the user sees them scroll from the far end to the
        // start.
        updateActionBars(getResources().getConfiguration().orientation);
        Handler h = new Handler();
        h.postDelayed(() -> tools.scrollTo(5000, 0), 500);
        h.postDelayed(() -> tools.smoothScrollTo(0, 0), 1000);
    }

    /**
     * Same as setRequestedOrientation, but it also records the lock in mIsOrientationLocked.
     */
    public void lockOrientation(int orientaion) {
        setRequestedOrientation(orientaion);
        mIsOrientationLocked = true;
    }

    /**
     * The canvas state travels in the activity bundle; canvas is null if the permission was never
     * granted.
     */
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (canvas != null)
            canvas.onSaveInstanceState(bundle);
    }

    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (canvas != null)
            canvas.onRestoreInstanceState(bundle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateActionBars(newConfig.orientation);
    }

    private boolean isVertToolbarVisible(int orientation) {
        // True only when both toolbars exist and the canvas is either not an avatar or the screen
        // is landscape. For example, an avatar in portrait gets the horizontal toolbar, and an
        // avatar in landscape gets the vertical one.
        return ( tools_hor != null && tools_vert != null && (!canvas.isAvatar() || orientation == Configuration.ORIENTATION_LANDSCAPE) );
    }

    private void updateActionBars(int orientation) {
        // With a single toolbar there is nothing to switch, so it keeps its layout visibility.
        if (tools_hor == null || tools_vert == null)
            return;

        if (isVertToolbarVisible(orientation)) {
            // INVISIBLE rather than GONE keeps the hidden toolbar's layout space reserved.
            tools_hor.setVisibility(View.INVISIBLE);
            tools_vert.setVisibility(View.VISIBLE);
        } else {
            tools_hor.setVisibility(View.VISIBLE);
            tools_vert.setVisibility(View.INVISIBLE);
        }
    }

    private void makeImageCapture(int requestCode) {
        // Disk permission is requested first, and camera permission only after it is granted; a
        // refusal at either step ends silently. The output file is saved before launch, and
        // requestCode tells print from paper when the result returns.
        requestPermissionsIfNeed(Permission.WRITE_DISK, isGranted -> {
                    if (isGranted)
                        requestPermissionsIfNeed(Permission.CAMERA, isGranted2 -> {
                                if (isGranted2) {
                                    IntentFactory intentFactory = IntentFactory.create();
                                    Intent intent = intentFactory.createCameraCaptureIntent(this, null);
                                    if (intent != null) {
                                        currentPhotoFile = intentFactory.getOutputFile();
                                        startActivityForResult(intent, requestCode);
                                    }
                                }
                            }
                        );
                }
        );
    }

    public void OnToolSelected(final DrawerToolButtonInfo info, boolean isChecked) {
        Logger.i("OnToolSelected info=" + info.toString());
        // Stored before dispatch so that clipart results can be matched to the tool that opened
        // the picker.
        mWaitingInfo = info;

        // The branches are tested in order. GROUP buttons swap the toolbar contents for their
        // child toolbar, some tools open other screens whose results arrive in onActivityResult,
        // and any tool not listed goes straight to canvas.setTool.
        if (info.mToolAction == DrawerToolButtonInfo.ToolAction.BACK) {
            tools.onBackPressed(this, canvas.getColor(), canvas.getPrevTool());
        } else if (info.mTool == Tool.gallery) {
            requestPermissionsIfNeed(Permission.WRITE_DISK, isGranted -> {
                if (isGranted) {
                    Intent intent = IntentFactory.create().createPickFileFromGalleryIntent(this, MimeType.anyImage);
                    if (intent != null)
                        startActivityForResult(intent, PRINT_GALLERY_REQUEST_ID);
                }
            });
        } else if (info.mTool == Tool.camera) {
            makeImageCapture(PRINT_CAPTURE_REQUEST_ID);
        } else if (info.mTool == Tool.print) {
            if (info.mButtonType == DrawerToolButtonInfo.ButtonType.GROUP)
                tools.updateButtons(this, info.mChildToolbar, canvas.getColor(), canvas.getPrevTool());
            else if (info.mButtonType == DrawerToolButtonInfo.ButtonType.BUTTON && info.mToolAction == DrawerToolButtonInfo.ToolAction.WITH_PARAM)
                ActivityClipArt.ShowStampClipart(this, info.mParam.resIds.toIntArray(), canvas.getColor(), info.mParam.folderName);
        } else if (info.mTool == Tool.face || info.mTool == Tool.eyes ||
                info.mTool == Tool.accessories || info.mTool == Tool.hair ||
                info.mTool == Tool.clothes) {
            ActivityClipArt.ShowStampClipart(this, info.mParam.resIds.toIntArray(), canvas.getColor(), info.mParam.folderName);
        } else if (info.mTool == Tool.paper) {
            if (info.mButtonType == DrawerToolButtonInfo.ButtonType.GROUP)
                tools.updateButtons(this, info.mChildToolbar, canvas.getColor(), canvas.getPrevTool());
            else if (info.mButtonType == DrawerToolButtonInfo.ButtonType.BUTTON) {
                if (info.mToolAction == DrawerToolButtonInfo.ToolAction.WITH_PARAM)
                    ActivityClipArt.ShowBackgroundClipart(this, info.mParam.resIds.toIntArray(), info.mParam.resIds2.toIntArray(), info.mParam.folderName);
                else if (info.mToolAction == DrawerToolButtonInfo.ToolAction.PAPER_CAMERA) {
                    makeImageCapture(PAPER_CAPTURE_REQUEST_ID);
                } else if (info.mToolAction == DrawerToolButtonInfo.ToolAction.PAPER_GALLERY) {
                    requestPermissionsIfNeed(Permission.WRITE_DISK, isGranted -> {
                        if (isGranted) {
                            Intent intent = IntentFactory.create().createPickFileFromGalleryIntent(this, MimeType.anyImage);
                            if (intent != null)
                                startActivityForResult(intent, PAPER_GALLERY_REQUEST_ID);
                        }
                    });
                }
            }
        } else if (info.mTool == Tool.eraser) {
            if (info.mButtonType == DrawerToolButtonInfo.ButtonType.GROUP) {
                tools.updateButtons(this, info.mChildToolbar, canvas.getColor(), canvas.getPrevTool());
                // After opening the eraser group, the child button at position 2 is clicked so
                // that one eraser option starts out selected.
                tools.performClick(2);
            } else if (info.mButtonType == DrawerToolButtonInfo.ButtonType.BUTTON)
                canvas.setTool(info, -1, true);
            else if (info.mButtonType == DrawerToolButtonInfo.ButtonType.RADIO)
                canvas.setTool(info, -1, true);
        } else if (info.mTool == Tool.color) {
            // The simplified UI level gets the simpler color picker, which is not given the
            // current color.
            if (getUILevel() == User.uiLevel.simplified)
                ActivitySimplifiedColorSelect.Show(this);
            else
                ActivityColorSelect.Show(this, canvas.getColor());
        } else if (info.mTool == Tool.letters) {
            ActivityTextInput.Show(this, canvas.getColor());
        } else if (info.mTool == Tool.filter) {
            Logger.i("ActivityFilterSelect Show");
            // Filter mode needs the optional filter layout; without it, selecting the filter tool
            // does nothing.
            if (mFiltersLayout != null) {
                mFiltersListView = (TwoWayGridView) findFiltersListView();
                mFiltersListView.setScrollDirectionLandscape(1);
                mFiltersListView.setScrollDirectionPortrait(1);

                // The adapter previews filters on the current result bitmap. If there is no
                // bitmap, the error is logged and the toolbar steps back out of the filter button.
                Bitmap bmp = canvas.getResultBitmap(false);
                if (bmp == null) {
                    Logger.e(new RuntimeException("Bitmap for filter is null! (" + info.toString() + ")"));
                    tools.onBackPressed(this, canvas.getColor(), canvas.getPrevTool());
                    return;
                }
                mFiltersAdapter = new FilterAdapter(DrawerAbstractActivity.this, bmp);
                mFiltersListView.setAdapter(mFiltersAdapter);

                mFiltersListView.setOnItemClickListener((parent, view, position, id) -> {
                    int filterIndex = mFiltersAdapter.getFilterIndex(position);
                    // Selecting a filter resets the shared static Filter.sFilterValue to that
                    // filter's default before anything else reads it.
                    Filter.sFilterValue = Filter.getDefaultValue(filterIndex);
                    // An index of -1, or a filter whose title is marked paid, leaves filter mode
                    // and starts a purchase; the grid refreshes once the purchase completes.
                    if (filterIndex == -1 || FilterAdapter.isPaidFilter(Filter.create(filterIndex, Filter.sFilterValue).getTitle())) {
                        onCancel();
                        TheApp.getInstance().buy(DrawerAbstractActivity.this, DrawCanvas.GetMore.filters.name(), () -> {
                            mFiltersAdapter.notifyDataSetChanged();
                        });
                        return;
                    }
                    // A default of -1 means the filter has no adjustable amount, so the seek bar
                    // hides. Otherwise it shows at the default value.
                    if (Filter.sFilterValue != -1) {
                        mFiltersSeekBar.setVisibility(View.VISIBLE);
                        mFiltersSeekBar.setProgress(Filter.sFilterValue);
                    } else
                        mFiltersSeekBar.setVisibility(View.GONE);
                    canvas.setTool(info, filterIndex, true);

                });
                // The item listener above reads this field only when a click arrives, and by then
                // it has been assigned.
                mFiltersSeekBar = (SeekBar) findFiltersSeekBar();
                mFiltersSeekBar.setVisibility(View.GONE);

                mFiltersSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        Filter.sFilterValue = seekBar.getProgress();
                        canvas.setTool(info, -1, isChecked);
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Only changes made by the user re-apply the filter, so setProgress in the
                    // item listener does not apply it twice.
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (!fromUser)
                            return;

                        Filter.sFilterValue = progress;
                        canvas.setTool(info, -1, isChecked);
                    }
                });

                // Drawing is blocked while the panel is open; ok and cancel re-enable it.
                canvas.setEnabled(false);
                animateHideUpMenu();
                animateShowFilters();
                if (!isVertToolbarVisible(getResources().getConfiguration().orientation))
                    animateHideDownMenu();

                animateShowOkCancel();
            }
        } else {
            canvas.setTool(info, -1, isChecked);
        }
    }

    /**
     * Every branch requires RESULT_OK. Each one marks the canvas as changed before applying the
     * result. Gallery images are decoded here on the main thread.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PRINT_GALLERY_REQUEST_ID && resultCode == RESULT_OK) {
            Logger.e("onActivityResult PRINT_GALLERY_REQUEST_ID");
            canvas.setDrawed();
            Bitmap bitmap = AttachmentsHandlerUtilsKt.decodeExternalUri(this, DinamicDimensions.AVATAR_STANDARD_WIDTH, DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT, data.getData());
            if (null != bitmap)
                canvas.setTool(Tool.gallery, bitmap);
        }
        if (requestCode == PRINT_CAPTURE_REQUEST_ID && resultCode == RESULT_OK) {
            if (currentPhotoFile != null) {
                Logger.e("onActivityResult PRINT_CAPTURE_REQUEST_ID");
                canvas.setDrawed();
                canvas.setTool(Tool.camera, currentPhotoFile.getAbsolutePath());
            }
        }
        if (requestCode == PAPER_GALLERY_REQUEST_ID && resultCode == RESULT_OK) {
            Logger.e("onActivityResult PAPER_GALLERY_REQUEST_ID");
            canvas.setDrawed();
            Bitmap bitmap = AttachmentsHandlerUtilsKt.decodeExternalUri(this, DinamicDimensions.AVATAR_STANDARD_WIDTH, DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT, data.getData());
            if (null != bitmap)
                canvas.setTool(Tool.paper, bitmap);
        }
        if (requestCode == PAPER_CAPTURE_REQUEST_ID && resultCode == RESULT_OK) {
            if (currentPhotoFile != null) {
                Logger.e("onActivityResult PAPER_CAPTURE_REQUEST_ID");
                canvas.setDrawed();
                canvas.setTool(Tool.paper, currentPhotoFile.getAbsolutePath());
            }
        }
        if (requestCode == ActivityClipArt.ActivityAvatarClipArt_Stamp_REQUEST_ID && resultCode == RESULT_OK) {
            canvas.setDrawed();
            int id = data.getIntExtra("clipart_avatar_resource_id", -1);
            // If no clipart id was returned, the method returns at once, which also skips the
            // purchase hand-off at the end.
            if (id == -1)
                return;

            canvas.setTool(mWaitingInfo, id, true);
        }
        if (requestCode == ActivityClipArt.ActivityAvatarClipArt_Background_REQUEST_ID && resultCode == RESULT_OK) {
            canvas.setDrawed();
            int id = data.getIntExtra("clipart_avatar_resource_id", -1);
            if (id == -1)
                return;

            canvas.setTool(mWaitingInfo, id, true);
        }
        if (requestCode == ActivityTextInput.REQUEST_ID && resultCode == RESULT_OK) {
            canvas.setDrawed();
            String text = data.getStringExtra("text");
            if (text == null)
                return;

            canvas.setTool(Tool.letters, text);
        }
        if (requestCode == ActivityColorSelect.REQUEST_ID && resultCode == RESULT_OK) {
            canvas.setDrawed();
            // Black is used when no color extra is present. Both the toolbar swatch and the canvas
            // receive the new color.
            Integer color = data.getIntExtra("color", Color.BLACK);
            tools.setColor(color);
            canvas.setColor(color);
        }

        // Purchase flows started through TheApp.buy report back through this same callback.
        TheApp.getInstance().handlePurchaseActivityResult(requestCode, resultCode, data);
    }

    abstract protected void onExit();

    /**
     * Back is handled in steps. First the toolbar group may consume it, for example by leaving a
     * child toolbar. Next, each press undoes one filter or drawing step. Only when nothing is left
     * to undo does onExit run.
     */
    public void onBackPressed() {
        soundManager.playSound();

        if (canvas == null)
            return;

        if (tools.onBackPressed(this, canvas.getColor(), canvas.getPrevTool()))
            return;

        if (onCancel())
            return;

        onExit();
    }

    protected void onDone() {
        // The done button is disabled so further taps do nothing; subclasses extend this to do the
        // actual finishing.
        btnOnDone.setEnabled(false);
    }

    protected void superOnBackPressed() {
        // The canvas releases its bitmaps before the activity finishes.
        canvas.recycle();
        finishDrawer();
    }

    public boolean onCancel() {
        // In filter mode, the open filter is undone, and true is always returned because undoLayer
        // stays at its initial value. Otherwise a pending filter is undone first and, failing
        // that, the last drawing step. The result tells whether anything was undone, and
        // onBackPressed uses it to decide whether to exit.
        boolean undoLayer = true;
        if (mFiltersLayout != null && mFiltersLayout.getVisibility() == View.VISIBLE) {
            canvas.setEnabled(true);
            canvas.UndoFilter();
        } else {
            undoLayer = canvas.UndoFilter();
            if (!undoLayer)
                undoLayer = canvas.Undo();
        }
        canvas.Cancel();
        return undoLayer;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Every dialog id gets the same progress dialog with an empty message.
        return createProgressDialog("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // In normal mode, whatever is on screen slides out: the filter panel if it is open,
        // otherwise the menus. onResume mirrors this on return.
        if (mIsToolbarVisible) {
            if (mFiltersLayout != null && mFiltersLayout.getVisibility() == View.VISIBLE) {
                animateHideFilters();
            } else if (mAnimatedUp != null && mAnimatedDown != null) {
                animateHideUpMenu();
                if (!isVertToolbarVisible(getResources().getConfiguration().orientation))
                    animateHideDownMenu();
            }
        }
        if (mShaker != null)
            mShaker.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsToolbarVisible) {
            if (mFiltersLayout != null && mFiltersLayout.getVisibility() == View.VISIBLE) {
                animateShowFilters();
            } else if (mAnimatedUp != null && mAnimatedDown != null) {
                animateShowUpMenu();
                if (!isVertToolbarVisible(getResources().getConfiguration().orientation))
                    animateShowDownMenu();
            }
        }
        if (mShaker != null)
            mShaker.resume();
    }

    protected void finishDrawer() {
        // Ends the screen through the base class's finishing animation.
        finishAndAnim();
    }

    private void animateShowFilters() {
        AnimationHelperKt.startAnimationWithListener(mFiltersLayout, mAnimationShowFilters,
                () -> {
                    // The panel becomes visible when the slide starts. With a transparent canvas
                    // in landscape on Honeycomb or later, the canvas also shifts up by half the
                    // panel height; for example, a 201-pixel panel gives -100 because of integer
                    // division.
                    mFiltersLayout.setVisibility(View.VISIBLE);
                    if (canvas.isTransparent() && AndroidInfoKt.isHoneycomb11OrLater() && TheApp.isLandscapeOrientation()) {
                        canvas.setTranslationY(-mFiltersLayout.getHeight() / 2);
                    }
                }, null
        );
    }

    private void animateHideFilters() {
        AnimationHelperKt.startAnimationWithListener(mFiltersLayout, mAnimationHideFilters,
                () -> {
                    // The canvas shift applied by animateShowFilters is undone at the start of the
                    // slide.
                    if (canvas.isTransparent() && AndroidInfoKt.isHoneycomb11OrLater() && TheApp.isLandscapeOrientation()) {
                        canvas.setTranslationY(0);
                    }
                }, () -> {
                    // When the slide ends, the panel hides, the grid drops its adapter and the
                    // adapter's recycle is called. The next filter selection builds both again.
                    mFiltersLayout.setVisibility(View.INVISIBLE);
                    if (mFiltersListView != null) {
                        mFiltersListView.setAdapter(null);
                        mFiltersListView = null;
                    }
                    if (mFiltersAdapter != null)
                        mFiltersAdapter.recycle();
                }
        );
    }

    private void animateShowDownMenu() {
        // Show animations make the view visible at the start of the slide, and hide animations
        // make it invisible only at the end, so the view stays on screen while it moves.
        AnimationHelperKt.startAnimationWithListener(mAnimatedDown, mAnimationShowDown,
                () -> mAnimatedDown.setVisibility(View.VISIBLE),
                null
        );
    }

    private void animateHideDownMenu() {
        AnimationHelperKt.startAnimationWithListener(mAnimatedDown, mAnimationHideDown,
                null,
                () -> mAnimatedDown.setVisibility(View.INVISIBLE)
        );
    }

    private void animateShowUpMenu() {
        AnimationHelperKt.startAnimationWithListener(mAnimatedUp, mAnimationShowUp,
                () -> mAnimatedUp.setVisibility(View.VISIBLE),
                null
        );
    }

    private void animateHideUpMenu() {
        AnimationHelperKt.startAnimationWithListener(mAnimatedUp, mAnimationHideUp,
                null,
                () -> mAnimatedUp.setVisibility(View.INVISIBLE)
        );
    }

    private void animateShowOkCancel() {
        AnimationHelperKt.startAnimationWithListener(mOkCancelButtons, mAnimationShowOkCancel,
                () -> mOkCancelButtons.setVisibility(View.VISIBLE),
                null
        );
    }

    private void animateHideOkCancel() {
        AnimationHelperKt.startAnimationWithListener(mOkCancelButtons, mAnimationHideOkCancel,
                null,
                () -> mOkCancelButtons.setVisibility(View.INVISIBLE)
        );
    }

    /**
     * Returns null here, so only the horizontal toolbar is used. A subclass that returns a toolbar
     * enables the orientation switching in updateActionBars.
     */
    protected ADrawerToolbar findDrawerActionBarVert() {
        return null;
    }
}
