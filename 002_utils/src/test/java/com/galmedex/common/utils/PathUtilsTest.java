/*
 * Checks PathUtils.find in the user dir, as an absolute path and on the classpath, then checks
 * preparing a file under the user dir and normalizing separators.
 */
package com.galmedex.common.utils;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;

import com.galmedex.common.utils.PathUtils.Where;

public class PathUtilsTest extends EnhancedTestCase {

	public void testFindInEachPlace() throws IOException {
		File pom = new File("pom.xml").getAbsoluteFile();
		assertEquals(pom.getPath(), PathUtils.find("pom.xml", Where.userdir));
		assertEquals(pom.getPath(), PathUtils.find(pom.getPath(), Where.absolute));
		// A relative name is not found as an absolute path, and a missing file gives null rather
		// than an exception.
		assertNull(PathUtils.find("pom.xml", Where.absolute));
		assertNull(PathUtils.find("no/such.file"));

		// The space and plus in the directory name mean the found path matches only if the
		// resource URL is decoded back to the file path.
		File root = new File("target/path utils+").getAbsoluteFile();
		File resource = new File(root, "res/some.txt");
		resource.getParentFile().mkdirs();
		resource.createNewFile();
		// The context class loader is swapped for one rooted at that directory and restored in
		// finally, so later tests keep the old loader.
		ClassLoader previous = Thread.currentThread().getContextClassLoader();
		Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { root.toURI().toURL() }));
		try {
			String found = PathUtils.find("res/some.txt", Where.classpath);
			assertEquals(resource.getPath(), found);
			assertTrue(new File(found).exists());
		} finally {
			Thread.currentThread().setContextClassLoader(previous);
		}
	}

	public void testPrepareUserdirFileAndNormalizePath() {
		// A leading slash still resolves under the user dir; the parent directories are made but
		// the file itself is not created.
		String prepared = PathUtils.prepareUserdirFile("/target/prepared/a.txt");
		assertEquals(new File("target/prepared/a.txt").getAbsolutePath(), prepared);
		assertTrue(new File("target/prepared").isDirectory());
		assertFalse(new File(prepared).exists());

		// Both kinds of separator become the platform separator, and the trailing one is dropped.
		assertEquals("a" + File.separator + "b", PathUtils.normalizePath("a\\b/"));
	}

}
