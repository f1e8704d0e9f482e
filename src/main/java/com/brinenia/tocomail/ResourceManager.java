/*
 * Implements the IResourceManagerMain contract for this app. It supplies view ids, layouts,
 * drawables, font names, feature flags, avatar construction and subscription SKU lists. Only the
 * SKU getters read state: on every call they ask the injected SubscribeStoreTypeProvider for the
 * current store type. They return the Google arrays for SubscribeStoreType.Google and the Amazon
 * arrays for any other value, including Auto. Most remaining getters return fixed R references or
 * literals, so shared code can reach this app's resources without referring to its R class.
 */
package com.brinenia.tocomail;

import android.content.Context;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.data.fields.Login;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.data.model.IContactExtKt;
import com.brinenia.tocomail.data.avatar.AvatarImpl;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceManager extends IResourceManagerMain {

    /**
     * Queried on each SKU call, so a change in store type takes effect without creating a new
     * ResourceManager.
     */
    private final SubscribeStoreTypeProvider storeTypeProvider;

    @Inject
    public ResourceManager(SubscribeStoreTypeProvider storeTypeProvider) {
        this.storeTypeProvider = storeTypeProvider;
    }

    @Override
    public String getOpenFileTitle(Context context, String fileName) {
        // fileName is substituted into the open_file format string, resolved with the caller's
        // context.
        return context.getString(R.string.open_file, fileName);
    }

    @Override
    public Avatar createAvatar(String value) {
        // A null value maps to the avatar of IContactExtKt.emptyContact instead of an AvatarImpl
        // built from null.
        if (value == null) return IContactExtKt.emptyContact.getAvatar();
        else return new AvatarImpl(value);
    }

    @Override
    public Avatar createAvatar(JSONObject src, Login user) throws JSONException {
        // Parsing is left to AvatarImpl; a JSONException from it propagates to the caller.
        return AvatarImpl.loadFromJSONObject(src, user);
    }

    @Override
    public String[] getSubscribe_SKU_month_GOOGLE() {
        // Each call returns a new array, so a caller that changes it does not affect later calls.
        // Google has two monthly SKUs, while Amazon has three.
        return new String[]{"none_trial_month","premiumonly_monthly"};
    }

    @Override
    public String[] getSubscribe_SKU_year_GOOGLE() {
        return new String[]{"none_trial_year","premiumonly_yearly"};
    }

    @Override
    public String[] getSubscribe_SKU_month_AMAZON() {
        // The order of the three Amazon SKUs is kept as written.
        return new String[]{"com.brinenia.tocomail.notrial.monthly", "com.brinenia.tocomail.full.monthly", "com.brinenia.tocomail.premium.monthly"};
    }

    @Override
    public String[] getSubscribe_SKU_year_AMAZON() {
        return new String[]{"com.brinenia.tocomail.notrial.yearly", "com.brinenia.tocomail.full.yearly", "com.brinenia.tocomail.premium.yearly"};
    }

    @Override
    public String[] getSubscribe_SKU_month() {
        final var storeType = storeTypeProvider.getStoreType();
        // Any store type other than Google selects the Amazon list; for example, getStoreType()
        // returning Auto yields the three Amazon monthly SKUs.
        return storeType == SubscribeStoreType.Google ? getSubscribe_SKU_month_GOOGLE() : getSubscribe_SKU_month_AMAZON();
    }

    @Override
    public String[] getSubscribe_SKU_year() {
        final var storeType = storeTypeProvider.getStoreType();
        // Follows the same rule as the monthly list: only SubscribeStoreType.Google selects the
        // Google yearly SKUs.
        return storeType == SubscribeStoreType.Google ? getSubscribe_SKU_year_GOOGLE() : getSubscribe_SKU_year_AMAZON();
    }

    @Override
    public String get_YANDEX_PUBLIC_KEY() {
        // Returns null, so callers that use this key must handle its absence.
        return null;
    }

    @Override
    public boolean isContactPickerVisible() {
        return true;
    }

    @Override
    public boolean isPushEnabled() {
        return true;
    }

    @Override
    public boolean isGooglePlayRequire() {
        return true;
    }

    @Override
    public boolean isLockOrientationInPhones() {
        return true;
    }

    @Override
    public int getDefaultCategoryListItemBgColor() {
        // The colour is resolved through ResourceUtilsKt on every call rather than cached here.
        return ResourceUtilsKt.getColorResId(R.color.brinenia_blue);
    }

    @Override
    public String getFontRegular() {
        // getFontThin returns this same family name, so only the bold getter names a different
        // font.
        return "CenturyGothic";
    }

    @Override
    public String getFontBold() {
        return "CenturyGothic-Bold";
    }

    @Override
    public String getFontThin() {
        return "CenturyGothic";
    }

    @Override
    public String getMarketPackageName() {
        // BrineniaApp.gotoGooglePlay matches this as a prefix of lowercased package names when
        // choosing which app opens the store page.
        return "com.android.vending";
    }

    /**
     * Most get_id_ getters from here on return the R.id of the same name in this app's layouts.
     */
    @Override
    public int get_id_sidePlaceHolder() {
        return R.id.sidePlaceHolder;
    }

    @Override
    public int get_id_listswitcher() {
        return 0;
    }

    @Override
    public int get_id_listContacts() {
        return R.id.listContacts;
    }

    @Override
    public int get_id_listHeader() {
        return R.id.listHeader;
    }

    @Override
    public int get_id_empty() {
        return R.id.empty;
    }

    @Override
    public int get_id_swipeRefreshLayout() {
        return R.id.swipeRefreshLayout;
    }

    @Override
    public int get_id_listSpam() {
        return R.id.listSpam;
    }

    @Override
    public int get_id_listQuarantine() {
        return R.id.listQuarantine;
    }

    @Override
    public int get_id_listRejected() {
        return R.id.listRejected;
    }

    @Override
    public int get_id_listDeleted() {
        return R.id.listDeleted;
    }

    @Override
    public int get_id_pager() {
        return R.id.pager;
    }

    @Override
    public int get_id_action_bar_children() {
        return R.id.action_bar_children;
    }

    @Override
    public int get_id_action_bar_scroll() {
        return R.id.action_bar_scroll;
    }

    @Override
    public int get_id_date() {
        return R.id.date;
    }

    @Override
    public int get_id_layoutSignature() {
        return R.id.layoutSignature;
    }

    @Override
    public int get_id_txtSignatureName() {
        return R.id.txtSignatureName;
    }

    @Override
    public int get_id_txtSignature() {
        return R.id.txtSignature;
    }

    @Override
    public int get_id_txtSoundsName() {
        return R.id.txtSoundsName;
    }

    @Override
    public int get_id_chkSignature() {
        return R.id.chkSignature;
    }

    @Override
    public int get_id_chkSounds() {
        return R.id.chkSounds;
    }

    @Override
    public int get_id_txtPasswordProtect() {
        return R.id.txtPasswordProtect;
    }

    @Override
    public int get_id_chkPasswordProtect() {
        return R.id.chkPasswordProtect;
    }

    @Override
    public int get_id_btnShare() {
        return R.id.btnShare;
    }

    @Override
    public int get_id_btnChangePassword() {
        return R.id.btnChangePassword;
    }

    @Override
    public int get_id_layoutChangePassword() {
        return R.id.layoutChangePassword;
    }

    @Override
    public int get_id_btnChangePasswordMargin() {
        return R.id.btnChangePasswordMargin;
    }

    @Override
    public int get_id_btnFeedback() {
        return R.id.btnFeedback;
    }

    @Override
    public int get_id_btnPasswordProtectInfo() {
        return R.id.btnPasswordProtectInfo;
    }

    @Override
    public int get_id_btnDeleteFamily() {
        return R.id.btnDeleteFamily;
    }

    @Override
    public int get_id_btnInviteParent() {
        return R.id.btnInviteParent;
    }

    @Override
    public int get_id_btnInviteFriends() {
        return R.id.btnInviteFriends;
    }

    @Override
    public int get_id_btnTerms() {
        return R.id.btnTerms;
    }

    @Override
    public int get_id_btnHelp() {
        return R.id.btnHelp;
    }

    @Override
    public int get_id_btnPrivacy() {
        return R.id.btnPrivacy;
    }

    @Override
    public int get_id_btnLogout() {
        return R.id.btnLogout;
    }

    @Override
    public int get_id_btnAbout() {
        return -1;
    }

    @Override
    public int get_id_twUserEmail() {
        return R.id.twUserEmail;
    }

    @Override
    public int get_id_imgAvatar() {
        return R.id.imgAvatar;
    }

    @Override
    public int get_id_twUserName() {
        return R.id.twUserName;
    }

    @Override
    public int get_id_btnChangeEmail() {
        return R.id.btnChangeEmail;
    }

    @Override
    public int get_id_btnNotifications() {
        return R.id.btnNotifications;
    }

    @Override
    public int get_id_btnTotalLogout() {
        return R.id.btnTotalLogout;
    }

    /**
     * The layout getters return the matching R.layout, which shared screens inflate.
     */
    @Override
    public int get_layout_user_fragment_profile() {
        return R.layout.user_fragment_profile;
    }

    @Override
    public int get_layout_admin_tab_spam() {
        return R.layout.admin_tab_spam;
    }

    @Override
    public int get_layout_admin_tab_quarantine() {
        return R.layout.admin_tab_quarantine;
    }

    @Override
    public int get_layout_admin_tab_rejected() {
        return R.layout.admin_tab_rejected;
    }

    @Override
    public int get_layout_admin_tab_myaccount() {
        return R.layout.admin_tab_myaccount;
    }

    @Override
    public int get_layout_admin_tab_children() {
        return R.layout.admin_tab_children;
    }

    @Override
    public int get_layout_admin_tab_deleted() {
        return R.layout.admin_tab_deleted;
    }

    /**
     * The launcher icon comes from the mipmap folder, unlike the other images, which are
     * drawables.
     */
    @Override
    public int get_drawable_launcher_icon() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int get_drawable_empty_avatar_rect_round() {
        return R.drawable.empty_avatar_rect_round;
    }

    @Override
    public int get_drawable_empty_avatar_rect_square() {
        return R.drawable.empty_avatar_rect_square;
    }

    /**
     * These are ids inside the layout returned by getHeaderLayout.
     */
    @Override
    public int getHeaderLayout_headerButtonLeft() {
        return R.id.headerButtonLeft;
    }

    @Override
    public int getHeaderLayout_headerButtonRight() {
        return R.id.headerButtonRight;
    }

    @Override
    public int getHeaderLayout_headerImageLeft() {
        return R.id.headerImageLeft;
    }

    @Override
    public int getHeaderLayout_headerImageRight() {
        return R.id.headerImageRight;
    }

    @Override
    public int getHeaderLayout_headerTitle() {
        return R.id.headerTitle;
    }

    /**
     * These are ids inside activity_color_select, the layout returned by
     * getActivityColorSelectLayout.
     */
    @Override
    public int getActivityColorSelectLayout_btnSelect() {
        return R.id.btnSelect;
    }

    @Override
    public int getActivityColorSelectLayout_color_picker() {
        return R.id.color_picker;
    }

    @Override
    public int getActivityColorSelectLayout_seek_bar() {
        return R.id.seek_bar;
    }

    @Override
    public int getActivityColorSelectLayout_seek_bar_color() {
        return R.id.seek_bar_color;
    }

    @Override
    public int getActivitySimplifiedColorSelectLayout_gvColors() {
        return R.id.gvColors;
    }

    @Override
    public int getActivityInputTextLayout_btnDone() {
        return R.id.btnDone;
    }

    @Override
    public int getActivityInputTextLayout_text() {
        return R.id.text;
    }

    @Override
    public int getActivityAvatarClipArtLayout_gvAvatars() {
        return R.id.gvAvatars;
    }

    /**
     * These are ids inside side_swipe_item, the layout returned by getSideSwipeLayout.
     */
    @Override
    public int getSideSwipeLayout_img_left() {
        return R.id.img_left;
    }

    @Override
    public int getSideSwipeLayout_img_right() {
        return R.id.img_right;
    }

    /**
     * Left swipes use the archive image and right swipes use the trash image; the _ok getters
     * below return the w_move_archive_green and w_move_trash_red resources instead.
     */
    @Override
    public int getSideSwipeLayout_drawable_left() {
        return R.drawable.w_move_archive;
    }

    @Override
    public int getSideSwipeLayout_drawable_right() {
        return R.drawable.w_move_trash;
    }

    @Override
    public int getSideSwipeLayout_drawable_left_ok() {
        return R.drawable.w_move_archive_green;
    }

    @Override
    public int getSideSwipeLayout_drawable_right_ok() {
        return R.drawable.w_move_trash_red;
    }

    @Override
    public int getSideSwipeLayout_animation_layout() {
        return R.id.animation_layout;
    }

    /**
     * Returns the layout resources for the shared screens whose view ids are given above.
     */
    @Override
    public int getHeaderLayout() {
        return R.layout.header_view;
    }

    @Override
    public int getSideSwipeLayout() {
        return R.layout.side_swipe_item;
    }

    @Override
    public int getActivityAvatarClipArtLayout() {
        return R.layout.activity_avatar_clip_art;
    }

    @Override
    public int getActivityColorSelectLayout() {
        return R.layout.activity_color_select;
    }

    @Override
    public int getActivityDrawerClipArtLayout() {
        return R.layout.activity_drawer_clip_art;
    }

    @Override
    public int getActivityInputTextLayout() {
        return R.layout.activity_text_input;
    }

    @Override
    public int getActivitySimplifiedColorSelectLayout() {
        return R.layout.activity_simplified_color_select;
    }

}
