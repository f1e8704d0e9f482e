package com.brinenia.tocomail.ui;

/**
 * Lets a screen consume a back press itself instead of leaving it to default handling.
 */
public interface BackPressedHandler {
    //возвращает true если обработал, false если нет.
    boolean OnBackPressed( );
}
