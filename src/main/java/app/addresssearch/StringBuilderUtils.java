/*
 * Two helpers: a Bundle key check that first sets the class loader from cls, and a builder holding
 * str1, a number and str2.
 */
package app.addresssearch;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilderUtils {

	public static boolean hasBundleKey(final Bundle result, final String str1, final Class cls, final String str2) {
		Intrinsics.checkNotNullParameter(result, str1);
		// Set before containsKey, which can unparcel the bundle's contents using this loader.
		result.setClassLoader(cls.getClassLoader());
		return result.containsKey(str2);
	}

	public static StringBuilder concatWithNumber(int result, String str1, String str2) {
		return new StringBuilder(str1).append(result).append(str2);
	}

}
