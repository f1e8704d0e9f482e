/*
 * Gives AbstractAvatarChanger this app's drawable and string resource IDs for the gallery, camera,
 * drawer and clipart avatar menu entries. Avatar editing is routed to DrawerActivity. One static
 * instance is kept: create() replaces it, and getInstance() returns null until create() has run at
 * least once.
 */
package com.brinenia.tocomail.utils;

import android.view.View;

import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.AbstractAvatarChanger;
import com.brinenia.tocomail.drawer.DrawerActivity;
import com.brinenia.tocomailmain.R;

import java.io.File;

/**
 * for choosing and creating your own avatars
 */
public class AvatarChanger extends AbstractAvatarChanger {
    private static AvatarChanger mInstance;

    /**
     * Each call builds a new changer. Any previous instance is recycled before it is replaced, so
     * only the newest one is held.
     */
    public static AbstractAvatarChanger create() {
        if (mInstance != null) {
            mInstance.recycle();
        }
        mInstance = new AvatarChanger();
        return mInstance;
    }

    public static AbstractAvatarChanger getInstance() {
        return mInstance;
    }

    @Override
    protected void EditAvatar(BrineniaCommonActivity parent, View view, File currentAvatarFilePath) {
        // Delegates unchanged to DrawerActivity's static EditAvatar with the same parent, view and
        // file.
        DrawerActivity.EditAvatar(parent, view, currentAvatarFilePath);
    }

    @Override
    protected int getResId_menu_galery() {
        return R.drawable.menu_galery;
    }

    @Override
    protected int getStringResId_menu_avatar_edit_gallery() {
        return R.string.menu_galery;
    }

    @Override
    protected int getResId_menu_camera() {
        return R.drawable.menu_camera;
    }

    @Override
    protected int getStringResId_menu_avatar_edit_camera() {
        return R.string.menu_camera;
    }

    @Override
    protected int getResId_menu_drawer() {
        return R.drawable.menu_drawer;
    }

    @Override
    protected int getStringResId_menu_avatar_edit_drawer() {
        return R.string.menu_draw;
    }

    @Override
    protected int getResId_menu_clipart() {
        return R.drawable.menu_clipart;
    }

    @Override
    protected int getStringResId_menu_avatar_edit_clipart() {
        return R.string.menu_avatar_edit_clipart;
    }
}
