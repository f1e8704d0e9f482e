package com.brinenia.tocoboxcommon.utils;

import android.content.Context;
import android.content.Intent;

public final class Network {

    private Network() {
    }

    /**
     * Offers the text to the apps that take shared plain text. Does nothing without a context.
     */
    public static void share(Context context, String text) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
