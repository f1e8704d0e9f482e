/*
 * Callback receiving a tool's DrawerToolButtonInfo and its checked state.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

public interface IOnToolSelectedListener {
    void OnToolSelected(DrawerToolButtonInfo info, boolean isChecked);
}
