/*
 * Launches FontListActivity under Robolectric and checks each list row against the asset listing:
 * one row per font file, a title equal to the file name without ".ttf", a description that is one
 * of R.array.sentences followed by two spaces, and both texts drawn in the typeface loaded from
 * that file.
 */
package com.dorvivio.android.font.nat.love;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontListActivityTest {

	@Test
	public void launchShowsOneRowPerFontInItsOwnFace() throws Exception {
		FontListActivity activity = Robolectric.setupActivity(FontListActivity.class);
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The ListView is the content view's first child because the activity passes it straight
		// to setContentView.
		ListView list = (ListView) content.getChildAt(0);
		String[] fonts = activity.getAssets().list("fonts");
		List<String> sentences = Arrays.asList(activity.getResources().getStringArray(R.array.sentences));

		// getChildCount counts only rows that are laid out, so this holds only while every font
		// fits on screen.
		assertEquals(fonts.length, list.getChildCount());
		for (int i = 0; i < fonts.length; i++) {
			View row = list.getChildAt(i);
			TextView title = (TextView) row.findViewById(R.id.tvtitle);
			TextView desc = (TextView) row.findViewById(R.id.tvdesc);
			// replace(".ttf", "") matches the activity's extension strip only for files ending in
			// .ttf.
			assertEquals(fonts[i].replace(".ttf", ""), title.getText().toString());
			String text = desc.getText().toString();
			assertTrue(text, text.endsWith("  ") && sentences.contains(text.substring(0, text.length() - 2)));
			// The shadow records the asset path the typeface was created from, "fonts/" plus the
			// file name.
			assertEquals("fonts/" + fonts[i], shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
			assertEquals(title.getTypeface(), desc.getTypeface());
		}
	}
}
