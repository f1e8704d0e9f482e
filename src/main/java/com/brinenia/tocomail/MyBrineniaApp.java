/*
 * Application class that adds app-level behaviour to BrineniaApp: the user-agent header, the about
 * screen, a throttled rate prompt, the first-run tutorial and sharing of log files. Its injected
 * fields must be filled before onCreate runs, because onCreate copies the resource manager into
 * the inherited mResourceManager. SendLog turns up to two existing log files into FileProvider
 * content URIs and offers them, along with an optional text, through a share chooser.
 */
package com.brinenia.tocomail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.brinenia.core.android.App;
import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.data.remote.client.UserAgentConfig;
import com.brinenia.tocoboxcommon.BrineniaCommonPrefs;
import com.brinenia.tocoboxcommon.logging.LocalFileTree;
import com.brinenia.tocomail.ui.AboutActivity;
import com.brinenia.tocomail.ui.tutorial.TutorialActivity;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public abstract class MyBrineniaApp extends BrineniaApp implements App {
  @Inject
  IResourceManagerMain resourceManager;
  @Inject
  PermanentPreferences permanentPreferences;
  @Inject
  UserAgentConfig userAgentConfig;

  @Override
  public String getUserAgentString() {
    // The header is rebuilt on each call rather than stored.
    return userAgentConfig.buildHeader();
  }
  @Override
  public void onCreate() {
    super.onCreate();
    // If injection had not happened yet, this would copy null into the inherited field.
    mResourceManager = resourceManager;
  }

  @Override
  public void ShowAboutActivity(Activity activity) {
    AboutActivity.show(activity);
  }

  @Override
  public void tryToShowRateDialog(Context context, SubscribeStoreType subscribeStoreType) {
    // ReviewLater runs every time a review is due, before the isRateNow check, so it is called
    // even when the dialog is then skipped.
    if (BrineniaCommonPrefs.getInstance().isTimeToReview()) {
      BrineniaCommonPrefs.getInstance().ReviewLater();

      if (!BrineniaCommonPrefs.getInstance().isRateNow()) {
        showRateDialog(context, subscribeStoreType);
      }
    }
  }

  @Override
  public void showTutorial(Activity activity) {
    // This method only reads the flag; showing the tutorial here does not set it.
    if (!permanentPreferences.isTutorialWasShown()) {
      TutorialActivity.show(activity, TutorialActivity.TutorialType.FIRST_START);
    }
  }

  @Override
  public void SendLog(final Context context, String text) {
    // The method returns early only when there is no text and log saving is off. With a text, a
    // share is offered even if no log file exists.
    if (text == null && !DebugUtils.isSavingLogs()) {
      return;
    }

    Logger.d("Sending logs.....");

    File file1 = LocalFileTree.getLogFile();
    Uri uri1 = null;

    if (file1 != null && file1.exists()) {
      // The authority must match a FileProvider declared in the manifest, otherwise getUriForFile
      // throws IllegalArgumentException.
      uri1 = FileProvider.getUriForFile(context, "com.brinenia.tocomail.fileprovider", file1);
    }

    File file2 = LocalFileTree.getLogFile2(context);
    Uri uri2 = null;

    if (file2 != null && file2.exists()) {
      uri2 = FileProvider.getUriForFile(context, "com.brinenia.tocomail.fileprovider", file2);
    }

    Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Brinenia LOG");
    if (text != null) {
      shareIntent.putExtra(Intent.EXTRA_TEXT, "Brinenia LOG\n" + text);
    } else {
      shareIntent.putExtra(Intent.EXTRA_TEXT, "Brinenia LOG");
    }
    // The list may end up empty; the chooser then shares only the subject and the text.
    ArrayList<Uri> uris = new ArrayList<Uri>();
    if (uri1 != null) {
      uris.add(uri1);
    }
    if (uri2 != null) {
      uris.add(uri2);
    }
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    try {
      context.startActivity(Intent.createChooser(shareIntent, "Send log..."));
    } catch (ActivityNotFoundException e) {
      Logger.w(e);
    }
  }
}
