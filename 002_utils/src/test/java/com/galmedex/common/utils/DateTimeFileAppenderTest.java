/*
 * Configures log4j from properties with two DateTimeFileAppender instances, one with an
 * angle-bracket date placeholder in its File and one with a log4j-style %d{} placeholder. It logs
 * a single line and checks that both files carry today's date in their names and hold only that
 * line.
 */
package com.galmedex.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class DateTimeFileAppenderTest extends EnhancedTestCase {

	public void testFileNameTakesTodaysDate() throws IOException {
		Properties config = new Properties();
		config.setProperty("log4j.logger.dated", "INFO, angle, log4jStyle");
		for (String[] appender : new String[][] { { "angle", "target/log/angle<yyyyMMdd>.log" },
				{ "log4jStyle", "target/log/log4j%d{yyyyMMdd}.log" } }) {
			String prefix = "log4j.appender." + appender[0];
			config.setProperty(prefix, DateTimeFileAppender.class.getName());
			config.setProperty(prefix + ".File", appender[1]);
			config.setProperty(prefix + ".layout", "org.apache.log4j.PatternLayout");
			config.setProperty(prefix + ".layout.ConversionPattern", "%m%n");
		}
		// Files already dated today are deleted first, so the content check sees only this run's
		// line rather than output appended by earlier runs.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		new File("target/log/angle" + today + ".log").delete();
		new File("target/log/log4j" + today + ".log").delete();

		PropertyConfigurator.configure(config);
		Logger.getLogger("dated").info("logged line");
		// Shutting down closes the appenders, so their output reaches the files before they are
		// read back.
		LogManager.shutdown();

		for (String name : new String[] { "angle", "log4j" }) {
			FileInputStream log = new FileInputStream("target/log/" + name + today + ".log");
			assertEquals("logged line" + System.getProperty("line.separator"), new String(StreamUtils.readAll(log)));
			log.close();
		}
	}

}
