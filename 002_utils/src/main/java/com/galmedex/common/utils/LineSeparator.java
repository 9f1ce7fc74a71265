/*
 * Names line-ending strings; local reads the line.separator system property once, and auto carries
 * no separator at all.
 */
package com.galmedex.common.utils;

/**
 * 指定行分隔符(默认为当前操作系统的行分隔符)
 */
public enum LineSeparator {
	windows("\r\n"), unix("\n"), mac("\r"), local(System.getProperty("line.separator")), auto(null);

	private String separator;

	private LineSeparator(String separator) {
		this.separator = separator;
	}

	public String getSeparator() {
		return separator;
	}

}
