/*
 * Drives the built tool as a child java process inside a JUnit temporary folder after writing a
 * properties file and a package folder there. run starts any command in that folder and returns
 * its merged output. tool launches the main class from target/classes, and project lays out the
 * config and the package. The tests assert on printed messages and on file text before and after
 * each run.
 */
package com.leetcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the tool in its own process, from a folder holding the config, as a user does.
 */
class LeetCodeMainTest {
	private static final String CLASSES = Paths.get("target", "classes").toAbsolutePath().toString();
	private static final String JAVA = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
	private static final String TEMPLATE = "class Solution {\n    public int[] twoSum(int[] nums, int target) {\n        \n    }\n}\n";

	@TempDir
	Path dir;

	/**
	 * Output is read fully before waitFor, so a chatty child cannot block on a full pipe; stderr
	 * is merged in, so error messages reach the asserts too.
	 */
	private String run(String... command) throws Exception {
		Process p = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return out;
	}

	private String tool() throws Exception {
		return run(JAVA, "-cp", CLASSES, "com.leetcode.LeetCodeMain");
	}

	private Path project(String extraConfig) throws Exception {
		// Each doubled backslash in the Java string is one escaped backslash in the file, which
		// Properties reads back as src\main\java\ and so on.
		Files.writeString(dir.resolve("leetcode.config.properties"),
				"projectPath=src\\\\main\\\\java\\\\\nbasePkgPath=com\\\\leetcode\\\\\ncurrentPkgPath=easy\\\\\n" + extraConfig);
		return Files.createDirectories(dir.resolve("src/main/java/com/leetcode/easy"));
	}

	@Test
	void rewritesNewestFileOnceAndItRuns() throws Exception {
		Path pkg = project("");
		Path old = Files.writeString(pkg.resolve("Old.java"), TEMPLATE);
		old.toFile().setLastModified(System.currentTimeMillis() - 60_000);
		// Written after Old.java, so TwoSum.java is the newer file the tool must pick, while
		// Old.java must stay exactly as written.
		Path twoSum = Files.writeString(pkg.resolve("TwoSum.java"), TEMPLATE);

		assertTrue(tool().contains("Processing: TwoSum.java"));
		String text = Files.readString(twoSum);
		assertTrue(text.startsWith("package com.leetcode.easy;\n"));
		assertTrue(text.contains("public class TwoSum {\n\tstatic class Solution {"));
		assertTrue(text.contains("\t\tOut.print(sol.twoSum(nums, target));"));
		assertEquals(TEMPLATE, Files.readString(old));

		String out = dir.resolve("out").toString();
		// The rewritten file compiles against target/classes, where Out lives, and its main prints
		// null through Out.print.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", CLASSES, "-d", out, twoSum.toString()));
		assertEquals("null", run(JAVA, "-cp", out + File.pathSeparator + CLASSES, "com.leetcode.easy.TwoSum").trim());

		// A second run recognises the finished file and leaves its text unchanged.
		assertTrue(tool().contains("Content optimized is already done"));
		assertEquals(text, Files.readString(twoSum));
	}

	@Test
	void renamesFileWithoutConfiguredSubstrings() throws Exception {
		// The backslash keeps the leading space, which Properties would otherwise drop, so the
		// value holds a space and an underscore; both are stripped from the name.
		Path pkg = project("removeSubStringFromFileName=\\ ,_\n");
		Files.writeString(pkg.resolve("Count Ones_1.java"), TEMPLATE);

		tool();
		assertFalse(Files.exists(pkg.resolve("Count Ones_1.java")));
		assertTrue(Files.readString(pkg.resolve("CountOnes1.java")).contains("public class CountOnes1 {"));
	}

	@Test
	void refusesMissingConfigEmptyValueAndEmptyPackage() throws Exception {
		assertTrue(tool().contains("Properties File is missing"));

		project("");
		assertTrue(tool().contains("Unable to find the latest created file in specified package"));

		project("import.list=\n");
		String out = tool();
		assertTrue(out.contains("[Invalid] Value for key: import.list"));
		assertTrue(out.contains("Please rerun after providing properties values"));
	}
}
