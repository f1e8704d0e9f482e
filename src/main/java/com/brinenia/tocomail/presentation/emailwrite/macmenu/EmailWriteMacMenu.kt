/*
 * Builds the add-attachment popup menu, anchored at the centre of a clicked view. createAddMenu
 * asks createMenu for a MacMenu placed relative to the root view and bounded by the current
 * display size. It then adds items in a fixed order: audio and video only when their hardware
 * checks pass, drawing always, camera only when present, and gallery always. Each item passes the
 * menu's click view and coordinates on to the caller's lambda unchanged.
 */
package com.brinenia.tocomail.presentation.emailwrite.macmenu

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.brinenia.core.android.logging.Logger
import com.brinenia.core.android.sound.SoundManager
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenu
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenuFactory
import com.brinenia.tocoboxcommon.utils.DynamicDimensions
import com.brinenia.tocomail.BrineniaApp
import com.brinenia.tocomailmain.R

class EmailWriteMacMenu(
    private val context: AppCompatActivity?,
    private val lifecycleOwner: LifecycleOwner,
    private val dynamicDimensions: DynamicDimensions,
    private val soundManager: SoundManager
) {
    fun createAddMenu(
        rootView: View,
        clickedView: View,
        onAudioRecordClick: (View, Int, Int) -> Unit,
        onVideoCaptureClick: (View, Int, Int) -> Unit,
        onPictureCaptureClick: (View, Int, Int) -> Unit,
        onGalleryPickClick: (View, Int, Int) -> Unit,
        onPictureDrawClick: (View, Int, Int) -> Unit
    ): MacMenu? {
        // A null activity yields no menu, so callers must handle a null result.
        val ctx = context ?: return null
        val menu = createMenu(
            ctx,
            rootView,
            clickedView,
            9
        )
        // The hardware checks run each time a menu is built, so the items reflect the device at
        // that moment.
        if (BrineniaApp.checkMicrophoneHardware(ctx)) {
            // Only the audio item passes the extra true argument to addItem.
            menu.addItem(
                ctx,
                R.drawable.menu_audio,
                R.string.menu_audio,
                MacMenu.OnClickListener { v, x, y -> onAudioRecordClick(v, x, y) },
                true
            )
        }
        if (BrineniaApp.checkVideoCameraHardware(ctx)) {
            menu.addItem(
                ctx,
                R.drawable.menu_video,
                R.string.menu_video,
                MacMenu.OnClickListener { v, x, y -> onVideoCaptureClick(v, x, y) }
            )
        }
        menu.addItem(
            ctx,
            R.drawable.menu_drawer,
            R.string.menu_draw,
            MacMenu.OnClickListener { v, x, y -> onPictureDrawClick(v, x, y) }
        )
        if (BrineniaApp.checkCameraHardware(ctx)) {
            menu.addItem(
                ctx,
                R.drawable.menu_camera,
                R.string.menu_camera,
                MacMenu.OnClickListener { v, x, y -> onPictureCaptureClick(v, x, y) }
            )
        }
        menu.addItem(
            ctx,
            R.drawable.menu_galery,
            R.string.menu_galery,
            MacMenu.OnClickListener { v, x, y -> onGalleryPickClick(v, x, y) }
        )
        return menu
    }

    private fun createMenu(
        context: AppCompatActivity,
        rootView: View,
        clickedView: View,
        direction: Int
    ): MacMenu {
        // getLocationInParent fills xy with the clicked view's offset within rootView. Half of the
        // view's width and height are added so the menu anchors at its centre; for example, an
        // offset of (100, 40) on a 60x20 view gives (130, 50).
        val xy = IntArray(2)
        BrineniaCommonActivity.getLocationInParent(clickedView, rootView, xy)
        Logger.d("getLocationInParent XY=" + xy[0] + " " + xy[1])
        val x = xy[0] + clickedView.width / 2
        val y = xy[1] + clickedView.height / 2
        // The bounding Rect spans the whole current display, from (0, 0) to its width and height.
        val width = dynamicDimensions.currentDisplayWidth
        val height = dynamicDimensions.currentDisplayHeight
        return MacMenuFactory.create(
            context,
            lifecycleOwner,
            clickedView,
            x,
            y,
            Rect(0, 0, width, height),
            direction,
            soundManager
        )
    }
}
