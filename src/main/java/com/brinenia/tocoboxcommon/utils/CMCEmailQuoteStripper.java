/*
 * Cuts the quoted reply history, a "----" separator and a localized default signature off an email
 * body, so that mostly the new text remains. stripEmailsQuote finds the first match of a lazily
 * built pattern for reply headers and dates, backs up to the line break before it, and keeps the
 * text above. It then cuts at the first "----" and at the first default signature it finds, and
 * trims the result. Results are kept in a static LRU cache under a key the caller supplies. The
 * pattern string and the signature table are static and built on first use.
 */
package com.brinenia.tocoboxcommon.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.LruCache;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.tools.StaticStringsKt;
import com.brinenia.tocoboxcommon.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CMCEmailQuoteStripper {
    private static final String LOG_TAG = "CMCEmailQuoteStripper";

    /**
     * A begin/end pair where callers read only location(); a location of -1 means not found, which
     * matches what String.indexOf returns.
     */
    private static class NSRange {
        public static final int NSNotFound = -1;
        private int mBegin;
        private int mEnd;

        public NSRange(int begin, int end) {
            mBegin = begin;
            mEnd = end;
        }

        public int location() {
            return mBegin;
        }
    }

    private static String regularExpressionValue;

    /**
     * Languages whose signature_default string is loaded; signatures are keyed by the hashCode of
     * each language code.
     */
    static final String[] LOCALES = new String[]{"en", "fr", "de", "it", "es", "nl", "ar", "pt", "ru", "sl", "zh"};
    private static Map<Integer, String> signatures = null;

    private static LruCache<Integer, String> stripEmailsQuoteCache;

    static {
        // The capacity of 10 * 1024 = 10240 is measured by sizeOf, so it counts the total
        // characters of cached strings, not the number of entries.
        stripEmailsQuoteCache = new LruCache<Integer, String>(10 * (1 << 10)) {
            @Override
            protected int sizeOf(Integer key, String value) {
                return value.length();
            }
        };

    }

    private static final String regularExpression() {
        // The pattern string is built once and memoized, but Pattern.compile still runs on each
        // search.
        if (regularExpressionValue != null) return regularExpressionValue;

        String sep = "[\\s,/\\.\\-]";
        // Accepts one or two digits, optional separators and an English ordinal suffix, such as
        // "21st" or "3 ".
        String day = "[0-3]?[0-9]" + sep + "*(?:(?:th)|(?:st)|(?:nd)|(?:rd))?";
        String month;
        {

            String jan = "(?:(?:\u042F\u043D\u0432|\u044F\u043D\u0432)(?:\u0430\u0440\u044F)?)";
            String feb = "(?:(?:\u0424\u0435\u0432|\u0444\u0435\u0432)(?:\u0440\u0430\u043B\u044F)?)";
            String mar = "(?:(?:\u041C\u0430\u0440|\u043C\u0430\u0440)(?:\u0442\u0430)?)";
            String apr = "(?:(?:\u0410\u043F\u0440|\u0430\u043F\u0440)(?:\u0435\u043B\u044F)?)";
            String may = "(?:(?:\u041C\u0430\u044F|\u043C\u0430\u044F))";
            String jun = "(?:(?:\u0418\u044E\u043D|\u0438\u044E\u043D)(?:\u044F)?)";
            String jul = "(?:(?:\u0418\u044E\u043B|\u0438\u044E\u043B)(?:\u044F)?)";
            String aug = "(?:(?:\u0410\u0432\u0433|\u0430\u0432\u0433)(?:\u0443\u0441\u0442\u0430)?)";
            String sept = "(?:(?:\u0421\u0435\u043D|\u0441\u0435\u043D)(?:\u0442\u044F\u0431\u0440\u044F)?)";
            String oct = "(?:(?:\u041E\u043A\u0442|\u043E\u043A\u0442)(?:\u044F\u0431\u0440\u044F)?)";
            String nov = "(?:(?:\u041D\u043E\u044F|\u043D\u043E\u044F)(?:\u0431\u0440\u044F)?)";
            String dec = "(?:(?:\u0414\u0435\u043A|\u0434\u0435\u043A)(?:\u0430\u0431\u0440\u044F)?)";

            // Joins twelve escaped name alternatives with a numeric month from 0 to 19; each name
            // alternative is a prefix with an optional longer ending.
            String ru_month = "(?:" + jan + "|" + feb + "|" + mar + "|" + apr + "|" +
                    may + "|" + jun + "|" + jul + "|" + aug + "|" +
                    sept + "|" + oct + "|" + nov + "|" + dec + "|(?:[0-1]?[0-9]))";

            String en_month = "(?:(?:Jan(?:uary)?)|(?:Feb(?:ruary)?)|(?:Mar(?:ch)?)|(?:Apr(?:il)?)|(?:May)" +
                    "|(?:Jun(?:e)?)|(?:Jul(?:y)?)|(?:Aug(?:ust)?)|(?:Sep(?:tember)?)|(?:Oct(?:ober)?)|(?:Nov(?:ember)?)" +
                    "|(?:Dec(?:ember)?)|(?:[0-1]?[0-9]))";

            month = "(?:" + ru_month + "|" + en_month + ")";
        }

        String dateSep = sep + "+";

        // Matches times such as "9:05", "23:59:10" or "11:30 PM".
        String shortTime = "(?:[0-2])?[0-9]:[0-5][0-9](?::[0-5][0-9])?(?:(?:\\s)?[AP]M)?";
        // YYYY-MM-DD HH:MM[:SS][ AM|PM]
        String isoDateTime = "(?:[1-2]?[0-9])[0-9][0-9]" + sep + "[0-3][0-9]" + sep + "[0-3][0-9]" + " " + shortTime;
        String weekday = "(?:(?:Mon(?:day)?)|(?:Tue(?:sday)?)|(?:Wed(?:nesday)?)|(?:Thu(?:rsday)?)|(?:Fri(?:day)?)|(?:Sat(?:urday)?)|(?:Sun(?:day)?))";
        // An optional weekday, then day and month in either order, then a year of three or four
        // digits, in shapes like "Mon, D Mon YYYY" or "Month D, YYYY".
        String dateWeekOrMonth = "(?:" + weekday + dateSep + ")?" + "(?:(?:" + day + dateSep + month + ")|(?:" +
                        month + dateSep + day + "))" +
                        dateSep + "(?:[1-2]?[0-9])[0-9][0-9]";

        String atOrOn = "[\\s,]*(?:(?:at)|(?:@))?\\s*";
        // Four alternatives: an ISO date-time, a date alone, a date then a time joined by an
        // optional "at" or "@", or a time then an optional "on" and a date.
        String dateAndTime = "(?:" + isoDateTime + "?)|(?:" + dateWeekOrMonth + "?)|(?:" +
                dateWeekOrMonth + atOrOn + shortTime + ")|(?:" +
                shortTime + "[\\s,]*(?:on)?" + "\\s*" + dateWeekOrMonth + ")";

        // A "date:", "sent:" or "time:" header line with a date-time, followed by the rest of that
        // line.
        String format9 = "(?:(?:date)|(?:sent)|(?:time)):\\s*" + dateAndTime + ".*\\n";

        // An attribution line that begins with "On", contains a date and ends in "wrote:" plus a
        // newline.
        String format1 = "On\\s" + dateWeekOrMonth + ".*wrote:\\n";

        // (?i) stays in force to the end of the enclosing group. So format9 and format1 inside it
        // are case-insensitive, while the bare date-time alternative before format2 is not.
        String format2 = "(?i)(?:(?:" +                 // (?i) - caseInsensitive
                            "-+\\s*(?:Original(?:\\sMessage)?)?\\s*-+" + "\\n" +
                        ")?(?:(?:" +
                            "((?:from)|(?:subject)|(?:b?cc)|(?:to))" +
                            "|" +
                            ":.*" + "\\n" +
                        ")|(?:" +
                            format9 +                   // date, sent, time
                        ")){2,6})|(?:" +                  // repeat 2 - 6 times any of header lines
                        format1 +
                        ")";

        // An ISO date-time, a header block or an "On ... wrote:" line counts as the start of a
        // quote, not a bare date in the text.
        regularExpressionValue = "(?:" + isoDateTime + "|" + format2 + ")";
        return regularExpressionValue;
    }

    /**
     * Index 0 gives the empty string. Callers clamp a computed -1 to 0 before calling, because
     * substring would throw on a negative index.
     */
    private static String substringToIndex(String string, int index) {
        if (index == 0){
            return "";
        } else {
            return string.substring(0, index);
        }
    }

    /**
     * Returns null when either argument is null. A missing search text gives location -1, and the
     * end value is then meaningless.
     */
    private static NSRange rangeOfString(String string, String text) {
        if( string == null || text == null )
        {
            Logger.v(()-> "rangeOfString(text = " + string + " search = " + text+ ") -> " + "null");
            return null;
        }

        int i = string.indexOf(text);
        return new NSRange(i, i+text.length());
    }

    /**
     * Compiles the pattern on every call and returns the span of the first match, or null when
     * nothing matches.
     */
    private static NSRange rangeOfFirstMatchInString(String pattern, String input) {
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input); // get a matcher object
        boolean b = m.find();
        if (b)
        {
            int end = m.end();
            int start = m.start();
            return new NSRange(start, end);
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the start of the first quote-header match, or -1. A match start is never negative,
     * so the NSNotFound check only matters alongside the null check.
     */
    private static int posCommonQuotes(String string) {
        NSRange range = rangeOfFirstMatchInString(
                regularExpression(),
                string);

        if( range != null && range.location() != NSRange.NSNotFound )
        {
            return range.location();
        }
        return NSRange.NSNotFound;
    }

    /**
     * Cuts before the character that precedes the first "----". For "Hi\n----x" the dashes start
     * at 3, i becomes 2, and the result is "Hi"; dashes at index 0 give the empty string.
     */
    private static String stripTocoMailQuotes(String value) {
        NSRange range = rangeOfString(value, "----");

        if (range.location() != NSRange.NSNotFound) {
            int i = range.location() - 1;
            if (i == -1) i = 0;
            value = substringToIndex(value, i);
        }
        return value;
    }

    /**
     * Temporarily switches the shared Resources configuration to the given language to read one
     * string, then restores the saved locale. The two updateConfiguration calls must stay paired,
     * or the changed locale stays in effect for the whole app.
     */
    static String getString(Context context, final int resourceId, String language) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale savedLocale = conf.locale;
        conf.locale = new Locale(language);
        res.updateConfiguration(conf, null);

        // retrieve resources from desired locale
        String value = res.getString(resourceId);

        // restore original locale
        conf.locale = savedLocale;
        res.updateConfiguration(conf, null);

        return value;
    }

    private static String stripAllSignatures(Context context, String value) {
        // Built once, on the first call that has a non-null context; until then signature
        // stripping is skipped.
        if (signatures == null && context != null) {
            signatures = new HashMap<Integer, String>();
            for (String locale : LOCALES) {

                String s = getString(context, R.string.signature_default, locale);
                // Keeps only the text before a "%s" placeholder so that the fixed prefix matches
                // whatever was filled in; a placeholder at index 0 leaves the string whole.
                int prefI = s.indexOf("%s");
                if (prefI > 0) s = s.substring(0, prefI);
                // A language whose prefix equals one already stored gets no entry, so
                // signatures.get returns null for it and rangeOfString then returns null below.
                if (!signatures.containsValue(s)) {
                    signatures.put(locale.hashCode(), s);
                }
            }
        }

        if (signatures == null) return value;

        // Снимаем стандартную подпись на любом языке
        for (String locale : LOCALES) {
            NSRange range = rangeOfString(value, signatures.get(locale.hashCode()));
            if (range != null && range.location() != NSRange.NSNotFound) {
                // Cuts at the character before the signature and drops everything after it; the
                // first language in LOCALES order whose prefix occurs wins.
                int i = range.location() - 1;
                if (i == -1) i = 0;
                return substringToIndex(value, i);
            }
        }

        return value;
    }

    /**
     * Returns true when txt ends with any of the shared messaging subject strings; null gives
     * false.
     */
    public static boolean containsAllMessagingSubj(String txt)
    {
        if (txt == null) return false;
        for (String ending : StaticStringsKt.StaticStrings.getMessagingSubjects()) {
            if (txt.endsWith(ending)) return true;
        }
        return false;
    }

    /**
     * A cacheKey of 0 disables caching. Any other key returns a previously stored result, so
     * callers must use distinct keys for distinct texts. A null value returns null.
     */
    public static String stripEmailsQuote(Context context, String value, int cacheKey) {
        if (value == null) return null;

        if (cacheKey != 0) {
            String retstr = stripEmailsQuoteCache.get(cacheKey);
            if (retstr != null) return retstr;
        }
        int i;
        // первая позиция, где найдена цитата. Удаляем за найденной позицией (начало цитаты)
        // все, вплоть до перевода строки
        i = posCommonQuotes(value);
        while (i >= 0 && value.charAt(i) != '\n') i--;
        // Удаляем все переводы строк перед цитатой
        while (i >= 0 && (value.charAt(i) == '\n' || value.charAt(i) == '\r')) i--;
        // после этих двух while цикл находится на последнем символе, который не CR или LF.
        if (i >= 0) {
            // For "Hi\r\n\r\nOn ... wrote:" the match is at 6. The first loop stops at the '\n' at
            // 5, the second skips back to 'i' at 1, and "Hi" is kept. With no match, or a match on
            // the first line, i ends at -1 and the text is kept whole here.
            value = value.substring(0, i + 1);
        }

        // The separator and signature cuts run on the text already shortened by the quote cut.
        value = stripTocoMailQuotes(value);
        value = stripAllSignatures(context, value);


        value = value.trim();

        // Удаляем все переводы строк с конца
        value = removeNewLinesAtEnd(value);

        if (cacheKey != 0) {
            // The final stripped and trimmed text is what gets cached.
            stripEmailsQuoteCache.put(cacheKey, value);
        }

        return value;
    }

    /**
     * Walks back from the end past CR and LF characters, so a string made only of line breaks
     * becomes empty.
     */
    private static String removeNewLinesAtEnd(String value) {
        if (value == null) return null;
        // Удаляем все переводы строк с конца
        int i = value.length() - 1;
        while (i >= 0 && (value.charAt(i) == '\n' || value.charAt(i) == '\r')) i--;
        // после этого цикла цикл находится на последнем символе, который не CR или LF.
        value = value.substring(0, i + 1);
        return value;
    }

}
