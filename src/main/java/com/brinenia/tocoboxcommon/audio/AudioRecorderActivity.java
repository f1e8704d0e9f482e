/*
 * Shows the recorder panel in a full-screen translucent overlay window, asks for the microphone
 * permission, records into the attachment's path and reports the outcome to a listener.
 * ShowAndRecord builds and attaches the view, inflates the layout, wires the panel click to stop()
 * and then requests the permission. A grant leads to startRecording, and a refusal leads to
 * cancel. While recording, a background Task ticks once a second, posting the elapsed time and a
 * blinking indicator to the UI thread. It ends on interrupt or after 30 s, then releases the
 * recorder, reports success and hides the overlay. stop() and the Task share mRecorder under the
 * instance lock, so whichever runs first releases it and the other finds null.
 */
package com.brinenia.tocoboxcommon.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.brinenia.core.android.extensions.AnimationHelperKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.data.permissions.Permission;
import com.brinenia.tocoboxcommon.localstore.attachments.AudioAttach;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;

import java.io.IOException;

public class AudioRecorderActivity extends FrameLayout {
	private static final String LOG_TAG = "AudioRecorder";
	private static final long MAX_RECORD_LENGTH = 30 * 1000;// 30s
	private WindowManager.LayoutParams mWindowParams;
	private BrineniaCommonActivity mContext;
	private AudioRecorder mRecorder;
	private AudioAttach mAudioAttach;
	private RecorderView mRecorderView;
	private OnRecordingFinishedListener mOnRecordingFinishedListener;
	private int mStartX;
	private int mStartY;
	private View mRootView;
	private View mColorer;
	/**
	 * Flipped on each tick; true means the indicator was last painted red.
	 */
	private boolean mIsColored = false;
	private int RED = Color.rgb(253, 7, 7);
	private int WHITE = Color.rgb(182, 203, 215);
	private WindowManager mWindowManager;
	private FrameLayout.LayoutParams lp;
	private SoundManager soundManager;

	/**
	 * Stays null until startRecording runs, and stop() relies on that to decide who notifies the
	 * listener.
	 */
	private Task mTask;

	public interface OnRecordingFinishedListener {
		void OnRecordingFinished(boolean success);
	}

	protected AudioRecorderActivity(Context context) {
		super(context);
	}

	/**
	 * Re-reads the display size so the overlay keeps covering the screen, for example after
	 * rotation; ShowAndRecord must have set mWindowParams and mWindowManager first.
	 */
	public void updateViewLayout() {
		mWindowParams.width = DinamicDimensions.getCurrentDisplayWidth(getContext());
		mWindowParams.height = DinamicDimensions.getCurrentDisplayHeight(getContext());
		mWindowParams.x = 0;
		mWindowParams.y = 0;

		mWindowManager.updateViewLayout(this, mWindowParams);
	}

	/**
	 * sx and sy are absolute pivot coordinates for the opening animation. The view is returned
	 * already attached, while recording starts later, only once the permission callback fires.
	 */
	public static AudioRecorderActivity ShowAndRecord(BrineniaCommonActivity context, SoundManager soundManager, AudioAttach audioAttach, int sx, int sy,
													  OnRecordingFinishedListener onRecordingFinishedListener) {
		AudioRecorderActivity mActivity = new AudioRecorderActivity(context);
		mActivity.mContext = context;
		mActivity.soundManager = soundManager;
		mActivity.mOnRecordingFinishedListener = onRecordingFinishedListener;

		mActivity.mWindowParams = new WindowManager.LayoutParams();
		mActivity.mWindowParams.gravity = Gravity.CENTER;
		mActivity.mWindowParams.width = DinamicDimensions.getCurrentDisplayWidth(context);
		mActivity.mWindowParams.height = DinamicDimensions.getCurrentDisplayHeight(context);
		mActivity.mWindowParams.x = 0;
		mActivity.mWindowParams.y = 0;
		// The overlay does not take input focus, so key events keep going to the window behind it.
		mActivity.mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		mActivity.mWindowParams.format = PixelFormat.TRANSLUCENT;
		mActivity.mWindowParams.windowAnimations = 0;

		mActivity.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		mActivity.mWindowManager.addView(mActivity, mActivity.mWindowParams);

		mActivity.mWindowManager.updateViewLayout(mActivity, mActivity.mWindowParams);

		mActivity.mStartX = sx;
		mActivity.mStartY = sy;
		mActivity.mAudioAttach = audioAttach;
		mActivity.mRootView = inflate(context, R.layout.activity_recorder, null);
		mActivity.addView(mActivity.mRootView);
		FontManager.fontToAllTextView(mActivity.mRootView);

		mActivity.mRecorderView = mActivity.findViewById(R.id.recorderview);
		// Reused and mutated by setColorerDimensions on every tick.
		mActivity.lp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mActivity.mColorer = mActivity.findViewById(R.id.colorer);
		// RecorderView keeps this listener privately and fires it only for touches in its
		// lower-middle area.
		mActivity.mRecorderView.setOnClickListener(v -> mActivity.stop());

		mActivity.mColorer.setBackgroundColor(Color.TRANSPARENT);


		// Runs last because either callback branch touches mRootView and mRecorder state, which
		// must already exist.
		mActivity.requestPermissions(context);


		return mActivity;
	}

	private void requestPermissions(BrineniaCommonActivity context) {
		context.requestPermissionsIfNeed(Permission.RECORD_AUDIO, isPermissionGranted -> {
			if (isPermissionGranted) {
				startRecording(context);
			} else {
				cancel();
			}
		});
	}

