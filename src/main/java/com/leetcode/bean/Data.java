/*
 * Holds the settings read from the properties and the state of the file being processed. From the
 * raw path values it derives the package name, the folder path and an import lookup. The entry
 * class sets the file name and lines, and Content reads the package, class name, lines and
 * imports.
 */
package com.leetcode.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

public class Data {
	private static final String DEFAULT = "Default";

	private String projectPath;

	private String basePkgPath;

	private String baseFullPkgPath;

	private String currentPkgPath;

	private String importPkg;

	private String entityName;

	private HashSet<String> removeSubString = new HashSet<>();

	private Map<String, String> importKey = new HashMap<>();

	private boolean isValid = false;
	private boolean isFileRenamed = false;

	private String filePath;
	private String fileName;
	private String filePathWithFileName;

	ArrayList<String> content = new ArrayList<>();

	public Data() {
		entityName = DEFAULT;
	}

	public Data(Properties p) {
		toData(p);
	}

	private void toData(Properties p) {
		projectPath = p.getProperty("projectPath", "");
		basePkgPath = p.getProperty("basePkgPath", "");
		currentPkgPath = p.getProperty("currentPkgPath", "");

		toSet(p.getProperty("removeSubStringFromFileName"));

		// Example: basePkgPath "com\leetcode\" and currentPkgPath "easy\" give
		// "com.leetcode.easy". toPkg drops the last character, so the paths are expected to end in
		// a backslash.
		importPkg = toPkg(basePkgPath + currentPkgPath);
		baseFullPkgPath = projectPath + basePkgPath;
		filePath = baseFullPkgPath + currentPkgPath;

		// Each "import.X" key is stored as lowercase X, so "import.TreeNode" maps "treenode" to
		// that key's trimmed value.
		for (String s : p.stringPropertyNames()) {
			if (s.trim().startsWith("import.")) {
				importKey.put(s.replace("import.", "").toLowerCase(), p.getProperty(s, "").trim());
			}
		}
	}

	private void toSet(String str) {
		if (str == null || str.length() == 0) {
			return;
		}

		isFileRenamed = true;
		// Tokens are not trimmed, so a space after a comma stays part of the substring.
		String[] token = str.split(",");
		removeSubString = new HashSet<>(Arrays.asList(token));
	}

	private String toPkg(String s) {
		if (s != null) {
			String d = s.replaceAll("\\\\", ".");
			d = d.substring(0, d.length() - 1);

			return d;
		}

		return null;
	}

	/**
	 * Returns the value of a stored key that begins the trimmed, lowercased type, so key "list"
	 * also matches "ListNode". When several keys match, HashMap order decides; null means no
	 * import.
	 */
	public String getImportKey(String keyValue) {
		for (String key : importKey.keySet()) {
			if (keyValue.trim().toLowerCase().startsWith(key)) {
				return importKey.get(key);
			}
		}

		return null;
	}

	public boolean isValid() {
		return isValid;
	}

	public ArrayList<String> getContent() {
		return content;
	}

	public void setContent(ArrayList<String> content) {
		this.content = content;
		// A list of fewer than two lines is never valid.
		if (content.size() > 1) {
			isValid = !content.get(0).contains("package");
		} else {
			isValid = false;
		}
	}

	public boolean isFileRenamed() {
		return isFileRenamed;
	}

	public HashSet<String> getRemoveSubString() {
		return removeSubString;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getImportPkg() {
		return importPkg;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.fileName = entityName;
		this.filePathWithFileName = this.filePath + this.fileName;
		this.entityName = entityName.replace(".java", "");
	}

}
