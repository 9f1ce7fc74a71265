/*
 * Splits text into lines. The auto mode accepts "\n", "\r\n" and a lone "\r" mixed in one string;
 * other modes split on one exact separator string. Both paths keep empty pieces, including one
 * after a trailing separator, so the result always has at least one element.
 */
package com.galmedex.common.utils;

import java.util.ArrayList;
import java.util.List;

public class TextUtils {

    private static final char SEPARATOR_R = '\r';
    private static final char SEPARATOR_N = '\n';

    private TextUtils() {
    }

    public static String[] splitToLines(String content) {
        return splitToLines(content, LineSeparator.auto);
    }

    public static String[] splitToLines(String content, LineSeparator lineSeparator) {
        ArgumentValidator.notNull(content, "content");
        ArgumentValidator.notNull(lineSeparator, "lineSeparator");

        if (lineSeparator == LineSeparator.auto) {
            return splitToLinesWithAllSeparators(content);
        } else {
            return splitExactly(content, lineSeparator.getSeparator());
        }
    }

    /**
     * Repeatedly cuts the text before the next separator from the front of a working copy. For
     * example, "a;;b;" split on ";" gives ["a", "", "b", ""]. Text without the separator,
     * including the empty string, comes back as a one-element array.
     */
    public static String[] splitExactly(String content, String separator) {
        ArgumentValidator.notNull(content, "content");
        ArgumentValidator.notNullOrEmpty(separator, "separator");

        if (content.contains(separator)) {
            List<String> lines = new ArrayList<String>();
            StringBuilder sb = new StringBuilder(content);

            for (;;) {
                int p = sb.indexOf(separator);
                if (p == -1) {
                    lines.add(sb.toString());
                    return lines.toArray(new String[0]);
                }

                String line = sb.substring(0, p);
                sb.delete(0, p + separator.length());
                lines.add(line);
            }
        } else {
            return new String[] { content };
        }
    }

    /**
     * Scans character by character. For example, "a\r\nb\rc\n" gives ["a", "b", "c", ""].
     */
    private static String[] splitToLinesWithAllSeparators(String content) {
        List<String> list = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        char[] chars = content.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];

            if (c == SEPARATOR_N) {
                list.add(sb.toString());
                sb.delete(0, sb.length());
            } else if (c == SEPARATOR_R) {
                // A '\r' directly before '\n' is dropped so that the pair ends only one line; a
                // '\r' at the end or before any other character ends a line by itself.
                if (i == chars.length - 1 || chars[i + 1] != SEPARATOR_N) {
                    list.add(sb.toString());
                    sb.delete(0, sb.length());
                }
            } else {
                sb.append(c);
            }
        }

        // Adds the text after the last break, which is empty when the content ends with a break.
        list.add(sb.toString());
        return list.toArray(new String[0]);
    }

}
