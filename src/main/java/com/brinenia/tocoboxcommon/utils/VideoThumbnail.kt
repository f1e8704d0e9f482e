/*
 * Grabs one early frame of a video file as a Bitmap, returning null when the file can't be read.
 */
package com.brinenia.tocoboxcommon.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.brinenia.core.android.logging.Logger
import java.io.IOException

object VideoThumbnail {

    @JvmStatic
    @Throws(IOException::class)
    fun retrieveVideoFrameFromVideo(videoPath: String?): Bitmap? {

        var bitmap: Bitmap? = null
        var mediaMetadataRetriever: MediaMetadataRetriever? = null

        try {

            mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(videoPath)
            // OPTION_CLOSEST returns the frame nearest the given time, not only a sync frame.
            bitmap = mediaMetadataRetriever.getFrameAtTime(
                /*
                    Will grab a frame at 1 microsecond in the video,
                    this nearly always the first frame
                */
                1,
                MediaMetadataRetriever.OPTION_CLOSEST
            )

        } catch (e: Exception) {
            // Failure is logged, and bitmap stays null for the return.
            Logger.w("videoPath = $videoPath", e)
        } finally {
            // The retriever is released on both success and failure.
            mediaMetadataRetriever?.release()
        }

        return bitmap

    }

}
