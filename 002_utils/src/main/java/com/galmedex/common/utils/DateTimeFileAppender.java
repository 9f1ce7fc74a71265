package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.notNullOrTrimmedEmpty;

import org.apache.log4j.FileAppender;

/**
 * <strong>特性：</strong>
 * <ul>
 * <li>通过"&lt;yyyyMMdd&gt;"的方式，来将日期、时间等信息作为File参数进行设置:
 * <pre>
 * &lt;appender name="file-appender" class="com.galmedex.common.utils.DateTimeFileAppender"&gt;
 *    &lt;param name="File" value="./log/myapp&lt;yyyyMMdd&gt;.log" /&gt;
 *    &lt;layout class="org.apache.log4j.PatternLayout"&gt;
 *       &lt;param name="ConversionPattern" value="%d{yyyy-MM-dd HH:mm:ss.SSS} [%p] %m %n" /&gt;
 *    &lt;/layout&gt;
 * &lt;/appender&gt;
 * </pre>
 * 实现上述log4jxml配置的每次服务启动过后根据当时的系统时间生成带系统日期或其他时间信息的日志文件。<br>
 * </li>
 * <li>同时，保留原有的log4j直接在File参数上配置的功能，也就是用户可以使用通配符"%"等对日期进行配置，就像以下代码配置那样：
 * <pre>
 * &lt;param name="File" value="./log/myapp%d{yyyyMMdd}.log" /&gt;
 * </pre>
 * </li>
 * </ul>
 */
public class DateTimeFileAppender extends FileAppender {
	@Override
	public synchronized void setFile(String file) {
		notNullOrTrimmedEmpty(file, "file");
		// Placeholders are replaced once, using the time at which log4j sets the File parameter,
		// so the file name stays fixed until setFile is called again.
		super.setFile(
				DateTimeFormatter.replaceDateTime(file, System.currentTimeMillis(), true));
	}

}
