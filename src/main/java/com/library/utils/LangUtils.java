/*
 * Null-tolerant helpers for building hash codes and checking equality, in the 17/37
 * multiply-and-add style.
 */
package com.library.utils;

public final class LangUtils {

	public static final int HASH_SEED = 17;
	public static final int HASH_OFFSET = 37;

	private LangUtils() {
	}

	public static int hashCode(final int seed, final int hashcode) {
		// Each step multiplies the running hash by 37 and adds the next value; seed 17 with value
		// 5 gives 17*37+5 = 634.
		return seed * HASH_OFFSET + hashcode;
	}

	public static int hashCode(final int seed, final boolean hashcode) {
		return hashCode(seed, hashcode ? 1 : 0);
	}

	public static int hashCode(final int seed, final Object obj) {
		// A null object contributes 0, and a boolean contributes 1 or 0.
		return hashCode(seed, obj != null ? obj.hashCode() : 0);
	}

	public static boolean equals(final Object obj1, final Object obj2) {
		return obj1 == null ? obj2 == null : obj1.equals(obj2);
	}

	/**
	 * Two null arrays are equal, while a single null array is not; otherwise lengths must match
	 * and each pair of elements is compared with the null-tolerant equals above.
	 */
	public static boolean equals(final Object[] a1, final Object[] a2) {
		if (a1 == null) {
			return a2 == null;
		} else {
			if (a2 == null || a1.length != a2.length) {
				return false;
			} else {
				for (int i = 0; i < a1.length; i++) {
					if (!equals(a1[i], a2[i])) {
						return false;
					}
				}

			}

			return true;
		}
	}
}
