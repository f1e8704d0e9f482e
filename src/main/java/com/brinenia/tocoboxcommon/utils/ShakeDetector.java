/*
 * Turns accelerometer readings into shake events. Each reading's total acceleration in g is
 * compared with a threshold. Accepted jolts are counted in a window that starts at the first jolt,
 * and the third jolt in the window fires the listener. The constructor calls resume(), so
 * listening starts at once; pause() unregisters and drops a partial count. All timing uses
 * elapsedRealtime.
 */
package com.brinenia.tocoboxcommon.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reports a shake of the device: several strong accelerometer jolts within a short time. Listens
 * from construction until pause(), and again after resume().
 */
public class ShakeDetector implements SensorEventListener {

    public interface OnShakeListener {
        void onShake();
    }

    /** acceleration beyond gravity, in g, that counts as a jolt */
    private static final float JOLT_THRESHOLD_G = 1.7f;
    private static final int JOLTS_FOR_SHAKE = 3;
    private static final long JOLT_WINDOW_MS = 1000;
    private static final long MIN_JOLT_INTERVAL_MS = 100;
    private static final long SHAKE_PAUSE_MS = 1500;

    private final SensorManager mSensorManager;
    private final Sensor mAccelerometer;
    private OnShakeListener mListener;
    private boolean mIsListening = false;
    private int mJoltCount = 0;
    private long mFirstJoltTime = 0;
    private long mLastJoltTime = 0;
    private long mLastShakeTime = 0;

    public ShakeDetector(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no accelerometer this stays null, and resume() then never
        // registers.
        mAccelerometer = mSensorManager != null ? mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        resume();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mListener = listener;
    }

    public void resume() {
        if (mIsListening || mAccelerometer == null) {
            return;
        }
        // Stays false if registration fails, so a later resume() tries again and pause() does
        // nothing.
        mIsListening = mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void pause() {
        if (!mIsListening) {
            return;
        }
        mSensorManager.unregisterListener(this);
        mIsListening = false;
        mJoltCount = 0;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        final float gx = event.values[0] / SensorManager.GRAVITY_EARTH;
        final float gy = event.values[1] / SensorManager.GRAVITY_EARTH;
        final float gz = event.values[2] / SensorManager.GRAVITY_EARTH;
        // This is the length of the whole vector, so a device lying still reads about 1 g from
        // gravity; a reading of (0, 0, 2 g) gives 2 and counts.
        final double force = Math.sqrt(gx * gx + gy * gy + gz * gz);
        if (force < JOLT_THRESHOLD_G) {
            return;
        }
        final long now = SystemClock.elapsedRealtime();
        // Readings within 100 ms of the last accepted jolt are treated as the same jolt. For 1.5 s
        // after a shake nothing counts, so one shake fires once.
        if (now - mLastJoltTime < MIN_JOLT_INTERVAL_MS || now - mLastShakeTime < SHAKE_PAUSE_MS) {
            return;
        }
        // A jolt more than 1 s after the window's first jolt starts a new window. Jolts at 0, 400
        // and 900 ms fire; with 0, 400 and 1200 ms, the count restarts at 1200.
        if (mJoltCount == 0 || now - mFirstJoltTime > JOLT_WINDOW_MS) {
            mJoltCount = 0;
            mFirstJoltTime = now;
        }
        mLastJoltTime = now;
        if (++mJoltCount >= JOLTS_FOR_SHAKE) {
            mJoltCount = 0;
            mLastShakeTime = now;
            if (mListener != null) {
                mListener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
