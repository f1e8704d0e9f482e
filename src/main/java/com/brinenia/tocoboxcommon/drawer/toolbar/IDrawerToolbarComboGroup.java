/*
 * Callback taking a DrawerToolButton and a flag for combo checked state.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

public interface IDrawerToolbarComboGroup {
    void updateComboChecked(DrawerToolButton button, boolean checkGroup);
}
