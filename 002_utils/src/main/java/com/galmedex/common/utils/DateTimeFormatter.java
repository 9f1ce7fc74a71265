package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.notNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeFormatter {
	private static final Pattern ANGLE_PLACEHOLDER = Pattern.compile("<([^<>]+)>");
	private static final Pattern LOG4J_PLACEHOLDER = Pattern.compile("%d\\{([^{}]+)\\}");

	private DateTimeFormatter() {
	}

	/**
	 * Replaces every "&lt;pattern&gt;" in text with timeMillis formatted by SimpleDateFormat(pattern):
	 * "./log/myapp&lt;yyyyMMdd&gt;.log" gives "./log/myapp20261217.log" on 2026-12-17.
	 * 
	 * @param text             the text holding the placeholders
	 * @param timeMillis       the time to format
	 * @param replaceLog4jStyle also replaces every "%d{pattern}" the same way
	 * @return
	 */
	public static String replaceDateTime(String text, long timeMillis, boolean replaceLog4jStyle) {
		notNull(text, "text");
		Date time = new Date(timeMillis);
		String replaced = replace(ANGLE_PLACEHOLDER, text, time);
		if (replaceLog4jStyle) {
			replaced = replace(LOG4J_PLACEHOLDER, replaced, time);
		}
		return replaced;
	}

	private static String replace(Pattern placeholder, String text, Date time) {
		Matcher matcher = placeholder.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			String formatted = new SimpleDateFormat(matcher.group(1)).format(time);
			matcher.appendReplacement(sb, Matcher.quoteReplacement(formatted));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

}
