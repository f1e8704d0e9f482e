/*
 * Bottom bar whose five buttons are found by id in one of two layouts, chosen by whether
 * BrineniaApp reports the paid state. init inflates the layout and registers the bar as the
 * checked-change listener of every button. onCheckedChanged maps the changed button back to its
 * index in buttonIDs, and setCurrentView and getButtonCenter take that same index.
 */
package com.brinenia.tocomail.uiadmin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brinenia.tocoboxcommon.ui.IBrineniaActionBarButton;
import com.brinenia.tocoboxcommon.ui.BrineniaActionBar;
import com.brinenia.tocoboxcommon.ui.BrineniaActionBarButton;
import com.brinenia.tocomail.BrineniaApp;
import com.brinenia.tocomail.ui.BrineniaActivity;
import com.brinenia.tocomailmain.R;

public class ActionBarBottom extends BrineniaActionBar {

    /**
     * Equals the number of entries in buttonIDs; indexes given to setCurrentView and
     * getButtonCenter must be below it.
     */
    public static final int BUTTON_COUNT = 5;

    private final int[] buttonIDs = new int[] {
                R.id.quarantineButton,
                R.id.deletedButton,
                R.id.childrenButton,
                R.id.contactsButton,
                R.id.myaccountButton
    };

    public ActionBarBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActionBarBottom(Context context) {
        this(context, null);

    }

    private void init(Context context, AttributeSet attrs) {
        // Both layouts must contain every id in buttonIDs as a BrineniaActionBarButton, or the cast
        // below fails.
        if (BrineniaApp.getInstance().isPaid()) {
            inflate(getContext(), R.layout.action_bar_bottom, this);
        } else {
            inflate(getContext(), R.layout.action_bar_bottom_unsubscribed, this);
        }
        // In layout preview the bar stops after inflating, without registering listeners.
        if (isInEditMode()) {
            return;
        }
        for (int buttonId : buttonIDs) {
            setOnCheckedChangeListener((BrineniaActionBarButton) findViewById(buttonId));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < buttonIDs.length; i++) {
            IBrineniaActionBarButton button = (IBrineniaActionBarButton) findViewById(buttonIDs[i]);
            if (button == buttonView) {
                // A button losing its check reports nothing unless it is a CheckBox, so only
                // selections, plus both states of checkbox buttons, reach setCurrentView and the
                // listener.
                if ((isChecked) || (button instanceof CheckBox)) {
                    setCurrentView(i, isChecked);
                    notifyOnCheckedChangeListener(button, i, isChecked);
                }
            }
        }
    }

    @Override
    public void setCurrentView(int index, boolean isChecked) {
        setCurrentView((IBrineniaActionBarButton) findViewById(buttonIDs[index]), isChecked);
    }

    /**
     * After BrineniaActivity.getLocationInParent fills out for the button, out[0] moves right by
     * half the button width; 200 with a width of 80 becomes 240, while out[1] stays as filled.
     */
    public void getButtonCenter(int button, int[] out, View parent) {
        View buttonView = findViewById(buttonIDs[button]);
        BrineniaActivity.getLocationInParent(buttonView, parent, out);
        out[0] += buttonView.getWidth() / 2;
    }
}
