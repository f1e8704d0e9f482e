/*
 * A string ArrayAdapter that uses simple_spinner_item for each row and applies the app font to the
 * views it returns.
 */
package com.brinenia.tocomail.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, String[] objects) {
        super(context, R.layout.simple_spinner_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass reuses convertView when one is given. The font is applied on every call
        // because getView is the only place it is set. Drop-down rows come from the base class's
        // own getDropDownView, which does not apply this font.
        View view = super.getView(position, convertView, parent);

        FontManager.fontToAllTextView(view);

        return view;
    }
}
