/*
 * Static helpers that pick and create app storage directories, save and media-scan photos, and map
 * message ids to safe folder names for attachments.
 */
package com.brinenia.tocoboxcommon.localstore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.brinenia.core.android.data.fields.MsgId;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.data.attachments.tools.Filename;
import com.brinenia.tocoboxcommon.utils.ImageUtilsKt;

import java.io.File;

public class StoreUtils {
	protected final static boolean isExternal = true;


	/**
	 * Uses the external cache directory when external storage can be written to, otherwise
	 * internal cache; the subfolder is named after the enum constant and is created if needed.
	 */
	public static File getCacheDir(Context context, SubDirs subDir) {
		File cacheDir;

		if (StoreUtilsKtKt.isExternalStorageWritable(context)) {
			cacheDir = new File(context.getExternalCacheDir(), subDir.name());
		} else {
			cacheDir = new File(context.getCacheDir(), subDir.name());
		}

		cacheDir.mkdirs();

		return cacheDir;
	}


	public static File getDirFile(Context context, String dirName) {
		// A null context falls back to the application context.
		if (context == null) {
			context = TheApp.getStaticApplicationContext();
		}
		File dir;

		if (StoreUtilsKtKt.isExternalStorageWritable(context)) {
			dir = new File(context.getExternalFilesDir(null), dirName);
		} else {
			dir = new File(context.getFilesDir(), dirName);
		}

		dir.mkdirs();

		Logger.v(()->"getDir="+dir.getAbsolutePath()+"/");
		return dir;
	}

	@Deprecated
	public static String getDir(Context context, String dirName) {
		return getDirFile(context, dirName).getAbsolutePath() + "/";
	}


	/**
	 * The constant names are used as folder names, so renaming one moves where its files are
	 * stored.
	 */
	public enum SubDirs {
		avatars,
		pictures,
		audio,
		video,
		attachments,
		store,
		mime,
		attach_preview,
		created, //for attachments that have no message id
		debug,
	}



	public static File getAttachmentDir() {
		return getDirFile(TheApp.getStaticApplicationContext(), SubDirs.attachments.name());
	}

	public static File getDebugDir() {
		return getDirFile(TheApp.getStaticApplicationContext(), SubDirs.debug.name());
	}




	public static File savePhotoToPictures(Bitmap bitmap, Filename filename) {
		return savePhoto(bitmap,
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				filename);
	}

	public static File savePhotoToDCIM(Bitmap bitmap, Filename filename) {
		return savePhoto(bitmap,
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
				filename);
	}

	/**
	 * The target file is dstDir plus filename.getName(); the result comes from saveBitmapToFile.
	 */
	public static File savePhoto(Bitmap bitmap, File dstDir, Filename filename) {
		return ImageUtilsKt.saveBitmapToFile(bitmap, new File(dstDir, filename.getName()));
	}


	private static String fromInt(int i) {
		return String.valueOf(i);
	}


	public static void scanPhoto(File file) {
		try {
			Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			mediaScanIntent.setData(contentUri);

			// The media scanner broadcast makes the saved file show up in galleries; any failure
			// is logged and then ignored.
			TheApp.getContext().sendBroadcast(mediaScanIntent);
		} catch (Exception ex) {
			Logger.w(ex);
		}
	}


	/**
	 * Makes a message id usable as a folder name: ';' and ':' become '.', '/' becomes '_', and the
	 * listed punctuation is removed, so "<a:1@h/x>" becomes "a.1h_x".
	 */
	public static String msgIdToFilename(CharSequence msgIdRaw) {
		return String.valueOf(msgIdRaw)
				.replaceAll("[;:]", ".")
				.replaceAll("[\\/]", "_")
				.replaceAll("[!@#$%^&*()|?<\">+\\[\\]']", "");
	}


	public static File getAttachmentDir(MsgId msgId) {
		// Attachments that have no message id share the "created" folder.
		if (msgId == null) { msgId = MsgId.createOrNull(getNewFilesDirname()); }

		File dir = new File(getAttachmentDir(), StoreUtils.msgIdToFilename(msgId));
		dir.mkdirs();
		Logger.v(()->"Attach dir "+dir.getAbsolutePath());
		return dir;
	}


	public static String getNewFilesDirname() {
		return SubDirs.created.name();
	}
}
