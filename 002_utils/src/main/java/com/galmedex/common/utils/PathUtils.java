package com.galmedex.common.utils;

import static com.galmedex.common.utils.ArgumentValidator.notNull;
import static com.galmedex.common.utils.ArgumentValidator.notNullOrTrimmedEmpty;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <strong>PathUtils</strong>
 * <pre>
 * 提供了查找、生成路径等方法
 * </pre>
 */
public class PathUtils {
	private final static Logger logger = LoggerFactory.getLogger(PathUtils.class);

	/**
	 * 表示路径字符串的位置、场所等
	 */
	public enum Where {
		/**
		 * user dir
		 */
		userdir,

		/**
		 * 表示classpath
		 */
		classpath,

		/**
		 * 绝对路径
		 */
		absolute
	};

	/**
	 * 将path(如果是以"/"、"\"分割的)转换为以File.separator为分隔符的路径<br>
	 * 查找路径, 直到找到可用的路径为止, 若没有找到, 就返回null, 其中所有的路径都要转换为File.separator 作为分隔符进行转换. <br>
	 * <p>
	 * 在classpath中查找路径要转换为绝对路径
	 * 
	 * @param path   路径
	 * @param places 查找位置
	 * @return 对应的按照路径的绝对路径
	 */
	public static String find(String path, Where... places) {
		notNullOrTrimmedEmpty(path, "path");
		path = normalizePath(path);

		/**
		 * 默认先从user.dir中查找, 再从classpath中查找, 最后在path的路径中查找
		 */
		if (places.length == 0) {
			// With no places given, the search goes userdir, then classpath, then absolute; the
			// first existing match wins.
			places = new Where[] { Where.userdir, Where.classpath, Where.absolute };
		}

		for (Where place : places) {
			switch (place) {
			case userdir:
				File userdirFile = new File(SystemUtils.USER_DIR + SystemUtils.FILE_SEPARATOR + path);
				if (userdirFile.exists()) {
					logger.info(userdirFile.getAbsolutePath() + ", found in userdir");
					return userdirFile.getAbsolutePath();
				}
				break;
			case classpath:
				String classpathFile = null;
				try {
					// Tries the thread's context class loader first, then the system class loader.
					URL resource = Thread.currentThread().getContextClassLoader().getResource(path);
					if (resource == null) {//系统类加载器
						resource = ClassLoader.getSystemResource(path);
					}
					if (resource != null) {
						classpathFile = resource.toURI().toString();
						if (classpathFile.contains("file:")) {
							classpathFile = classpathFile.substring(classpathFile.indexOf("file:") + 5);
						}
						logger.info(classpathFile + ", found in classpath");
						// Decoding turns escapes such as %20 back into the characters of the file
						// path; a '+' in the path stays a '+'.
						return URLDecoder.decode(classpathFile.replace("+", "%2B"), "UTF-8");
					}
				} catch (UnsupportedEncodingException e) {
					logger.error(e.getMessage(), e);
					// An encoding or URI error ends the search at once, and the remaining places
					// are not tried.
					return null;
				} catch (URISyntaxException e) {
					logger.error(e.getMessage(), e);
					return null;
				}
				break;
			case absolute:
				File absoluteFile = new File(path);
				// Used only for paths that are already absolute; relative paths are covered by
				// userdir.
				if (absoluteFile.isAbsolute() && absoluteFile.exists()) {
					logger.info(absoluteFile.getAbsolutePath() + ", found in absolute");
					return absoluteFile.getAbsolutePath();
				}
			default:
				break;
			}
		}
		logger.info("File not found: " + path);

		return null;
	}

	/**
	 * 准备Userdir下的文件路径, 用于生成目录树(递归生成) <br>
	 * 1. 在运行目录下生成路径<br>
	 * 2. 如果path已经存在, 就直接返回相应的绝对路径. <br>
	 * 3. 如果不存在, 就生成path的父目录, 并返回相应的绝对路径. <br>
	 * * 假设当前目录为/ttt, 那么路径userdir指向的就是/ttt/userdir
	 * * 开头的"/"会被去掉, 路径始终位于当前目录下
	 * 
	 * @param filepath
	 * @return
	 */
	public static String prepareUserdirFile(String filepath) {
		notNullOrTrimmedEmpty(filepath, "filepathUnderUserdir");
		filepath = normalizePath(filepath);

		// 去掉开头的分隔符, 避免文件生成到根目录下
		if (filepath.startsWith(SystemUtils.FILE_SEPARATOR)) {
			filepath = filepath.substring(1);
		}

		String absolutePath = SystemUtils.USER_DIR + SystemUtils.FILE_SEPARATOR + filepath;
		File file = new File(absolutePath);
		if (!file.exists()) {
			// Only the parent directories are created, not the file itself. For example, with
			// user.dir /ttt, "/log/a.txt" yields /ttt/log/a.txt and creates /ttt/log.
			file.getParentFile().mkdirs();// 递归生成目录
		}
		return absolutePath;
	}

	/**
	 * 将生成以系统路径分隔符为分割符的普通路径, 并将路径末尾是以分割符结束的路径去除, <br>
	 * 如user/dir/ --> user/dir
	 * 
	 * @param path
	 * @return
	 */
	public static String normalizePath(String path) {
		notNull(path, "path");
		String newPath = StringUtils.replace(path, "\\", "/");
		newPath = StringUtils.replace(newPath, "/", SystemUtils.FILE_SEPARATOR);
		if (newPath.endsWith(SystemUtils.FILE_SEPARATOR)) {
			// Only one trailing separator is removed: "user\dir/" becomes user/dir on Unix, but
			// "a/b//" becomes a/b/.
			newPath = newPath.substring(0, newPath.lastIndexOf(SystemUtils.FILE_SEPARATOR));
		}
		return newPath;
	}

	private PathUtils() {
	}

}
