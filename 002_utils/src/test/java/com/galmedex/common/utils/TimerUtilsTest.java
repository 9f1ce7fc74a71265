/*
 * Checks that TimerUtils.runAtToday runs a task whose time today has already passed exactly once,
 * soon, and refuses an invalid HHmmss time.
 */
package com.galmedex.common.utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TimerUtilsTest extends EnhancedTestCase {

	public void testTaskSetForPastTimeRunsOnce() throws InterruptedException {
		final AtomicInteger runs = new AtomicInteger();
		final CountDownLatch ran = new CountDownLatch(1);
		// Midnight has always passed by the time the test runs, so the task is due at once.
		TimerUtils.runAtToday("000000", new Runnable() {
			public void run() {
				runs.incrementAndGet();
				ran.countDown();
			}
		});

		assertTrue(ran.await(5, TimeUnit.SECONDS));
		// The pause gives a second run time to show up before the count is checked.
		Thread.sleep(100);
		assertEquals(1, runs.get());
	}

	public void testInvalidTimeIsRefused() {
		try {
			// Hour 24 is out of range, so the string is refused before any scheduling.
			TimerUtils.runAtToday("246000", new Thread());
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("timeStr should be a valid HHmmss time: 246000", e.getMessage());
		}
	}

}
