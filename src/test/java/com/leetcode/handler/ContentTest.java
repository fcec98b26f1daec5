/*
 * Checks the text Content generates, without touching the file system. Each test builds in-memory
 * Data for Problem.java from a few template lines, optimizes it, and searches the resulting string
 * for the expected declarations, imports and calls.
 */
package com.leetcode.handler;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.leetcode.bean.Data;

class ContentTest {

	/**
	 * Property values here hold single backslashes, as the tool's file does after parsing; a
	 * non-null importKey adds import.<key> mapped to com.common.<key>.
	 */
	private String optimize(String importKey, String... lines) {
		Properties p = new Properties();
		p.setProperty("projectPath", "src\\main\\java\\");
		p.setProperty("basePkgPath", "com\\leetcode\\");
		p.setProperty("currentPkgPath", "easy\\");
		if (importKey != null) {
			p.setProperty("import." + importKey, "com.common." + importKey);
		}
		Data data = new Data(p);
		data.setEntityName("Problem.java");
		// Arrays.asList is fixed-size, so the lines go into a resizable ArrayList.
		data.setContent(new ArrayList<>(Arrays.asList(lines)));
		Content content = new Content(data);
		content.optimize();
		return content.getValueAsString();
	}

	@Test
	void importKeyAddsItsImport() {
		String text = optimize("TreeNode", "class Solution {", "    public TreeNode invert(TreeNode root) {", "        ", "    }", "}");
		assertTrue(text.contains("import com.common.TreeNode;\n"));
		assertTrue(text.contains("\t\tTreeNode root = new TreeNode();\n"));
	}

	@Test
	void collectionArgumentsAreRejoinedAndCreated() {
		// The comma inside Map<String, Integer> must not split that parameter in two.
		String text = optimize(null, "class Solution {",
				"    public List<Integer> f(Map<String, Integer> m, Set<String> s, List<Integer> l) {", "        ", "    }", "}");
		assertTrue(text.contains("\t\tMap<String, Integer> m = new HashMap<>();\n"));
		assertTrue(text.contains("\t\tSet<String> s = new HashSet<>();\n"));
		assertTrue(text.contains("\t\tList<Integer> l = new ArrayList<>();\n"));
		assertTrue(text.contains("\t\t\tList<Integer> result = new ArrayList<>();\n"));
		assertTrue(text.contains("\t\tOut.print(sol.f(m, s, l));\n"));
	}

	@Test
	void voidMethodWithNodeAndPrimitiveArgumentsCompiles() {
		String text = optimize(null, "class Solution {", "    public void f(ListNode head, long n) {", "        ", "    }", "}");
		// A void method gets a bare call with no result variable, and a long gets the literal 0L.
		assertTrue(text.contains("\t\tListNode head = new ListNode();\n\t\tlong n = 0L;\n\t\tsol.f(head, n);\n"));
		assertFalse(text.contains("result"));
	}

	@Test
	void otherClassGetsMainWithoutCall() {
		// A class not named Solution is wrapped the same way, but its main stays empty.
		String text = optimize(null, "class Codec {", "    public String serialize(String data) {", "        ", "    }", "}");
		assertTrue(text.contains("public class Problem {\n\tstatic class Codec {"));
		assertTrue(text.contains("\tpublic static void main(String[] args) {\n\t}\n}"));
		assertFalse(text.contains("result"));
	}
}
