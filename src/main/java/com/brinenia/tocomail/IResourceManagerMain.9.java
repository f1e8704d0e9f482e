package com.brinenia.tocomail;

import android.graphics.Color;
import android.graphics.Typeface;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;
import com.brinenia.tocoboxcommon.utils.FontManager;

/**
 * Resource ids that every subclass shares are fixed here from the tocomailmain R class. The
 * abstract getters leave layouts, view ids, SKUs and feature switches to each subclass.
 */
public abstract class IResourceManagerMain extends IResourceManager {
    @Override
    public int get_drawable_audio_recorder_background() {
        return com.brinenia.tocomailmain.R.drawable.audio_recorder_background;
    }

    @Override
    public int getHelpLayerTextColor() {
        // This is an ARGB value, not a resource id. Color.rgb sets alpha to 255, so this packs to
        // 0xFF007BFF and is used without resolving through Resources.
        return Color.rgb(0, 123, 255);
    }

    @Override
    public Typeface getHelpLayerFont() {
        return FontManager.getFont();
    }

    @Override
    public int getHelpLayerTextShadowColor() {
        // This white shadow sits behind the blue help text. It is also a ready ARGB value rather
        // than a resource id.
        return Color.WHITE;
    }

    public abstract boolean isContactPickerVisible();

    @Override
    public int get_color_brinenia_blue() {
        // Like the other get_color_brinenia_* getters, this returns a color resource id that
        // callers must resolve before drawing. getHelpLayerTextColor is different because it
        // returns the color itself.
        return com.brinenia.tocomailmain.R.color.brinenia_blue;
    }

    @Override
    public int get_color_brinenia_light_blue() {
        return com.brinenia.tocomailmain.R.color.brinenia_light_blue;
    }

    @Override
    public int get_color_brinenia_light_gray() {
        return com.brinenia.tocomailmain.R.color.brinenia_light_gray;
    }

    /**
     * Despite the get_color naming, this returns the ARGB value itself (0xFFFFFFFF), not a
     * resource id.
     */
    @Override
    public int get_drawer_background_color() {
        return Color.WHITE;
    }

    @Override
    public int get_color_brinenia_white() {
        return com.brinenia.tocomailmain.R.color.brinenia_white;
    }

    @Override
    public int get_color_brinenia_green() {
        return com.brinenia.tocomailmain.R.color.brinenia_green;
    }

    @Override
    public int get_color_brinenia_orange() {
        return com.brinenia.tocomailmain.R.color.brinenia_orange;
    }

    @Override
    public int get_color_brinenia_red() {
        return com.brinenia.tocomailmain.R.color.brinenia_red;
    }

    @Override
    public int get_color_brinenia_link() {
        return com.brinenia.tocomailmain.R.color.brinenia_link;
    }

    // The empty avatar doubles as the placeholder while an avatar loads
    @Override
    public int get_drawable_avatar_loading() {
        return com.brinenia.tocomailmain.R.drawable.avatar_m_empty;
    }

    @Override
    public int get_drawable_image_loading() {
        return com.brinenia.tocomailmain.R.drawable.image_loading;
    }

    @Override
    public int get_id_separator() {
        return com.brinenia.tocomailmain.R.id.separator;
    }

    @Override
    public boolean isAvatarCircleEnabled() {
        return true;
    }

    public abstract boolean isPushEnabled();

    /**
     * Each SKU getter returns an array, so a subclass may list several SKUs for one period and
     * store.
     */
    public abstract String[] getSubscribe_SKU_month();

    public abstract String[] getSubscribe_SKU_year();

    public abstract String[] getSubscribe_SKU_month_GOOGLE();

    public abstract String[] getSubscribe_SKU_year_GOOGLE();

    public abstract String[] getSubscribe_SKU_month_AMAZON();

    public abstract String[] getSubscribe_SKU_year_AMAZON();

    public abstract String get_YANDEX_PUBLIC_KEY();

    public abstract int get_layout_user_fragment_profile();

    @Override
    public boolean isShakeUndoEnabled() {
        return false;
    }

    public abstract int get_id_pager();

    public abstract int get_id_btnTotalLogout();

    public abstract int get_id_twUserName();

    public abstract int get_id_twUserEmail();

    public abstract int get_id_btnChangeEmail();

    public abstract int get_id_btnChangePassword();

    public abstract int get_id_imgAvatar();

    public abstract int get_id_btnChangePasswordMargin();

    public abstract int get_id_txtPasswordProtect();

    public abstract int get_id_chkPasswordProtect();

    public abstract int get_id_layoutChangePassword();

    public abstract int get_id_btnInviteFriends();

    public abstract int get_id_btnShare();

    public abstract int get_id_btnFeedback();

    public abstract int get_id_btnNotifications();

    public abstract int get_id_txtSignatureName();

    public abstract int get_id_listswitcher();

    public abstract int get_id_chkSignature();

    public abstract int get_id_listHeader();

    public abstract int get_id_txtSignature();

    public abstract int get_id_listContacts();

    public abstract int get_id_btnLogout();

    @Override
    public int get_drawable_avatar_rect() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect;
    }

    @Override
    public int get_drawable_avatar_rect_from() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect_from;
    }

    @Override
    public int get_drawable_avatar_rect_to() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect_to;
    }

    @Override
    public int get_drawable_avatar_rect_admin() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect_admin;
    }

    @Override
    public DrawCanvas.RectMode getDefaultAvatarRectMode() {
        return DrawCanvas.RectMode.ROUND;
    }

    /**
     * This is the same drawable as get_drawable_avatar_loading, so a missing avatar and a loading
     * one look alike. Change both together to keep that.
     */
    @Override
    public int getDefaultAvatarResId() {
        return com.brinenia.tocomailmain.R.drawable.avatar_m_empty;
    }

    public abstract int get_layout_admin_tab_children();

    public abstract int get_id_listDeleted();

    public abstract int get_id_listRejected();

    public abstract int get_id_listSpam();

    public abstract int get_id_listQuarantine();

    public abstract int get_id_btnInviteParent();

    public abstract int get_id_txtSoundsName();

    public abstract int get_id_chkSounds();

    public abstract int get_id_layoutSignature();

    public abstract int get_id_sidePlaceHolder();

    public abstract int get_id_btnTerms();

    public abstract int get_id_btnPrivacy();

    public abstract int get_id_btnHelp();

    public abstract int get_id_date();

    public abstract int get_id_btnAbout();

    public abstract int get_id_btnDeleteFamily();

    public abstract int get_id_btnPasswordProtectInfo();

    public abstract int get_id_action_bar_children();

    public abstract int get_id_action_bar_scroll();

    public abstract int get_layout_admin_tab_deleted();

    public abstract int get_layout_admin_tab_rejected();

    public abstract int get_layout_admin_tab_spam();

    public abstract int get_layout_admin_tab_quarantine();

    public abstract int get_layout_admin_tab_myaccount();

    @Override
    public int get_layout_load_more_footer() {
        return com.brinenia.tocomailmain.R.layout.load_more_footer;
    }

    @Override
    public int get_id_progressBar() {
        return com.brinenia.tocomailmain.R.id.progressBar;
    }

    @Override
    public int getDrawerStartColor() {
        // This is an ARGB value (0xFF0000FF), not a resource id like the get_color_brinenia_*
        // getters.
        return Color.BLUE;
    }

    @Override
    public int getDrawerStartColorDarkness() {
        return 230;
    }

    @Override
    public float getDrawerStartColorX() {
        return 0.25f;
    }

    @Override
    public float getDrawerStartColorY() {
        return 0.875f;
    }

}
