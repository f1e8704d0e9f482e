/*
 * Static text helpers. They read an InputStream into a String, with or without a byte cap, and
 * spread words over a given number of lines. They also style TextView text with bold, underline
 * and the link color from the app resource manager through SpannableString. Mail subjects get a
 * localized forward or reply prefix. The capped reader hands off to the uncapped one when the cap
 * is -1. The styling helpers share one pattern: find the text's index, then call setSpan over that
 * range.
 */
package com.brinenia.tocoboxcommon.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TextUtils {

	public static boolean isEmpty(CharSequence str) {
		// The literal four characters "null" also count as empty, alongside a null reference and
		// zero length.
		return str == null || str.length() == 0 || str.equals("null");
	}

	public static String InputStreamToString(InputStream is) {
		if (is == null) {
            return null;
        }
        ByteArrayOutputStream byteout = new ByteArrayOutputStream();
        // Reads in 16384-byte chunks. An IOException partway through is only logged, and whatever
        // was read before it is still returned.
        byte[] buffer = new byte[16384];
        int read = -1;
        try {
            while ((read = is.read(buffer, 0, buffer.length)) != -1) {

                byteout.write(buffer, 0, read);
            }
            byteout.flush();

        } catch (IOException e) {
            Logger.w(e);
        }

        // Bytes are decoded with the platform default charset.
        return new String(byteout.toByteArray());
	}

	public static String InputStreamToString(InputStream is, int maxByteSize) {
		if(is == null){
			return null;
		}
		
		// -1 means no cap and uses the unbounded reader. Any other value is taken as the most
		// bytes to read.
		if(maxByteSize == -1){
			return InputStreamToString(is);
		}
		
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		
		byte[] buffer = new byte[16384];
		int read = -1;
		int totalRead = 0;
		// Don't read more that maxByteSize
		int limitRead = buffer.length;
		// If this is below buffer recalculate
		if(buffer.length > maxByteSize){
			limitRead = maxByteSize;
		}
		
		try {			
			
			// read is called before the cap is checked. With maxByteSize 20000, the first call
			// asks for 16384 bytes. If all of them arrive, the next limit becomes 3616. Once
			// totalRead reaches 20000, the limit is 0, read returns 0, and the cap check ends the
			// loop. A cap of 0 gives an empty string the same way.
			while( (read = is.read(buffer, 0, limitRead)) != -1 && totalRead < maxByteSize) {
				byteout.write(buffer, 0, read);
				
				totalRead += read;
				
				// How much should I read next? If next read limit would exceede max requested, limit it
				if((totalRead + limitRead) > maxByteSize){
					limitRead = maxByteSize - totalRead;
				}
				
			}
			
			byteout.flush();

		} catch (IOException e) {
			Logger.w(e);
		}
		
		return new String(byteout.toByteArray());
	}
	
	/**
	 * Splits the words of the string into lines of roughly equal word count.
	 * 
	 * @param string
	 * @param maxNumberOfLines
	 * @return
	 */
	public static String createMultiline(String string, int maxNumberOfLines) {
		// Newlines become spaces before splitting. Repeated spaces give empty words, and each one
		// fills a slot on a line.
		String[] strings = string.replace("\n", " ").split(" ");
		
		// With a single word there is nothing to join, so the input comes back as given.
		if(strings.length == 1){
			return string;
		}
		
		// Words per line are rounded up, so maxNumberOfLines must not be 0. E.g. 7 words over 3 lines
		// give lines of 3, 3 and 1 words, and fewer words than lines puts each word alone.
		int partLength = (strings.length - 1) / maxNumberOfLines + 1;
		StringBuilder result = new StringBuilder();
		int lineLen = 0;
		for (int i = 0; i < strings.length; i++) {
			result.append(strings[i]);
			lineLen++;
			//don't append space after last string
			if(i == strings.length - 1){
				continue;
			}
			// The counter resets at each newline, so every line but possibly the last holds
			// exactly partLength words.
			if (lineLen >= partLength) {
				result.append("\n");
				lineLen = 0;
			} else
				result.append(" ");
		}
		return result.toString();
	}
	
	/**
	 * Makes every occurrence of boldText in text bold.
	 */
	@Deprecated
	public static SpannableString boldWord(String text, String boldText) {
		
		SpannableString span = new SpannableString(text);
		int index = -1;
		
		do {
			// Searching from index+1 starts at 0 on the first pass and also finds overlapping
			// matches. For example, "aa" in "aaa" is bolded at 0 and at 1.
			index = span.toString().indexOf(boldText, index+1);
			
			if(index != -1) {
				span.setSpan(new StyleSpan(Typeface.BOLD), 
						index, 
						index + boldText.length(), 
						0);
			}
			
		} while(index != -1);
		
		return span;
	}
	
	@Deprecated
	public static void underlineAllContent(TextView tv) {
		
		underline(tv, tv.getText().toString());
	}

	@Deprecated
	public static void underline(TextView tv, String text) {
		
		SpannableString span = new SpannableString(text);
		// The span covers all of the given text, which then replaces the view's contents.
		span.setSpan(new UnderlineSpan(), 0, text.length(), 0);
		tv.setText(span);
	}
	
	@Deprecated
	public static void underlineLinkAllContent(TextView tv) {
		
		underlineLink(tv, tv.getText().toString());
	}

	@Deprecated
	public static void underlineLink(TextView tv, String text) {
		
		SpannableString span = new SpannableString(text);
		span.setSpan(new UnderlineSpan(), 0, text.length(), 0);
		tv.setText(span);
		tv.setClickable(true);
		// The link color is applied to the whole view with setTextColor, unlike underlinePart,
		// which colors only the matched range with a span.
		tv.setTextColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_link()));
	}

	@Deprecated
	public static void underlinePart(TextView tv, String text, String part) {
		
		// Only the first occurrence of part is styled. If part is absent, the view is left
		// unchanged.
		int index = text.indexOf(part);
		
		if(index == -1){
			return;
		}
		SpannableString span = new SpannableString(text);
		
		span.setSpan(new UnderlineSpan(), 
				index, 
				index + part.length(),
				0);
		
		span.setSpan(new ForegroundColorSpan(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_link())),
				index, 
				index + part.length(),
				0);
		
		tv.setText(span);
		tv.setClickable(true);
	}

	@Deprecated
	public static void underlineBoldPart(TextView tv, String text, String part) {
		
		// This follows the same first-match rule as underlinePart and adds bold to the underline
		// and link color.
		int index = text.indexOf(part);
		
		if(index == -1){
			return;
		}
		
		SpannableString span = new SpannableString(text);
		
		span.setSpan(new UnderlineSpan(), 
				index, 
				index + part.length(),
				0);
		
		span.setSpan(new StyleSpan(Typeface.BOLD),
				index, 
				index + part.length(),
				0);
		
		span.setSpan(new ForegroundColorSpan(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_link())),
				index, 
				index + part.length(),
				0);
		
		tv.setText(span);
		tv.setClickable(true);
	}

	@Deprecated
	public static void highlight(TextView tv, String highlightTarget) {
		
		tv.setText(highlight(tv.getText(), highlightTarget));
		tv.setClickable(true);
	}

	@Deprecated
	public static CharSequence highlight(CharSequence text, String highlightTarget) {
		// When the target is missing, the original text object comes back untouched. Otherwise
		// SpannableString(text) keeps any spans the text already had.
		int index = text.toString().indexOf(highlightTarget);
		
		if(index == -1){
			return text;
		}
		
		SpannableString span = new SpannableString(text);
		
		span.setSpan(new StyleSpan(Typeface.BOLD),
				index, 
				index + highlightTarget.length(),
				0);
		
		span.setSpan(new ForegroundColorSpan(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_link())),
				index, 
				index + highlightTarget.length(),
				0);
		
		return span;
	}

	public static String fwdSubject(String subject) {
		return singlePrefix(R.string.fwd, subject);
	}

	public static String replySubject(String subject) {
		return singlePrefix(R.string.re, subject);
	}

	/**
	 * The localized prefix is added only once. A subject that already starts with it is returned
	 * as is, so replying to a reply does not stack prefixes. The check is case-sensitive and needs
	 * a non-null subject.
	 */
	private static String singlePrefix(int prefix, String subject) {

		String pref = TheApp.getContext().getString(prefix);

		if (subject.startsWith(pref)) {
			return subject;
		}

		return pref + " " + subject;
	}

	private static String incrementalPrefix(int prefix, int incPrefix, int sep, String subject) {

		String pref = TheApp.getContext().getString(prefix);
		String prefInc = TheApp.getContext().getString(incPrefix);

		// A subject starting with the plain prefix becomes incPrefix, then "2", the separator and
		// the rest after the prefix. Other subjects fall through to the numbered check.
		if (subject.startsWith(pref)) {
			return prefInc + "2" + TheApp.getContext().getString(sep) + subject.substring(pref.length());

		}

		if (subject.startsWith(prefInc)) {
			// e.g. RE2: subject
			int sepIndex = subject.indexOf(TheApp.getContext().getString(sep));
			// For prefInc + "2" + sep + rest, oldNumber is "2" and the result is prefInc + "3" +
			// sep + rest, because substring(sepIndex) keeps the separator. Digits that fail to
			// parse get the plain prefix and a space instead.
			String oldNumber = subject.substring(prefInc.length(), sepIndex);
			try {
				int intN = Integer.parseInt(oldNumber);
				String newNumber = prefInc + (intN + 1) + subject.substring(sepIndex);

				return newNumber;
			} catch (NumberFormatException e) {
				return pref + " " + subject;
			}
		}

		return pref + " " + subject;
	}
}
