package com.evlavan.ipholderlite;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders AppInfo by label using the default locale's collation.
 */
final class NameComparator implements Comparator {
	private final Collator collator = Collator.getInstance();

	public final int compare(Object first, Object second) {
		AppInfo app1 = (AppInfo) first;
		AppInfo app2 = (AppInfo) second;
		return collator.compare(app1.label, app2.label);
	}
}
