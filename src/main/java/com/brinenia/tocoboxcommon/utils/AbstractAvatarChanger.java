/*
 * Shows a popup menu of avatar sources (gallery, camera, a drawing editor, clip art) anchored to a
 * view, and turns the chosen source's activity result into a cropped bitmap saved to the avatar
 * file. EditAvatarUser converts a view position into menu coordinates and calls the positional
 * EditAvatar. That method builds the MacMenu once and toggles it on every later call. The gallery
 * and camera items start activities with this class's private request codes, so the host activity
 * must forward its results to onActivityResult, while the drawer item hands off to the subclass's
 * abstract EditAvatar. The avatarFile and currentPhotoFile fields carry state from the menu call
 * to the result callback.
 */
package com.brinenia.tocoboxcommon.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.attachments.AttachmentsHandlerUtilsKt;
import com.brinenia.tocoboxcommon.data.attachments.tools.IntentFactory;
import com.brinenia.tocoboxcommon.data.attachments.tools.MimeType;
import com.brinenia.tocoboxcommon.data.permissions.Permission;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity;
import com.brinenia.tocoboxcommon.drawer.DrawerLauncher;
import com.brinenia.tocoboxcommon.ui.ActivityClipArt;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenu;
import com.brinenia.tocoboxcommon.ui.macmenu.MacMenuFactory;

import java.io.File;

public abstract class AbstractAvatarChanger {

	/**
	 * Chooses the menu layout in EditAvatar. AutoByOrientation is resolved there to DoubleCircle
	 * in portrait and OneSide otherwise, and OneSide uses the default MacMenuFactory.create
	 * branch.
	 */
	public enum MenuType {
		DoubleCircle, OneSide, AutoByOrientation, FromCornerSign
	}

	/**
	 * Subclasses supply the icons and label strings for the four menu items; they are read only
	 * when the menu is first built.
	 */
	protected abstract int getResId_menu_galery();

	protected abstract int getResId_menu_camera();

	protected abstract int getResId_menu_drawer();

	protected abstract int getResId_menu_clipart();

	protected abstract int getStringResId_menu_avatar_edit_gallery();

	protected abstract int getStringResId_menu_avatar_edit_camera();

	protected abstract int getStringResId_menu_avatar_edit_drawer();

	protected abstract int getStringResId_menu_avatar_edit_clipart();

	/**
	 * Called by the drawer menu item with the avatar file from the latest EditAvatar call; the
	 * subclass decides how editing proceeds.
	 */
	protected abstract void EditAvatar(BrineniaCommonActivity mParentActivity, View parentView, File avatarFile);

	protected void recycle() {

	}

	/**
	 * Built on the first EditAvatar call and then reused. Later calls' position, type, activity
	 * and parentView therefore do not change the items or their listeners; they only toggle the
	 * menu.
	 */
	private MacMenu mSelectChangetoolMenu = null;
	private File avatarFile;

	/**
	 * Request codes matched in onActivityResult alongside the drawer and clip-art request ids, so
	 * the host activity must not reuse them for other requests.
	 */
	private static final int GALLERY_REQUEST_ID = 128;
	private static final int CAPTURE_REQUEST_ID = 127;

	/**
	 * Output file of the most recent camera intent; it is decoded and deleted when the
	 * CAPTURE_REQUEST_ID result arrives.
	 */
	private File currentPhotoFile = null;

	protected AbstractAvatarChanger() {

	}

	public void EditAvatarUser(BrineniaCommonActivity mParentActivity, LifecycleOwner lifecycleOwner, View view,
							   View disturbingView, File avatarFile, int avatarDimension, MenuType type,
							   SoundManager soundManager) {
		// point receives disturbingView's offset within view, and the menu is bounded by the whole
		// display size rather than by the parent view's size.
		int[] point = new int[2];
		BrineniaCommonActivity.getLocationInParent(disturbingView, view, point);

		int realWidth = DinamicDimensions.getCurrentDisplayWidth(mParentActivity);
		int realHeight = DinamicDimensions.getCurrentDisplayHeight(mParentActivity);
		Rect parentRect = new Rect(0, 0, realWidth, realHeight);

		Logger.e("getLocationInParent XY = " + point[0] + " " + point[1] + " rootRect = " + parentRect.toString());
		EditAvatar(mParentActivity, lifecycleOwner, disturbingView, point[0], point[1], parentRect, avatarFile,
				avatarDimension, type, soundManager);
	}

