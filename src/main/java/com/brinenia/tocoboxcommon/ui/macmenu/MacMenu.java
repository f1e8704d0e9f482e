/*
 * Base for popup menus that attach themselves to the WindowManager as a separate window over a
 * rectangle, open from a pivot point, and take their direction from the bit flags below. The
 * constructor stores the geometry and resources and subscribes to the owner's lifecycle, so the
 * window is removed when the owner pauses. Subclasses create items and hide them. MacMenuArc calls
 * finishInit on its first ShowOrHide, which attaches the window while it is still invisible.
 * Finger lifts on the window are offered to each item in turn, and a lift that no item claims
 * hides the menu.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.brinenia.core.android.debugtools.AndroidInfoKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.extensions.AnyExtKt;
import com.brinenia.tocoboxcommon.TheApp;

import java.util.ArrayList;

public abstract class MacMenu extends FrameLayout {

    // Bit flags, combined to describe where the menu opens relative to the pivot
    public static final int DIRECTION_UP = 0x01;
    public static final int DIRECTION_DOWN = 0x02;
    public static final int DIRECTION_LEFT = 0x04;
    public static final int DIRECTION_RIGHT = 0x08;
    public static final int DIRECTION_VERTICAL_CENTER = 0x10;
    public static final int DIRECTION_PIXICLE = 0x20;

    /**
     * Point the menu opens from, in the same coordinates as mParentRect; a subclass may rewrite it
     * in finishInit.
     */
    protected int mPivotX;
    protected int mPivotY;
    /**
     * Area the menu window covers; finishInit uses it for the window's position and size, so a
     * subclass may narrow it before then.
     */
    protected Rect mParentRect;
    protected final int mMenuDirection;
    protected final View mClickedView;

    protected IMenuResources mMenuResources;

    /**
     * Items in insertion order; touch handling walks them in this order.
     */
    protected ArrayList<MenuItem> mMenu = new ArrayList<>();
    /**
     * Set once finishInit has added the view to the window manager, so the view is attached only
     * once.
     */
    protected boolean mIsInitFinished = false;

    protected final FrameLayout mRoot;

    protected SoundManager mSoundManager;

    /**
     * parentRect must not be null, because it is logged straight away. The observer is held by the
     * lifecycle rather than by this view, and it removes itself on pause or destroy.
     */
    protected MacMenu(Context context, LifecycleOwner lifecycleOwner, View clickedView, SoundManager soundManager, int x, int y, Rect parentRect, int menuDirection) {
        super(context);
        mRoot = new FrameLayout(getContext());
        mSoundManager = soundManager;

        // Resources come from the application singleton, so that singleton must exist before any
        // menu is built.
        mMenuResources = TheApp.getInstance().getMenuResources();

        mMenuDirection = menuDirection;

        mPivotX = x;
        mPivotY = y;
        mParentRect = parentRect;

        Logger.v("x = " + x + " y = " + y + " parentRect = " + parentRect.toString());
        Logger.v("mPivotX = " + mPivotX + " mPivotY = " + mPivotY);
        Logger.v("mParentRect = " + mParentRect.toString());

        mClickedView = clickedView;

        Logger.i("lifecycleOwner" + AnyExtKt.classNameQ(lifecycleOwner) + ".onCreate() -> Subscribing(" + hashCode() + ")");
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {

            // Pausing removes the menu window and drops this observer, so a menu does not outlive
            // its owner leaving the foreground.
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {

                Logger.i("lifecycleOwner" + AnyExtKt.classNameQ(lifecycleOwner) + ".onPause() -> cleanMenus(" + MacMenu.this.hashCode() + ")");
                cleanMenus();
                Logger.i("lifecycleOwner" + AnyExtKt.classNameQ(lifecycleOwner) + ".onPause() -> Unsubscribing(" + MacMenu.this.hashCode() + ")");
                lifecycleOwner.getLifecycle().removeObserver(this);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                Logger.i("lifecycleOwner" + AnyExtKt.classNameQ(lifecycleOwner) + ".onDestroy() -> Unsubscribing(" + MacMenu.this.hashCode() + ")");
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * The attached check makes this a no-op when finishInit never ran or the view is already
     * removed, so it may be called repeatedly.
     */
    public void cleanMenus() {
        WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager != null && isAttachedToWindow()) {
            mWindowManager.removeView(this);
        }
    }

    public interface OnClickListener {
        void onClick(View pv, int x, int y);
    }

    /**
     * Adds an item whose click waits for the hide animation, because runImmediately is false here.
     */
    public final void addItem(Context context, int iconId, int drawableId, OnClickListener listener) {
        addItem(context, iconId, drawableId, listener, false);
    }

    public abstract void addItem(Context context, int iconId, int drawableId, OnClickListener listener, boolean runImmediately);

    protected abstract void Hide(Runnable onAnimationStop);

    public abstract void QuickHide();

    /**
     * Plays the click sound; subclasses call this first and then toggle visibility.
     */
    public void ShowOrHide() {
        mSoundManager.playSound();
    }

    /**
     * Adds this view as its own window, placed at mParentRect's top-left with the same size. The
     * window is not focusable, so key focus stays with the window below it. The view starts
     * INVISIBLE, and showing it is left to the subclass. Must run only once, which mIsInitFinished
     * records.
     */
    protected void finishInit() {
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.LEFT | Gravity.TOP;

        windowParams.x = mParentRect.left;
        windowParams.y = mParentRect.top;

        windowParams.width = mParentRect.width();
        windowParams.height = mParentRect.height();

        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = 0;
        if (AndroidInfoKt.isKitkatOrLater()) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).addView(this, windowParams);
        setVisibility(INVISIBLE);
        mIsInitFinished = true;
    }

    /**
     * On a finger lift, the event (in this view's coordinates) goes to each item's onTouchEvent in
     * order, and the first item that claims it ends the loop with true. A lift that no item claims
     * hides the menu with no callback. Every other action, and every unclaimed lift, returns
     * false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (MenuItem item : mMenu) {
                if (item.onTouchEvent(event)) {
                    return true;
                }
            }
            Hide(null);
        }
        return false;
    }
}
