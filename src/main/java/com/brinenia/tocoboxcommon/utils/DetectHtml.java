/*
 * Reports whether text contains a match of the shared HTML pattern; null gives false.
 */
package com.brinenia.tocoboxcommon.utils;

import com.brinenia.core.utils.RegexPatternsKt;

public class DetectHtml {
    public static boolean isHtml(String text) {
        return text != null ? RegexPatternsKt.htmlPattern.matcher(text).find() : false;
    }
}
