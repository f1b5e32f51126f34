/*
 * Measures and lays out a DashboardLayout at exact sizes and checks where its TextView children
 * land: equal cells in a grid whose row count follows the area's shape, the same gap at the edges
 * and between cells, no cell for a GONE child, and cell positions relative to the layout itself.
 */
package com.dorvivio.android.font.nat.love.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardLayoutTest {

	private final DashboardLayout dashboard = new DashboardLayout(RuntimeEnvironment.getApplication());

	/**
	 * Children are appended in call order, which sets their order across the cells.
	 */
	private TextView child(String text) {
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		view.setText(text);
		dashboard.addView(view);
		return view;
	}

	/**
	 * Measuring with EXACTLY specs before layout gives the dashboard exactly w by h; l and t only
	 * move it within its parent.
	 */
	private void place(int l, int t, int w, int h) {
		dashboard.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		dashboard.layout(l, t, l + w, t + h);
	}

	@Test
	public void fourChildrenInASquareFillTwoRowsOfTwoWithEqualGapsAndGoneTakesNoCell() {
		TextView a = child("a");
		TextView b = child("bbbbbbbb");
		TextView gone = child("gone");
		gone.setVisibility(View.GONE);
		TextView c = child("cc");
		TextView d = child("dddd");
		// Four visible children in a 400 by 400 square should form 2 rows of 2: a and b on top, c
		// and d below.
		place(0, 0, 400, 400);

		for (View v : new View[] { b, c, d }) {
			assertEquals(a.getWidth(), v.getWidth());
			assertEquals(a.getHeight(), v.getHeight());
		}
		assertEquals(0, gone.getWidth());
		assertEquals(a.getTop(), b.getTop());
		assertEquals(c.getTop(), d.getTop());
		assertEquals(a.getLeft(), c.getLeft());
		assertEquals(b.getLeft(), d.getLeft());
		// The outer gap equals the inner one, so a's left and top edges give the gaps.
		int gapH = a.getLeft();
		int gapV = a.getTop();
		assertTrue(gapH > 0 && gapV > 0);
		assertEquals(gapH, b.getLeft() - a.getRight());
		assertEquals(gapV, c.getTop() - a.getBottom());
	}

	@Test
	public void wideShortAreaPutsChildrenInOneRow() {
		TextView a = child("a");
		TextView b = child("b");
		TextView c = child("c");
		// A 600-wide area only three text lines tall is wide and short, so all three children
		// should share one row.
		place(0, 0, 600, a.getLineHeight() * 3);

		assertEquals(a.getTop(), b.getTop());
		assertEquals(a.getTop(), c.getTop());
		assertTrue(a.getRight() < b.getLeft() && b.getRight() < c.getLeft());
	}

	@Test
	public void withNoGapTheLastCellEndsAtTheLayoutEdgeWhereverTheLayoutSits() {
		child("a");
		TextView b = child("b");
		// Too small for any gap, so b, the last cell in both directions, stretches to both edges.
		place(30, 50, 2, 2);

		// Child coordinates are relative to the dashboard, so b ends at 2, not at 30 + 2 or 50 +
		// 2.
		assertEquals(2, b.getRight());
		assertEquals(2, b.getBottom());
	}
}
