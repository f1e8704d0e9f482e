/*
 * Checks for a live connection before network work and, when there is none, tells the user through
 * a popup error instead of failing silently.
 */
package com.brinenia.tocomail.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brinenia.tocomail.ui.PopupMessage;
import com.brinenia.tocomailmain.R;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * True when a network connection is up; otherwise shows the no-internet error and returns
     * false.
     */
    public static boolean checkInternetAndShowMessage(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as no active network, so both cases
        // fall through to the popup and false.
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        PopupMessage.showErrorMessage(context, R.string.errorNoInternet);
        return false;
    }
}
