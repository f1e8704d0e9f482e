/*
 * Turns a real incoming intent into a made-up share intent for testing. The public getTestIntent
 * returns null for every input, so it never hands out a substitute. Each private builder makes a
 * fresh Intent with a fixed action, MIME type, extras and a one-item ClipData. Two builders read
 * the incoming uri through getUriFromRealIntent, which checks data and then the clip items. The
 * other builders ignore the incoming content and put in fixed links or content uris.
 */
package com.brinenia.tocomail.localstore2.pendingdata

import android.content.ClipData
import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import com.brinenia.core.extensions.toList
import kotlin.jvm.JvmStatic

object IntentTest {

  /**
   * Always gives null, whatever the real intent holds.
   */
  @JvmStatic
  fun getTestIntent(realIntent: Intent): Intent? {
    return null
  }

  // Screenshot_20200806_100104.png

  private fun getTestIntent_Screenshot_20200806_100104_png(realIntent: Intent): Intent {
    val uriOfFile = realIntent.data
    // With no data uri the real intent is passed back unchanged, not null.
    return if (uriOfFile == null) {
      realIntent
    } else {

      val testIntent = Intent()

      testIntent.action = Intent.ACTION_SEND
      testIntent.type = "image/png"

      // The non-null assertion on path throws when the uri has no path part.
      testIntent.putExtra("shareItemsLocalPaths", createArraylistFromPaths(listOf(uriOfFile.path!!)))
      testIntent.putExtra(Intent.EXTRA_STREAM, uriOfFile)

      val mimeType = "image/png"
      // The clip item holds the same uri as EXTRA_STREAM, so readers of either one see the same
      // file.
      testIntent.clipData = ClipData(
        ClipDescription(null, arrayOf(mimeType)),
        ClipData.Item(null, null, null, uriOfFile))

      testIntent
    }
  }

  // VID_20200806_095639.mp4

  private fun getTestIntent_VID_20200806_095639_mp4(realIntent: Intent): Intent? {
    // Also looks in the clip items, and gives null rather than the real intent when no uri turns
    // up.
    val uriOfFile = getUriFromRealIntent(realIntent)
    return if (uriOfFile == null) {
      null
    } else {

      val testIntent = Intent()

      testIntent.action = Intent.ACTION_SEND
      testIntent.type = "video/mp4"

      testIntent.putExtra("shareItemsLocalPaths", createArraylistFromPaths(listOf(uriOfFile.path!!)))
      testIntent.putExtra(Intent.EXTRA_STREAM, uriOfFile)

      val mimeType = "video/mp4"
      testIntent.clipData = ClipData(
        ClipDescription(null, arrayOf(mimeType)),
        ClipData.Item(null, null, null, uriOfFile))

      testIntent
    }
  }

  // Takes the intent's data, or else the first clip item that holds a uri or text
  private fun getUriFromRealIntent(realIntent: Intent): Uri? {
    var res = realIntent.data
    // Clip items are read only when the intent has no data uri.
    if (res == null) {
      realIntent.clipData?.let { clipData ->
        res = toList(clipData.itemCount) { clipData.getItemAt(it) }.mapNotNull { it.uri ?: it.text?.toString()?.let { uriStr -> Uri.parse(uriStr) } }.firstOrNull()
      }
    }
    return res
  }

  // Share link

  private fun getTestIntent_WWW(realIntent: Intent): Intent {
    val testIntent = Intent()

    testIntent.action = Intent.ACTION_SEND
    testIntent.type = "video/mp4"

    // The text extra and the clip item hold different fixed links.
    testIntent.putExtra(Intent.EXTRA_TEXT, "https://www.amazon.com/photos/shared/EXAMPLE_SHARE_ID_1")

    val mimeType = "video/mp4"
    testIntent.clipData = ClipData(
      ClipDescription(null, arrayOf(mimeType)),
      ClipData.Item("https://www.amazon.com/photos/shared/EXAMPLE_SHARE_ID_2", null))

    return testIntent
  }

  // ChildGallery_649

  private fun getTestIntent_ChildGallery_649(realIntent: Intent): Intent {

    val testIntent = Intent()

    // Only the data is set, with no action or type, and it stays null if no uri is found.
    testIntent.data = getUriFromRealIntent(realIntent)

    return testIntent
  }

  private fun getTestIntent_Any(realIntent: Intent): Intent {
    // Throws when the real intent has no data.
    val data = realIntent.data!!

    val testIntent = Intent()

    testIntent.action = android.content.Intent.ACTION_SEND_MULTIPLE
    testIntent.type = "*/*"

    testIntent.addCategory(Intent.CATEGORY_DEFAULT)

    // The stream list holds two fixed media-document uris, not the incoming one.
    testIntent.putParcelableArrayListExtra(
      Intent.EXTRA_STREAM,
      listOf(
        Uri.parse("content://com.android.providers.media.documents/document/video%3A74"),
        Uri.parse("content://com.android.providers.media.documents/document/image%3A69")
      ).toArrayList()
    )

    val mimeType = "video/mp4"
    testIntent.clipData = ClipData(
      ClipDescription(null, arrayOf(mimeType)),
      ClipData.Item("https://www.amazon.com/photos/shared/EXAMPLE_SHARE_ID_2", null))

    return testIntent
  }
}

/** The local file paths as the ArrayList an intent extra takes. */
private fun createArraylistFromPaths(paths: List<String>): ArrayList<String> = ArrayList(paths)

/**
 * putParcelableArrayListExtra needs an ArrayList, so the list is copied into one.
 */
private fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
