/*
 * Abstract source of app-specific values that shared UI code reads instead of referring to one
 * app's resources. Subclasses return int values for colors, drawables, layouts, view ids and a
 * dimension, plus feature flags, drawing-tool defaults, font names, toolbar button sets and avatar
 * objects. Only two methods have a body, the help-layer typeface and the default avatar rectangle
 * mode, and a subclass may override either one.
 */
package com.brinenia.tocoboxcommon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo;
import com.brinenia.tocoboxcommon.utils.FontManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A subclass must implement every abstract getter before the shared code can use it; there is no
 * partial default.
 */
public abstract class IResourceManager {
    /**
     * The color getters return plain ints, and each implementation decides what value each one
     * holds.
     */
    public abstract int get_color_brinenia_light_blue();

    public abstract int get_color_brinenia_green();

    public abstract int get_color_brinenia_red();

    public abstract int get_color_brinenia_orange();

    public abstract int get_color_brinenia_link();

    public abstract int get_color_brinenia_light_gray();

    public abstract int get_color_brinenia_white();

    public abstract int get_color_brinenia_blue();

    /**
     * The drawable getters follow the same pattern, each returning an int that the subclass picks.
     */
    public abstract int get_drawable_empty_avatar_rect_round();

    public abstract int get_drawable_empty_avatar_rect_square();

    public abstract int get_drawable_button_background();

    public abstract int get_drawable_launcher_icon();

    public abstract int get_drawable_audio_recorder_background();
    
    public abstract int get_drawable_avatar_rect_to();

    public abstract int get_drawable_avatar_rect_from();

    public abstract int get_drawable_avatar_rect_admin();

    public abstract int get_drawable_avatar_rect();

    public abstract int get_drawable_image_loading();

    public abstract int get_drawable_avatar_loading();

    public abstract int get_drawable_drawer_background();

    public abstract int get_layout_filter_item();

    public abstract int get_drawer_background_color();

    public abstract int get_layout_load_more_footer();

    /**
     * The view id getters let shared code find views inside layouts that the subclass supplies.
     */
    public abstract int get_id_btnCancel();

    public abstract int get_id_progressBar();

    public abstract int get_id_rootview();

    public abstract int get_id_text();

    public abstract int get_id_img();

    public abstract int get_id_empty();

    public abstract int get_id_paidMarker();

    public abstract int get_id_swipeRefreshLayout();
    public abstract int get_id_separator();

    public abstract int get_id_color_layer();

    public abstract int get_dimen_drawer_actionbar_button_width();

    /**
     * The layout getters and their underscore-suffixed companions come in groups that share a
     * common prefix.
     */
    public abstract int getActivityDrawerClipArtLayout();

    public abstract int getActivityAvatarClipArtLayout();

    public abstract int getActivityAvatarClipArtLayout_gvAvatars();

    public abstract int getActivityInputTextLayout();

    public abstract int getActivityInputTextLayout_text();

    public abstract int getActivityInputTextLayout_btnDone();

    public abstract int getActivityColorSelectLayout();

    public abstract int getActivityColorSelectLayout_color_picker();

    public abstract int getActivityColorSelectLayout_btnSelect();

    public abstract int getActivityColorSelectLayout_seek_bar();

    public abstract int getActivityColorSelectLayout_seek_bar_color();

    public abstract int getActivitySimplifiedColorSelectLayout();

    public abstract int getActivitySimplifiedColorSelectLayout_gvColors();

    public abstract int getHeaderLayout();

    public abstract int getHeaderLayout_headerImageLeft();

    public abstract int getHeaderLayout_headerImageRight();

    public abstract int getHeaderLayout_headerTitle();

    public abstract int getHeaderLayout_headerButtonLeft();

    public abstract int getHeaderLayout_headerButtonRight();

    public abstract int getSideSwipeLayout();

    public abstract int getSideSwipeLayout_img_left();

    public abstract int getSideSwipeLayout_img_right();

    public abstract int getSideSwipeLayout_drawable_left();

    public abstract int getSideSwipeLayout_drawable_left_ok();

    public abstract int getSideSwipeLayout_drawable_right();

    public abstract int getSideSwipeLayout_drawable_right_ok();

    public abstract int getSideSwipeLayout_animation_layout();

    public abstract String getMarketPackageName();

    /**
     * The boolean getters switch behavior per app; shared code reads them each time instead of
     * storing them.
     */
    public abstract boolean isAvatarCircleEnabled();

    public abstract boolean isGooglePlayRequire();

    /**
     * The paid filters and paid resources come back as two separate arrays, and nothing here ties
     * their lengths together.
     */
    public abstract String[] getDrawersPaidFilters();

    public abstract int[] getDrawersPaidResources();

    public abstract boolean isShakeUndoEnabled();

    public abstract boolean isLockOrientationInPhones();

    public abstract float getDrawerStartColorX();

    public abstract float getDrawerStartColorY();

    public abstract int getDrawerStartColor();

    public abstract int getDefaultAvatarResId();

    /**
     * This overload declares JSONException, so callers must handle it, while the String overload
     * below declares no checked exception.
     */
    public abstract Avatar createAvatar(JSONObject fromPresenceJson, Login login) throws JSONException;

    public abstract Avatar createAvatar(String id);

    public abstract int getDefaultCategoryListItemBgColor();

    public abstract int getDrawerStartColorDarkness();

    public abstract int[] getDrawerColoredStamps();

    /**
     * Both lists hold boxed Integer pairs in an ArrayList.
     */
    public abstract ArrayList<Pair<Integer, Integer>> getDrawerTexturedColoredStamps();

    public abstract ArrayList<Pair<Integer, Integer>> getDrawerPartiallyColoredStamps();

    /**
     * This is the only getter here that takes a Context.
     */
    public abstract String getOpenFileTitle(Context context, String id);

    /**
     * The fonts are given as String values, while getHelpLayerFont below returns a ready Typeface.
     */
    public abstract String getFontRegular();

    public abstract String getFontThin();

    public abstract String getFontBold();

    /**
     * Delegates to the static FontManager.getFont, so a subclass that does not override this gets
     * whatever font FontManager currently returns.
     */
    public Typeface getHelpLayerFont(){
        return FontManager.getFont();
    }

    /**
     * Returns SQUARE unless a subclass overrides it for another shape.
     */
    public DrawCanvas.RectMode getDefaultAvatarRectMode() {
        return DrawCanvas.RectMode.SQUARE;
    }

    public abstract int getHelpLayerTextColor();

    public abstract int getHelpLayerTextShadowColor();

    /**
     * The advanced flag lets an implementation return a different set of toolbar buttons for the
     * same drawer.
     */
    public abstract DrawerToolButtonInfo[] getToolbarInfo(boolean advanced);
}
