/*
 * Supplies the text the generated main uses to set up a parameter or result: a literal default for
 * primitives and String, and a class to construct for collection and node types.
 */
package com.leetcode.handler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Default {
	private Map<String, String> dataTypeValue = new HashMap<>();

	private Set<String> newKeyword = new HashSet<>();

	private Map<String, String> implClass = new HashMap<>();

	{
		// Keys must match the type exactly; any other type, boxed ones included, gets the text
		// "null" from defaultValue.
		dataTypeValue.put("int", "0");
		dataTypeValue.put("double", "0.0");
		dataTypeValue.put("char", "' '");
		dataTypeValue.put("String", "\" \"");
		dataTypeValue.put("long", "0L");
		dataTypeValue.put("float", "0.0f");
		dataTypeValue.put("short", "0");
		dataTypeValue.put("byte", "0");
		dataTypeValue.put("boolean", "false");
		
		// These are lowercase substrings tested against the type, so "TreeNode", "ListNode",
		// "List<Integer>" and "Map<String, Integer>" all need new.
		newKeyword.add("treenode");
		newKeyword.add("list");
		newKeyword.add("set");
		newKeyword.add("map");

		implClass.put("list", "ArrayList<>");
		implClass.put("set", "HashSet<>");
		implClass.put("map", "HashMap<>");
	}
	
	/**
	 * Matches the type name before its generics, so "List<Integer>" gives "ArrayList<>". Unmapped
	 * types such as TreeNode or ListNode come back unchanged, producing "new TreeNode()".
	 */
	public String implClass(String dataType) {
		return implClass.getOrDefault(dataType.trim().toLowerCase().split("<")[0], dataType);
	}
	
	public boolean requireNewKeyword(String type) {
		for (String key : newKeyword) {
			if (type.toLowerCase().contains(key)) {
				return true;
			}
		}

		return false;
	}

	public String defaultValue(String dataType) {
		if(dataType == null) {
			return null;
		}
		return dataTypeValue.getOrDefault(dataType, "null");
	}
}
