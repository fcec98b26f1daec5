/*
 * Loads a properties file for the run. A missing file ends the process, and any key with an empty
 * value makes load return null, which the caller treats as a stop.
 */
package com.leetcode.handler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

public class Property {
	/**
	 * A null Properties counts as valid; only the first empty value is reported.
	 */
	public static boolean validate(Properties p) {
		if (p != null) {
			for (Object obj : p.keySet()) {
				String val = p.getProperty((String) obj);
				if (val == null || val.isEmpty()) {
					System.out.println("[Invalid] Value for key: " + obj);
					return false;
				}
			}
		}

		return true;
	}

	public static Properties load(String fileName) throws IOException {
		Properties p = new Properties();
		try (FileInputStream fi = new FileInputStream(fileName)) {
			p.load(fi);
		} catch (FileNotFoundException e) {
			System.out.println("Properties File is missing");
			System.exit(0);
		}

		return validate(p) ? p : null;
	}
}
