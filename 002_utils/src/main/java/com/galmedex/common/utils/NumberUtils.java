package com.galmedex.common.utils;

import java.text.DecimalFormat;

public class NumberUtils {

	private NumberUtils() {
	}

	/**
	 * 对 doubleNumber 进行格式化输出。
	 * 
	 * @param doubleNumber double number
	 * @param grouping     grouping
	 * @param fraction     fraction
	 * @param padding      padding
	 * @param fix          nudges the number by 1e-7 away from zero before formatting
	 * @return
	 */
	public static String formatDouble(double doubleNumber, boolean grouping, int fraction, boolean padding, boolean fix) {
		// DecimalFormat rounds the exact binary value half-even, so 1.005 with fraction 2 gives
		// 1.00; the 1e-7 nudge makes it 1.01. With fraction 7 or more the nudge itself can show.
		if (fix) {
			if (doubleNumber >= 0) {
				doubleNumber += 1e-7;
			} else {
				doubleNumber -= 1e-7;
			}
		}
		StringBuilder sb = new StringBuilder(",##0");
		if (fraction > 0) {
			sb.append(".");
			for (int i = 0; i < fraction; i++) {
				// padding true forces trailing zeros: with fraction 2, 3.1 formats as 3.10 instead
				// of 3.1.
				sb.append(padding ? "0" : "#");
			}
		}

		DecimalFormat df = new DecimalFormat(sb.toString());
		df.setGroupingUsed(grouping);
		df.setMaximumFractionDigits(fraction);
		return df.format(doubleNumber);
	}

	/**
	 * 对 doubleNumber 进行格式化输出。Padding and fix is set to true by default, and grouping is set to false by
	 * default.
	 * 
	 * @param doubleNumber doubleNumber
	 * @param fraction     fraction
	 * @return
	 */
	public static String formatDouble(double doubleNumber, int fraction) {
		return formatDouble(doubleNumber, false, fraction, true, true);
	}

}
