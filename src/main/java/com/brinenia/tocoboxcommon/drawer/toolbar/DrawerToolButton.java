/*
 * A square toolbar button showing a tool icon layered over a shared background, with an optional
 * tinted colour layer and a checked state. Its DrawerToolButtonInfo decides how a click changes
 * that state: RADIO always checks, CHECK toggles, and other types leave it unchanged. Each state
 * change is reported to the owning combo group, which may uncheck other buttons, and then to the
 * IOnToolSelectedListener set on the button. The checked flag is exposed as android state_checked
 * so that state-list drawables can react to it.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinenia.core.android.debugtools.AndroidInfoKt;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.BrineniaCommonPrefs;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

import java.lang.ref.WeakReference;

public class DrawerToolButton extends AppCompatTextView {
    public DrawerToolButtonInfo mInfo;
    private static final String LOG_TAG = "DrawerToolButton";
    /**
     * Weak, and null until setDrawerToolbarComboGroup is called; until then setChecked only
     * updates this button.
     */
    private WeakReference<IDrawerToolbarComboGroup> mGroup;
    /**
     * Loaded once when the class loads; each button's background layer gets its own copy.
     */
    private static final Drawable sButtonBackground = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_button_background());

    public DrawerToolButton(ADrawerToolbar toolbar, DrawerToolButtonInfo info, int color) {
        super(toolbar.getContext());
        init(toolbar, info, color);
    }

    /**
     * For the mode tool, the initial check mirrors the saved rect mode: the button is checked for
     * any mode other than ROUND. The group is not notified because none is attached yet.
     */
    protected void init(ADrawerToolbar toolbar, DrawerToolButtonInfo info, int color) {
        mInfo = info;
        setColor(color);
        if (mInfo.mTool == DrawCanvas.Tool.mode) {
            DrawCanvas.RectMode mode = BrineniaCommonPrefs.getInstance().getRectMode();
            boolean isNotRoundMode = (mode != DrawCanvas.RectMode.ROUND);
            setChecked(isNotRoundMode, false);
        }
    }

    public void setDrawerToolbarComboGroup(IDrawerToolbarComboGroup group) {
        mGroup = new WeakReference<IDrawerToolbarComboGroup>(group);
    }

    /**
     * The listener receives the state after the click. For BUTTON, ACTION_NOW and GROUP types that
     * state is whatever it was before.
     */
    public void setOnToolSelectedListener(final IOnToolSelectedListener listener) {
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mInfo.mButtonType == DrawerToolButtonInfo.ButtonType.RADIO) {
                    setChecked(true, true);
                } else if (mInfo.mButtonType == DrawerToolButtonInfo.ButtonType.CHECK) {
                    setChecked(!isChecked(), true);
                }
                listener.OnToolSelected(mInfo, isChecked());
            }
        });
    }

    /**
     * Rebuilds the whole background on each call. When a colour resource is set, the icon drawable
     * must be a LayerDrawable with the colour-layer id, and that layer is replaced by a bitmap
     * tinted with color.
     */
    public void setColor(int color) {
        Drawable button = ResourceUtilsKt.getDrawableResId(mInfo.mDrawableResId);
        if (mInfo.mColorDrawableResId != -1) {
            Bitmap colorBitmap = ImageUtils.getColoredBitmap(mInfo.mColorDrawableResId, color);
            LayerDrawable ld = (LayerDrawable) button;
            ld.setDrawableByLayerId(TheApp.getResourceManager().get_id_color_layer(), new BitmapDrawable(getContext().getResources(), colorBitmap));
        }

        // A copy of the shared background is drawn first, with the icon on top.
        LayerDrawable toolLayer = new LayerDrawable(new Drawable[]{sButtonBackground.getConstantState().newDrawable().mutate(), button});

        // Calls setBackground on Jelly Bean or later and the older setBackgroundDrawable
        // otherwise.
        if (AndroidInfoKt.isJellyBeanOrLater()) {
            setBackground(toolLayer);
        } else {
            setBackgroundDrawable(toolLayer);
        }
    }

    private static final int ACTIONBARBOTTOM_BUTTON_HEIGHT = 164;

    private static final int ACTIONBARBOTTOM_BUTTON_WIDTH = 164;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        {
            float minimumMargin = getContext().getResources().getDimension(TheApp.getResourceManager().get_dimen_drawer_actionbar_button_width());
            int numToolbars = 8;
            int desiredWidth = (int) ((DinamicDimensions.getDisplayMinWidth() - getContext().getResources().getDimension(R.dimen.border_margin) * 2.0f) / numToolbars);

            int measuredHeight = getMeasuredHeight();

            int measuredW = desiredWidth;
            int measuredH = measuredW * ACTIONBARBOTTOM_BUTTON_HEIGHT / ACTIONBARBOTTOM_BUTTON_WIDTH;


            setMeasuredDimension(measuredW, measuredH);
        }
    }

    /**
     * Stores the flag before notifying the group so that updateComboChecked reads the new state.
     * refreshDrawableState then rebuilds the drawable state through onCreateDrawableState.
     */
    protected void setChecked(boolean checked, boolean checkGroup) {
        mIsChecked = checked;
        if (mGroup != null && mGroup.get() != null) {
            mGroup.get().updateComboChecked(this, checkGroup);
        }
        refreshDrawableState();
    }

    public boolean mIsChecked = false;

    public boolean isChecked() {
        return mIsChecked;
    }

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that state_checked can be merged in.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
