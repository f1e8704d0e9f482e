/*
 * Keeps one process-wide player facade that binds to AudioPlayerService and forwards playback
 * calls to it once the binding callback has arrived. Every call is gated on mBound, so anything
 * issued before onServiceConnected runs is ignored or answers false or 0. A caller loads a
 * filename and then plays it. play resets and prepares the service's player, starts it and kicks
 * off a self-rescheduling progress task that reports to the progress listeners every 200 ms while
 * audio plays. Completion listeners are one-shot: stop(), load() and a finished track all fire
 * them and then clear them, passing a null MediaPlayer.
 */
package com.brinenia.tocoboxcommon.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.utils.LimitedQueue;

import java.io.IOException;
import java.util.Iterator;

public class AudioPlayer {
    private static AudioPlayer s_instance;
    private static final String LOG_TAG = "AudioLog";
    private AudioPlayerService mService;
    private boolean mBound = false;
    private String mFilename;
    private static final int PROGRESS_UPDATE_PERIOD = 200;
    /**
     * new Handler() attaches to the Looper of the thread that first calls getInstance, so the
     * progress task runs on that thread.
     */
    private final Handler m_handler = new Handler();
    private final Runnable m_progressTask = new Runnable() {
        @Override
        public void run() {
            // The task reposts itself only while the service reports playback, so the loop ends by
            // itself within one period after playback stops or pauses.
            if (isPlayingPrivate()) {
                for (OnProgressListener listener : mOnProgressListener)
                    listener.OnProgress(mFilename, mService.getCurrentPosition(), mService.getDuration());
                m_handler.postDelayed(this, PROGRESS_UPDATE_PERIOD);
            }
        }
    };

    /**
     * Each progress listener receives the filename, position and duration in milliseconds on every
     * tick.
     */
    private LimitedQueue<OnProgressListener> mOnProgressListener = new LimitedQueue<OnProgressListener>(20) {
        @Override
        public void recycle(OnProgressListener object) {

        }
    };

    private LimitedQueue<MediaPlayer.OnCompletionListener> mExternalOnCompletionListener = new LimitedQueue<MediaPlayer.OnCompletionListener>(20) {
        @Override
        public void recycle(MediaPlayer.OnCompletionListener object) {

        }
    };

    public void setOnProgressListener(OnProgressListener listener) {
        mOnProgressListener.put(listener);
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder baseBinder) {
            AudioPlayerService.AudioPlayerServiceBinder binder = (AudioPlayerService.AudioPlayerServiceBinder) baseBinder;
            // We've bound to AudioPlayerService, cast the IBinder and get
            // the service instance
            mService = binder.getService();
            mBound = true;
            Logger.i(LOG_TAG, "BIND ok");
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // mService is kept, but mBound=false makes every method skip it until a new connection
            // arrives.
            mBound = false;
            Logger.i(LOG_TAG, "UNBIND ok");
        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if needed; the connection callback arrives later on the
     * main thread, so mBound is still false when the constructor returns.
     */
    private AudioPlayer() {
        if (!mBound) {
            Logger.i(LOG_TAG, "BINDING");
            final Intent intent = new Intent(TheApp.getStaticApplicationContext(), AudioPlayerService.class);
            TheApp.getStaticApplicationContext().bindService(intent, mConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    public static AudioPlayer getInstance() {
        if (s_instance == null) {
            s_instance = new AudioPlayer();
        } else if (!s_instance.mBound) {
        }
        return s_instance;
    }

    private void RunOnCompletionListener() {
        // Listeners get null instead of the MediaPlayer, and clearing afterwards means a listener
        // registered once is notified at most once.
        for (Iterator<MediaPlayer.OnCompletionListener> it = mExternalOnCompletionListener.iterator(); it.hasNext(); ) {
            MediaPlayer.OnCompletionListener listener = it.next();
            listener.onCompletion(null);
        }
        mExternalOnCompletionListener.clear();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mExternalOnCompletionListener.put(onCompletionListener);
    }

    public synchronized void load(String filename) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException {
        // When unbound the call is ignored and mFilename keeps its previous value.
        if (mBound) {
            // Listeners waiting on the previous track are notified before the filename switches,
            // even if that track had not finished.
            RunOnCompletionListener();
            mFilename = filename;
            // A natural end of playback goes through stop(), which fires the listeners and makes
            // the service release its player.
            mService.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
        }
    }

    public static boolean isPlaying() {
        return s_instance == null ? false : s_instance.isPlayingPrivate();
    }

    public static boolean isPlaying(String filename) {
        return s_instance == null ? false : s_instance.isPlayingPrivate(filename);
    }

    private synchronized boolean isPlayingPrivate() {
        return !mBound ? false : mService.isPlaying();
    }

    private synchronized boolean isPlayingPrivate(String filename) {
        return !mBound ? false : mService.isPlaying(filename);
    }

    public synchronized long getDuration() {
        // Returns 0 when unbound; otherwise the service creates a player first if it has none.
        return !mBound ? 0 : mService.getDuration();
    }

    public synchronized long getCurrentPosition() {
        return !mBound ? 0 : mService.getCurrentPosition();
    }

    /**
     * The order stop, reset, setDataSource, prepare matters: setDataSource needs the player back
     * in its idle state. Failures from setDataSource and prepare are logged and end in stop(), so
     * completion listeners fire; start is not attempted.
     */
    public synchronized void play() {
        if (!mBound) return;
        // The service's stop releases and nulls its player, so the following reset does nothing
        // and setDataSource builds a fresh one; a player that was not playing is instead returned
        // to idle by reset.
        if (isPlayingPrivate()) mService.stop();
        mService.reset();
        try {
            mService.setDataSource(mFilename);
            mService.prepare();
        } catch (RuntimeException | IOException e) {
            Logger.i(LOG_TAG, "prepare failed: " + e);
            stop();
            return;
        }
        try {
            // The service only starts if audio focus is granted; when focus is refused, the
            // immediate run of the progress task sees no playback and does not reschedule. An
            // IllegalStateException from start skips the next two lines, so no progress loop
            // begins.
            if (mBound) mService.start();
            // Removing pending callbacks first keeps a repeated play() from running two loops that
            // would report twice per period.
            m_handler.removeCallbacks(m_progressTask);
            m_progressTask.run();
        } catch (IllegalStateException e) {
        }
    }

    public synchronized void pause() {
        try {
            if (mBound) mService.pause();
        } catch (IllegalStateException e) {
        }
    }

    public synchronized void stop() {
        // Listeners fire first, and even when the service is not bound.
        RunOnCompletionListener();
        try {
            if (mBound) mService.stop();
        } catch (IllegalStateException e) {
        }
    }

    public void release() {

    }

    public interface OnProgressListener {
        public void OnProgress(String filename, long position, long duration);
    }
}
