/*
 * Checks LogDatabase.savePlayLog through queryPlays: a second save replaces the first, so the
 * plays table holds one row, and a save with a null flag leaves the table empty without an
 * exception reaching the test.
 */
package com.dorvivio.android.font.nat.love.tracking;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogDatabaseTest {

	/**
	 * JUnit creates a new test instance per test method, so each test opens its own LogDatabase.
	 */
	private final LogDatabase log = new LogDatabase(RuntimeEnvironment.getApplication()).open();

	@Test
	public void saveKeepsOnlyTheLatestPlay() {
		log.savePlayLog("2026-12-01 10:00", "first");
		log.savePlayLog("2026-12-02 11:30", "second");

		Cursor plays = log.queryPlays();
		assertEquals(1, plays.getCount());
		plays.moveToFirst();
		assertEquals("2026-12-02 11:30", plays.getString(plays.getColumnIndexOrThrow("date_time")));
		assertEquals("second", plays.getString(plays.getColumnIndexOrThrow("the_flag")));
		plays.close();
		log.close();
	}

	@Test
	public void saveWithNullFlagFailsQuietlyAndLeavesTheTableEmpty() {
		log.savePlayLog("2026-12-01 10:00", "first");
		// The count of 0 below means the earlier "first" row is gone too, not just the null-flag
		// row missing.
		log.savePlayLog("2026-12-02 11:30", null);

		Cursor plays = log.queryPlays();
		assertEquals(0, plays.getCount());
		plays.close();
		log.close();
	}
}
