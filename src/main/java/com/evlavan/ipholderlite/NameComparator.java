package com.evlavan.ipholderlite;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders LaunchItem by label using the default locale's collation.
 */
final class NameComparator implements Comparator {
	private final Collator collator = Collator.getInstance();

	public final int compare(Object first, Object second) {
		LaunchItem app1 = (LaunchItem) first;
		LaunchItem app2 = (LaunchItem) second;
		return collator.compare(app1.label, app2.label);
	}
}
