package com.common;

import java.util.Arrays;

public class Out {
	/**
	 * Prints arrays, also primitive and nested ones, as their elements; anything else, null too,
	 * as its string.
	 */
	public static void print(Object result) {
		String s = Arrays.deepToString(new Object[] { result });
		System.out.println(s.substring(1, s.length() - 1));
	}
}
