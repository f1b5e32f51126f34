/*
 * Base activity that registers itself with the ActivityTracker singleton on create and unregisters
 * on destroy, so every subclass is tracked.
 */
package com.dorvivio.android.font.nat.love.tracking;

import android.app.Activity;
import android.os.Bundle;

public class TrackedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.getInstance().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityTracker.getInstance().unregister(this);
	}
}
