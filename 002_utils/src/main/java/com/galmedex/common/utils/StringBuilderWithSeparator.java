/*
 * Builds a delimited string by putting the separator in front of every counted append except the
 * first. For example, append("a").append(1).append(true) gives "a,1,true" with the default comma.
 * If an empty replacement is set, null and empty strings are written as that value; for example,
 * with "-" the calls append("a").append(null).append("") give "a,-,-". appendSeparator and
 * appendAsIs write straight to the buffer and do not count as the first append. So appendAsIs("[")
 * followed by append("a").append("b") gives "[a,b".
 */
package com.galmedex.common.utils;

import java.util.List;

public class StringBuilderWithSeparator {
    private String separator = ",";
    private String emptyReplacement = null;
    private StringBuilder sb;
    /**
     * Cleared by the first counted append; after that, each counted append writes a separator
     * first.
     */
    private boolean isFirstAppend = true;
    /**
     * Only records the requested capacity; the buffer grows past it freely.
     */
    private int initCapacity = 16;

    public StringBuilderWithSeparator() {
        sb = new StringBuilder();
    }

    public StringBuilderWithSeparator(String separator) {
        ArgumentValidator.notNullOrEmpty(separator, "separator");
        this.separator = separator;
        sb = new StringBuilder();
    }

    public StringBuilderWithSeparator(int initCapacity, String separator) {
        ArgumentValidator.notNullOrEmpty(separator, "separator");
        ArgumentValidator.isTrue(initCapacity >= 0, "initCapacity should >= 0: " + initCapacity);
        this.separator = separator;
        this.initCapacity = initCapacity;
        sb = new StringBuilder(initCapacity);
    }

    public StringBuilderWithSeparator(String separator, String emptyReplacement) {
        ArgumentValidator.notNullOrEmpty(separator, "separator");
        ArgumentValidator.notNullOrEmpty(emptyReplacement, "emptyReplacement");
        this.separator = separator;
        this.emptyReplacement = emptyReplacement;
        sb = new StringBuilder();
    }

    public StringBuilderWithSeparator(int initCapacity, String separator, String emptyReplacement) {
        ArgumentValidator.notNullOrEmpty(separator, "separator");
        ArgumentValidator.notNullOrEmpty(emptyReplacement, "emptyReplacement");
        ArgumentValidator.isTrue(initCapacity >= 0, "initCapacity should >= 0: " + initCapacity);
        this.separator = separator;
        this.emptyReplacement = emptyReplacement;
        this.initCapacity = initCapacity;
        sb = new StringBuilder(initCapacity);
    }

    /**
     * Writes the separator unconditionally and leaves the first-append state untouched, so an
     * explicit separator can be doubled by the next counted append.
     */
    public StringBuilderWithSeparator appendSeparator() {
        if (separator != null) {
            sb.append(separator);
        }
        return this;
    }

    /**
     * Null becomes an empty string first, and an empty string is then swapped for the replacement
     * when one is set. Without a replacement, null leaves just the separator, so
     * append("a").append(null) gives "a,".
     */
    public StringBuilderWithSeparator append(String content) {
        appendSeparatorIfNotFirst();
        if (content == null) {
            content = "";
        }
        if (content.equals("") && emptyReplacement != null) {
            content = emptyReplacement;
        }
        sb.append(content);
        return this;
    }

    /**
     * The numeric, boolean and char overloads never use the empty replacement.
     */
    public StringBuilderWithSeparator append(int content) {
        appendSeparatorIfNotFirst();
        sb.append(content);
        return this;
    }

    public StringBuilderWithSeparator append(long content) {
        appendSeparatorIfNotFirst();
        sb.append(content);
        return this;
    }

    public StringBuilderWithSeparator append(boolean content) {
        appendSeparatorIfNotFirst();
        sb.append(content);
        return this;
    }

    public StringBuilderWithSeparator append(char content) {
        appendSeparatorIfNotFirst();
        sb.append(content);
        return this;
    }

    public StringBuilderWithSeparator append(float content) {
        appendSeparatorIfNotFirst();
        sb.append(content);
        return this;
    }

    public StringBuilderWithSeparator append(double content) {
        appendSeparatorIfNotFirst();
        sb.append(content);
        return this;
    }

    /**
     * A null object reaches append(String) as null, so it gets the empty replacement too. Other
     * objects contribute their toString().
     */
    public StringBuilderWithSeparator append(Object content) {
        String strContent = (content == null) ? null : content.toString();
        return append(strContent);
    }

    /**
     * Each element is separated like a single append, so an empty array adds nothing.
     */
    public StringBuilderWithSeparator appendAll(String[] contents) {
        ArgumentValidator.notNull(contents, "contents");
        for (String content : contents) {
            append(content);
        }
        return this;
    }

    public StringBuilderWithSeparator appendAll(List<?> contents) {
        ArgumentValidator.notNull(contents, "contents");
        for (Object content : contents) {
            append(content);
        }
        return this;
    }

    /**
     * Writes the text with no separator. A null here appends whatever StringBuilder writes for a
     * null string, not the empty replacement.
     */
    public StringBuilderWithSeparator appendAsIs(String content) {
        sb.append(content);
        return this;
    }

    /**
     * Counts separators and replacements as well as content.
     */
    public int length() {
        return sb.length();
    }

    @Override
    public String toString() {
        return sb.toString();
    }

    public String getSeparator() {
        return separator;
    }

    public String getEmptyReplacement() {
        return emptyReplacement;
    }

    /**
     * Reports the capacity the builder was made with (16 where no capacity was given); growing
     * with content never changes it.
     */
    public int getInitCapacity() {
        return initCapacity;
    }

    private void appendSeparatorIfNotFirst() {
        if (isFirstAppend) {
            isFirstAppend = false;
        } else {
            appendSeparator();
        }
    }
}
