/*
 * Base layout for one entry of a MacMenu. It holds the entry's icon and name resource ids, its
 * click listener and its run-immediately flag. It offers helpers that build the icon ImageView and
 * the rounded label, both sized from the parent menu's mMenuResources. The helpers return views
 * without adding them to this layout, so the caller decides placement. A resource id of -1 marks a
 * missing icon or name, and that view is set to GONE.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.ui.AntiAliasImageView;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

abstract class MenuItem extends LinearLayout {

    protected final MacMenu mParentMenu;
    private int mNameResId;
    private int mIconResId;
    protected MacMenu.OnClickListener mOnClick;
    protected boolean mRunImmediately;

    protected Paint debugPaint = new Paint();
    protected Paint debugPaintLines = new Paint();
    protected Paint debugPaintWhite = new Paint();

    /**
     * Set only by createTextView when a name id exists; otherwise it stays null.
     */
    private String title = null;

    protected MenuItem(Context context, MacMenu parentMenu, int iconResId,int nameResId, MacMenu.OnClickListener onClick, boolean runImmediately) {
        super(context,null);
        mParentMenu = parentMenu;
        mNameResId = nameResId;
        mIconResId = iconResId;
        mOnClick = onClick;
        mRunImmediately = runImmediately;
        // In mac-menu testing mode, the debug paints get a semi-transparent random color plus
        // black and white. setWillNotDraw(false) is needed because a LinearLayout skips onDraw by
        // default, so debug drawing would never run.
        if (DebugUtils.isTestingMacMenu()) {
            debugPaint.setColor(ImageUtils.getRandomColor());
            debugPaint.setAlpha(150);
            debugPaintLines.setColor(Color.BLACK);
            debugPaintWhite.setColor(Color.WHITE);
            setWillNotDraw(false);
        }
    }

    protected ImageView createImage(Context context){
        ImageView imageView = new AntiAliasImageView(context);
        // With -1 no image is set and the view is hidden, but it is still returned with layout
        // params.
        if (mIconResId != -1) {
            imageView.setImageResource(mIconResId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The icon is a square with the menu height on each side, e.g. 108x108 px when the display
        // minimum width is 1080. It gets horizontal margins of height/8, 13 px in that case.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mParentMenu.mMenuResources.getMenuHeight(), mParentMenu.mMenuResources.getMenuHeight());
        layoutParams.setMargins(mParentMenu.mMenuResources.getMargin(), 0, mParentMenu.mMenuResources.getMargin(),0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    protected TextView createTextView(Context context){
        RoundedTextView textView = new RoundedTextView(context);
        FontManager.fontToAllTextView(textView);

        // The label is twice the menu height wide (216 px for a 1080 px minimum width) and wraps
        // its text height. The text size is applied as raw pixels, so the value from
        // mMenuResources is used unscaled.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mParentMenu.mMenuResources.getMenuTextWidth()  ,LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mParentMenu.mMenuResources.getTextSize());
        if (mNameResId != -1) {
            title = context.getString(mNameResId);
            textView.setText(mNameResId);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The color id is resolved to a color here. setRoundColor must run before the first draw,
        // because RoundedTextView paints its background with that color in onDraw.
        textView.setRoundColor(ResourceUtilsKt.getColorResId(mParentMenu.mMenuResources.getTextBackgroundColorResId()));
        textView.setTextColor(mParentMenu.mMenuResources.getTextColor());
        textView.setGravity(Gravity.CENTER);
        return  textView;
    }

}
