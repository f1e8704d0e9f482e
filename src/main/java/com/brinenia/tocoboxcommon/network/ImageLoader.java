/*
 * Downloads one image over HttpURLConnection and decodes it into a Bitmap. doInBackground takes
 * the first URL argument and calls downloadImage; onPostExecute then hands the result, which may
 * be null, to the listener given at construction. Every failure path ends in a logged warning and
 * a null bitmap rather than an exception.
 */
package com.brinenia.tocoboxcommon.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.utils.AsyncBrineniaTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader extends AsyncBrineniaTask<String, Void, Bitmap> {
    private OnFinishDownloadListener listener;

    public ImageLoader(OnFinishDownloadListener listener){
        this.listener = listener;
    }

    /**
     * Returns null on an IOException or when BitmapFactory cannot decode the data; the stream is
     * closed before the connection is disconnected, and each step runs only if that resource was
     * opened.
     */
    protected Bitmap downloadImage(String url) {
        Logger.i("url=" + url);

        Bitmap bitmap = null;
        InputStream in = null;
        HttpURLConnection con = null;
        try{
            URL aURL = new URL(url);
            con = (HttpURLConnection) aURL.openConnection();
            con.setDoInput(true);
            con.connect();
            in = con.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
        }catch (IOException e) {
            Logger.w("Can't download image " + url, e);
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Logger.w("Can't close image stream " + url, e);
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
        return bitmap;
    }
    @Override
    protected Bitmap doInBackground(String... params) {
        try {
            return downloadImage(params[0]);
        }
        catch (Exception e) {
            Logger.w(e);
        }
        return null;
    }
    @Override
    protected void onPostExecute(Bitmap result) {
        // With no listener, the downloaded bitmap is simply dropped.
        if(listener != null) {
            listener.onFinishDownload(result);
        }
    }

    public interface OnFinishDownloadListener{
        void onFinishDownload(Bitmap result);
    }
}
