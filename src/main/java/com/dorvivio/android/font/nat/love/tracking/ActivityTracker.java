package com.dorvivio.android.font.nat.love.tracking;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are alive, from their onCreate until their onDestroy.
 */
public class ActivityTracker {

	private static final ActivityTracker instance = new ActivityTracker();

	/**
	 * Holds strong references, so an activity stays reachable until it is unregistered.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityTracker getInstance() {
		return instance;
	}

	public void register(Activity activity) {
		activities.add(activity);
	}

	public void unregister(Activity activity) {
		// Removes one matching entry, so an activity registered twice stays listed once.
		activities.remove(activity);
	}
}
