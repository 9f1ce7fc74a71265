/*
 * Checks that several utility entry points refuse null, empty and blank arguments with the exact
 * IllegalArgumentException messages that ArgumentValidator builds. assertRefused runs each call
 * and compares the message word for word, so rewording a validator message breaks this test.
 */
package com.galmedex.common.utils;

import java.io.ByteArrayInputStream;

public class ArgumentValidatorTest extends EnhancedTestCase {

	private static void assertRefused(String message, Runnable call) {
		try {
			call.run();
			fail("not refused: " + message);
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}

	public void testNullEmptyAndBlankArgumentsAreRefused() {
		assertRefused("bs should not be null", new Runnable() {
			public void run() {
				new BytesBuilder().append((byte[]) null);
			}
		});
		assertRefused("separator should not be empty", new Runnable() {
			public void run() {
				new StringBuilderWithSeparator("");
			}
		});
		assertRefused("path should not be empty or blank: \" \"", new Runnable() {
			public void run() {
				PathUtils.find(" ");
			}
		});
		assertRefused("charset should not be empty or blank: \" \"", new Runnable() {
			public void run() {
				StreamUtils.readText(new ByteArrayInputStream(new byte[0]), " ", "END");
			}
		});
		// A null charset passes because notTrimmedEmpty lets null through; the input is just the
		// end marker, so all of it comes back.
		assertEquals("ok", StreamUtils.readText(new ByteArrayInputStream("ok".getBytes()), null, "ok"));
	}

}
