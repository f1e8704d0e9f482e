/*
 * Owns one MediaPlayer for a bound service: it is created lazily, given mFilename as its data
 * source, and released on stop, on permanent audio-focus loss and on destroy. Playback is expected
 * to run reset, setDataSource, prepare, start, as AudioPlayer.play does. start posts a foreground
 * notification, requests music-stream focus and starts the player only when focus is granted.
 * Every completion, and a permanent focus loss, goes through mCompletionWrapper, which gives up
 * audio focus before calling the one listener the client set.
 */
package com.brinenia.tocoboxcommon.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.notification.TocoNotificationManager;

import dagger.android.DaggerService;

import java.io.IOException;

import javax.inject.Inject;

public class AudioPlayerService extends DaggerService  implements AudioManager.OnAudioFocusChangeListener {

    private static final String LOG_TAG = "AudioLog";
    private MediaPlayer m_player = null;
    private String mFilename;
    private MediaPlayer.OnCompletionListener mOnCompletionListener = null;
    private final IBinder mBinder = new AudioPlayerServiceBinder();
    /**
     * The player is always given this wrapper rather than the client listener, so focus is
     * abandoned on every completion and a replaced mOnCompletionListener takes effect at once.
     */
    private final MediaPlayer.OnCompletionListener mCompletionWrapper = mp -> {
        abandonAudioFocus();
        if (mOnCompletionListener != null)
            mOnCompletionListener.onCompletion(mp);
    };
    static final int NOTIFICATION_ID = R.id.AUDIO_PLAYER_NOTIFICATION_ID;

    @Inject
    TocoNotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(LOG_TAG, "onCreate this=" + this);
    }

    @Override
    public void onDestroy() {
        Logger.i(LOG_TAG, "onDestroy this=" + this);
        // m_player is null after stop or a focus loss, so this only releases a player that is
        // still held.
        if (m_player != null) {
            m_player.release();
        }
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(LOG_TAG, "onStartCommand this=" + this);
        // If the process is killed after a start command, the system recreates the service and
        // redelivers the last intent.
        return Service.START_REDELIVER_INTENT;
    }

    public void seekTo(int msec) {
        if (m_player != null)
            m_player.seekTo(msec);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
        // New players get the wrapper in initMediaPlayer; this call covers a player that already
        // exists.
        if (m_player != null)
            m_player.setOnCompletionListener(mCompletionWrapper);
    }

    public boolean isPlaying() {
        return m_player != null && m_player.isPlaying();
    }

    public boolean isPlaying(String filename) {
        // filename must be non-null, and a matching name alone is not enough: the player must also
        // be playing.
        return filename.equals(mFilename) && isPlaying();
    }

    public long getDuration() {
        // Creates a player with the current mFilename if none exists, so a player is present
        // before its duration is read.
        initMediaPlayerIfNeed();
        return m_player.getDuration();
    }

    public long getCurrentPosition() {
        initMediaPlayerIfNeed();
        final long result = m_player.getCurrentPosition();
        Logger.v(LOG_TAG, () -> "getCurrentPosition result=" + result);
        return result;
    }

    public void start() {
        // The notification goes up before the focus request, so it is shown even when focus is
        // refused and nothing plays.
        sendNotification();

        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // AUDIOFOCUS_GAIN asks for focus of unbounded length on the music stream, and this service
        // receives the later focus changes.
        final int result = am.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        Logger.d(LOG_TAG, "AudioPlayerService start() mFilename=" + mFilename + " result=" + result);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Normally the player already exists from setDataSource; a player recreated here has
            // had only its data source set.
            initMediaPlayerIfNeed();
            Logger.i(LOG_TAG, "AudioPlayerService start() !!");
            m_player.start();
        }
    }

    private void sendNotification() {
        Intent resultIntent = new Intent(getApplicationContext(), StopActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent to StopActivity and
        // refreshes it on each call.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        final Notification notification = notificationManager.createSoundPlayerNotification(resultPendingIntent);
        // The fixed NOTIFICATION_ID means each call replaces the same notification.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Regaining focus does not resume playback; it only recreates the player with its data
            // source.
            case AudioManager.AUDIOFOCUS_GAIN:
                // make sure a media player exists
                initMediaPlayerIfNeed();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time. Stop playback and release media player
                if (m_player != null) {
                    if (m_player.isPlaying()) m_player.stop();
                    m_player.release();
                    m_player = null;
                }
                stopForeground(true);
                // Calling the wrapper with null abandons focus and tells the client the track
                // ended; AudioPlayer's listener from load reacts by calling its stop().
                mCompletionWrapper.onCompletion(null);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            // The ducking case is handled like a plain transient loss; isPlaying guards against a
            // released player.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time: pause playback. We don't release
                // the media player because playback is likely to resume
                if (isPlaying()) m_player.pause();
                break;
        }
    }

    public void stop() {
        // The notification and focus are dropped even when no player exists; the player is
        // released, so the next playback needs setDataSource to build a new one.
        stopForeground(true);
        abandonAudioFocus();
        if (m_player != null) {
            m_player.stop();
            m_player.release();
            m_player = null;
        }
    }

    public void pause() {
        // The notification is removed but audio focus is kept, unlike in stop().
        stopForeground(true);
        if (m_player != null)
            m_player.pause();
    }

    public void reset() {
        if (m_player != null)
            m_player.reset();
    }

    /**
     * Preparation is synchronous and does nothing when there is no player.
     */
    public void prepare() throws IllegalStateException, IOException {
        if (m_player != null) {
            m_player.prepare();
        }
    }

    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(this);
    }

    private void initMediaPlayerIfNeed() {
        if (m_player == null) {
            // Each exception is logged and swallowed, so the getters and focus handling carry on
            // without a usable source.
            try {
                initMediaPlayer();
            } catch (IllegalArgumentException e) {
                Logger.w(e);
            } catch (SecurityException e) {
                Logger.w(e);
            } catch (IllegalStateException e) {
                Logger.w(e);
            } catch (IOException e) {
                Logger.w(e);
            }
        }
    }

    private void initMediaPlayer() throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException {
        // An existing player is reused, so callers must reset it to the idle state first or
        // setDataSource throws IllegalStateException.
        if (m_player == null) {
            m_player = new MediaPlayer();
            // And do this when completed.
            m_player.setOnCompletionListener(mCompletionWrapper);
        }
        // A player created above stays assigned even if this call throws.
        m_player.setDataSource(mFilename);
    }

    public void setDataSource(String filename) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException {
        Logger.d(LOG_TAG, getClass().getSimpleName() + " setDataSource filename=" + filename);
        // mFilename is stored before the player is touched, so later lazy recreation uses this
        // file even if this call throws.
        mFilename = filename;
        initMediaPlayer();
    }

    public class AudioPlayerServiceBinder extends Binder {
        /**
         * Package-private, so only same-package code such as AudioPlayer gets the service instance
         * through the binder.
         */
        AudioPlayerService getService() {
            return AudioPlayerService.this;
        }
    }
}