	private void startRecording(final BrineniaCommonActivity context) {
		mRecorder = new AudioRecorder(mAudioAttach.getAbsolutePath());

		try {
			mRecorder.prepare();
		} catch (IOException e) {
			LogUtils.e(LOG_TAG, "prepare() failed");

			// Reports false and hides, so a failed prepare never leaves the overlay on screen.
			cancel();

			return;
		}

		// Taken before the thread starts, so the first tick shows 00:00 and the 30 s limit counts
		// from here.
		long time = System.currentTimeMillis();

		LogUtils.e(LOG_TAG, "starting TASK");


		// createTask stores the task in mTask so stop() can interrupt it.
		new Thread(createTask(time), "AudioSetTimeRunnable").start();

		// Grows from nothing to full size around the absolute point (mStartX, mStartY); the
		// overshoot tension of 2 briefly passes full size before settling.
		ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, mStartX, Animation.ABSOLUTE, mStartY);
		animation.setDuration(300);
		animation.setInterpolator(new OvershootInterpolator(2));
		mRootView.startAnimation(animation);
		mRecorder.start();
	}

	private Task createTask(long time) {
		mTask = new Task(time);

		return mTask;
	}

	private void setColorerDimensions() {
		// Centers a small box. For example, a width of 1000 gives a leftMargin of 500 - 40 = 460
		// and an equal right margin, leaving 80 px, which is 2/25 of each dimension.
		lp.leftMargin = getWidth() / 2 - getWidth() / 25;
		lp.topMargin = getHeight() / 2 - getHeight() / 25;
		lp.rightMargin = lp.leftMargin;
		lp.bottomMargin = lp.topMargin;
		mColorer.setLayoutParams(lp);

		requestLayout();
	}

	private class Task implements Runnable {
		private boolean isInterrupted = false;
		private final long mStartTime;

		public Task(long startTime) {
			mStartTime = startTime;
		}

		/**
		 * The flag is separate from Thread.interrupt, so a sleeping task notices a stop only when
		 * it wakes, up to 1 s later.
		 */
		protected boolean isInterrupted() {
			return isInterrupted;
		}

		protected void interrupt() {
			isInterrupted = true;
		}

		@Override
		public void run() {
			LogUtils.e(LOG_TAG, "start TASK");

			while (!isInterrupted()) {
				if (System.currentTimeMillis() - mStartTime < MAX_RECORD_LENGTH) {
					LogUtils.e(LOG_TAG, "TASK");

					publishProgress(System.currentTimeMillis());

					// Checks again so a stop that arrives during posting skips the sleep.
					if (isInterrupted()) {
						break;
					}

					try {
						// An InterruptedException is ignored because the loop relies only on the
						// flag.
						Thread.sleep(1000);
					} catch (InterruptedException e) {

					}
				} else break;

			}

			LogUtils.e(LOG_TAG, "end TASK");

			// Reached both on a user stop and on the 30 s limit, so cleanup and notification
			// happen once per task.
			onPostExecute();
		}

		private void publishProgress(final long value) {
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The value is elapsed milliseconds. For example, 65000 is shown as 01:05.
					mRecorderView.setTime(value - mStartTime);

					setColorerDimensions();

					// blink the recording indicator
					if (mIsColored) {
						mIsColored = false;
						mColorer.setBackgroundColor(WHITE);
					} else {
						mIsColored = true;
						mColorer.setBackgroundColor(RED);
					}

					// The parent is null once the view has been removed from the window.
					if (getParent() != null) {
						getParent().requestLayout();
					}
				}
			});
		}

		private void onPostExecute() {

			// Shares the lock with stop(), so the recorder is stopped and released exactly once
			// and the later caller sees null.
			synchronized (AudioRecorderActivity.this) {
				if (mRecorder != null) {
					mRecorder.stop(mContext);
					mRecorder.release();
					mRecorder = null;
				}
			}

			// The listener receives true for both a manual stop and a timeout; Hide runs on the UI
			// thread because it animates views.
			mContext.runOnUiThread(() -> {
				if (mOnRecordingFinishedListener != null) {
					mOnRecordingFinishedListener.OnRecordingFinished(true);
				}


				Hide();

			});
		}
	}

	public void stop() {
		synchronized (this) {
			if (mRecorder != null) {
				mRecorder.stop(mContext);
				mRecorder.release();
				mRecorder = null;
			}
		}

		// Interrupting lets the task's onPostExecute notify the listener and hide the overlay.
		if (mTask != null) {
			mTask.interrupt();
		}


		// Plays on every call, including repeated clicks.
		soundManager.playSound();

		// With no task, such as a click before the permission was granted, nothing else would
		// notify the listener, so it is called here.
		if (mTask == null && mOnRecordingFinishedListener != null)
			mOnRecordingFinishedListener.OnRecordingFinished(true);

	}

	/**
	 * Reports failure to the listener, then hides the overlay.
	 */
	private void cancel() {
		if (mOnRecordingFinishedListener != null) {
			mOnRecordingFinishedListener.OnRecordingFinished(false);
		}

		Hide();
	}

	private void Hide() {
		// Shrinks around the point at 50% width and 60% height of the root view, after the
		// anticipate interpolator first pulls slightly outward.
		ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.6f);
		animation.setDuration(300);
		animation.setInterpolator(new AnticipateInterpolator(2));

		// The window is removed only after the animation ends, so the shrink stays visible.
		AnimationHelperKt.startAnimationWithListener(mRootView, animation, null, () -> {
			setVisibility(View.INVISIBLE);

			destroy();
		});
	}

	private void destroy() {
		try {
			// removeView throws IllegalArgumentException if the view is not attached, for example
			// when destroy runs twice; that case is only logged.
			mWindowManager.removeView(this);
		} catch (IllegalArgumentException e) {
			Logger.e(e);
		}
	}

}