	public void EditAvatar(BrineniaCommonActivity mParentActivity, LifecycleOwner lifecycleOwner, View parentView, int x,
			int y, Rect parentRect, File avatarFile, int avatarDimension, MenuType type, SoundManager soundManager) {
		this.avatarFile = avatarFile;
		Logger.e("EditAvatar avatarFile = " + (avatarFile != null ? avatarFile.getAbsolutePath() : "null"));

		Logger.e("getLocationInParent parentRect = " + parentRect.toString());

		if (mSelectChangetoolMenu == null) {
			if (type == MenuType.AutoByOrientation) {
				Configuration configuration = mParentActivity.getResources().getConfiguration();
				if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
					type = MenuType.DoubleCircle;
				} else {
					type = MenuType.OneSide;
				}
			}

			if (type == MenuType.DoubleCircle) {
				// DoubleCircle is centred on parentView: a 100x60 view at (40, 20) gives the
				// centre (90, 50).
				mSelectChangetoolMenu = MacMenuFactory.createDoubleCircle(mParentActivity, lifecycleOwner, parentView,
						x + parentView.getWidth() / 2, y + parentView.getHeight() / 2, parentRect, soundManager);
			} else if (type == MenuType.FromCornerSign) {
				// FromCornerSign anchors at seven eighths of the width and height, near the
				// lower-right corner: an 80x80 view at (0, 0) gives (70, 70).
				mSelectChangetoolMenu = MacMenuFactory.createFromCornerSign(mParentActivity, lifecycleOwner,
						parentView, x + 7 * parentView.getWidth() / 8, y + 7 * parentView.getHeight() / 8, parentRect,
						avatarDimension, soundManager);
			} else {
				mSelectChangetoolMenu = MacMenuFactory.create(mParentActivity, lifecycleOwner, parentView, x, y,
						parentRect, avatarDimension, soundManager);
			}

			// The WRITE_DISK permission is requested first, and the picker starts only when it is
			// granted and the factory returns an intent; a denial does nothing.
			mSelectChangetoolMenu.addItem(mParentActivity, getResId_menu_galery(),
					getStringResId_menu_avatar_edit_gallery(), (x1, x2, y2) -> mParentActivity.requestPermissionsIfNeed(
							Permission.WRITE_DISK, granted -> {
								if (granted) {
									Intent i =
											IntentFactory.create().createPickFileFromGalleryIntent(mParentActivity, MimeType.anyImage);
									if (i != null) {
										mParentActivity.startActivityForResult(i, GALLERY_REQUEST_ID);
									}
								}
							}));

			// Added only on devices with camera hardware. WRITE_DISK and then CAMERA are requested
			// in that order, and the factory's output file is recorded before launch so the result
			// handler knows what to decode.
			if (TheApp.checkCameraHardware(mParentActivity)) {
				mSelectChangetoolMenu
						.addItem(mParentActivity, getResId_menu_camera(), getStringResId_menu_avatar_edit_camera(),
								(x1, x2, y2) -> mParentActivity.requestPermissionsIfNeed(Permission.WRITE_DISK,
										granted -> {
											if (granted) {
												mParentActivity.requestPermissionsIfNeed(Permission.CAMERA,
														granted1 -> {
															if (granted1) {
																IntentFactory intentFactory = IntentFactory.create();
																Intent i = intentFactory.createCameraCaptureIntent(
																		mParentActivity, null);
																if (i != null) {
																	currentPhotoFile = intentFactory.getOutputFile();
																	mParentActivity.startActivityForResult(i,
																			CAPTURE_REQUEST_ID);
																}
															}
														});
											}
										}));
			}

			// Reads this.avatarFile at click time instead of the captured argument, so it follows
			// the file set by the latest EditAvatar call.
			mSelectChangetoolMenu.addItem(mParentActivity, getResId_menu_drawer(),
					getStringResId_menu_avatar_edit_drawer(),
					(view1, x1, y1) -> EditAvatar(mParentActivity, parentView, this.avatarFile));

			mSelectChangetoolMenu.addItem(mParentActivity, getResId_menu_clipart(),
					getStringResId_menu_avatar_edit_clipart(),
					(view1, x1, y1) -> ActivityClipArt.ShowAvatarClipart(mParentActivity));

		}
		// Toggles visibility, so calling this while the menu is open hides it.
		mSelectChangetoolMenu.ShowOrHide();
	}

	public boolean onActivityResult(BrineniaCommonActivity brineniaCommonActivity, int requestCode, int resultCode, Intent data) {
		{
			// A successful drawer result needs no work here and is only reported as handled.
			if (requestCode == DrawerAbstractActivity.DrawerActivity_REQUEST_ID && resultCode == Activity.RESULT_OK) {
				return true;
			} else if (requestCode == ActivityClipArt.ActivityAvatarClipArt_Avatar_REQUEST_ID && resultCode == Activity.RESULT_OK) {
				// With no file set by EditAvatar, the drawer's result file is used, which is the
				// same default that getAvatarFile returns.
				if (avatarFile == null) {
					avatarFile = DrawerLauncher.getResultFile(brineniaCommonActivity);
				}
				// The clip-art screen returns a drawable resource id, and -1 marks a missing
				// extra.
				int resId = data.getIntExtra("clipart_avatar_resource_id", -1);
				if (resId == -1) {
					return false;
				}
				Bitmap b =
						BitmapFactory.decodeResource(TheApp.getStaticApplicationContext().getResources(), resId);
				if (ImageUtilsKt.saveBitmapToFile(b, avatarFile) == null) {
					return false;
				}
				return true;
			} else if (requestCode == GALLERY_REQUEST_ID && resultCode == Activity.RESULT_OK) {
				Bitmap b;
				boolean success = false;

				// Decodes the picked URI within the avatar width and attachment height, then
				// crop-scales it to the avatar width and height.
				b = AttachmentsHandlerUtilsKt.decodeExternalUri(brineniaCommonActivity, DinamicDimensions.AVATAR_STANDARD_WIDTH,
						DinamicDimensions.ATTACHMENT_STANDARD_HEIGHT, data.getData());

				if (b != null) {
					if (avatarFile == null) {
						avatarFile = DrawerLauncher.getResultFile(brineniaCommonActivity);
					}
					{
						Bitmap scaledB =
								ImageUtils.scaleBitmapCrop(b, DinamicDimensions.AVATAR_STANDARD_WIDTH,
										DinamicDimensions.AVATAR_STANDARD_HEIGHT);

						// scaleBitmapCrop may return its input. The source is recycled only when a
						// new bitmap was produced; otherwise the bitmap about to be saved would be
						// freed.
						if (scaledB != b) {
							b.recycle();
						}
						b = scaledB;
					}

					if (ImageUtilsKt.saveBitmapToFile(b, avatarFile) == null) {
						success = false;
					} else {
						success = true;
					}

				}

				return success;
			} else if (requestCode == CAPTURE_REQUEST_ID && resultCode == Activity.RESULT_OK) {
				Bitmap b;
				// The temporary photo is deleted right after decoding, whether or not decoding
				// succeeded.
				b = ImageUtils.decodeSampledBitmapFromFile(currentPhotoFile,
						DinamicDimensions.AVATAR_STANDARD_WIDTH, DinamicDimensions.AVATAR_STANDARD_HEIGHT);
				try {
					currentPhotoFile.delete();
				} catch (Exception e) {
					Logger.e(new RuntimeException("Exception on attempt to delete file " + currentPhotoFile, e));
				}

				if (b != null) {
					if (avatarFile == null) {
						// With no avatar file set, the photo's own path becomes the target, so the
						// deleted temporary file is written again with the cropped image.
						avatarFile = currentPhotoFile;
					}
					{
						Bitmap scaledB =
								ImageUtils.scaleBitmapCrop(b, DinamicDimensions.AVATAR_STANDARD_WIDTH, DinamicDimensions.AVATAR_STANDARD_HEIGHT);

						if (scaledB != b) {
							b.recycle();
						}
						b = scaledB;
					}

					if (ImageUtilsKt.saveBitmapToFile(b, avatarFile) == null) {
						return false;
					} else {
						return true;
					}
				}
			}
		}
		// Reached for unmatched request codes, non-OK results, and camera results whose bitmap
		// failed to decode.
		return false;
	}

	/**
	 * Falls back to the drawer result file until EditAvatar or a handled result has set a file.
	 */
	public File getAvatarFile(Context context) {
		return (avatarFile == null) ? DrawerLauncher.getResultFile(context) : avatarFile;
	}

}
