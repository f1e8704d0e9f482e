/*
 * Lets shared code finish its hosting screen.
 */
package com.brinenia.tocoboxcommon.ui;

public interface BrineniaViewContainer {
    void finish();
}
