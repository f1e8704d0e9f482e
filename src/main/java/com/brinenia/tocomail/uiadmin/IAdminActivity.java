/*
 * Contract for an admin host that exposes its toolbar view.
 */
package com.brinenia.tocomail.uiadmin;

import android.view.View;

public interface IAdminActivity {
    View getToolbarView();
}
