/*
 * Runs the library on a small in-memory input: it reads all of it as text, splits it into lines
 * with mixed endings and parses name=price pairs into an OrderedMap. It then prints the names in
 * input order with the first and last keys, the apple price, the total and a log file name
 * carrying today's date.
 */
import java.io.ByteArrayInputStream;

import com.galmedex.common.utils.DateTimeFormatter;
import com.galmedex.common.utils.NumberUtils;
import com.galmedex.common.utils.OrderedMap;
import com.galmedex.common.utils.StreamUtils;
import com.galmedex.common.utils.StringBuilderWithSeparator;
import com.galmedex.common.utils.TextUtils;

/**
 * Example of the library's use: reads price lines from a stream, totals them and prints the
 * results. Run as the README says.
 */
public class Example {

	public static void main(String[] args) {
		byte[] input = "apple=1.005\r\npear=2500.5\nplum=0.125\rEND".getBytes();
		String text = new String(StreamUtils.readAll(new ByteArrayInputStream(input)));

		OrderedMap<String, Double> prices = new OrderedMap<String, Double>();
		for (String line : TextUtils.splitToLines(text)) {
			String[] pair = TextUtils.splitExactly(line, "=");
			// Lines without exactly one = are skipped; the END line splits into a single part.
			if (pair.length == 2) {
				prices.put(pair[0], Double.parseDouble(pair[1]));
			}
		}

		StringBuilderWithSeparator names = new StringBuilderWithSeparator(", ");
		double total = 0;
		for (String name : prices.keys()) {
			names.append(name);
			// The total is 1.005 + 2500.5 + 0.125 = 2501.63 before formatting.
			total += prices.getValue(name);
		}
		System.out.println("items: " + names + " (first " + prices.firstKey() + ", last " + prices.lastKey() + ")");
		// The two-argument form turns 1.005 into 1.01, as NumberUtilsTest pins.
		System.out.println("apple: " + NumberUtils.formatDouble(prices.getValue("apple"), 2));
		System.out.println("total: " + NumberUtils.formatDouble(total, true, 2, true, true));
		// The angle placeholder becomes today's date as eight digits.
		System.out.println("log file: " + DateTimeFormatter.replaceDateTime("log/prices<yyyyMMdd>.log", System.currentTimeMillis(), true));
	}

}
