/*
 * Builds one FontItem per file in assets/fonts/, titled with the file name minus its last
 * extension, and shows them in a ListView created in code, filled by FontListAdapter with the
 * listview_row layout.
 */
package com.dorvivio.android.font.nat.love;

import android.os.Bundle;
import android.widget.ListView;

import com.dorvivio.android.font.nat.love.tracking.TrackedActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Launcher activity: lists every font under assets/fonts/, one row per file.
 */
public class FontListActivity extends TrackedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		List<FontItem> items = new ArrayList<FontItem>();
		try {
			for (String file : getAssets().list("fonts")) {
				// The regex removes only the last dot and what follows it, so "Nat.Love.ttf" gives
				// the title "Nat.Love" and a name with no dot is kept whole.
				items.add(new FontItem(file.replaceFirst("\\.[^.]*$", ""), file));
			}
		} catch (IOException e) {
			// If listing fails, the items gathered so far (possibly none) are still shown.
			e.printStackTrace();
		}

		ListView listView = new ListView(this);
		listView.setAdapter(new FontListAdapter(this, R.layout.listview_row, items));
		setContentView(listView);
	}
}
