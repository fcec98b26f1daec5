package com.leetcode.handler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Set;

public class CustomFile {

	/**
	 * The configured path uses backslash separators; null when the folder is missing or holds no
	 * file.
	 */
	public File latestFile(String path) throws IOException {
		File[] files = new File(path.replace('\\', File.separatorChar)).listFiles(File::isFile);
		if (files == null) {
			return null;
		}

		File latest = null;
		FileTime latestTime = null;
		for (File f : files) {
			FileTime time = Files.readAttributes(f.toPath(), BasicFileAttributes.class).creationTime();
			if (latest == null || time.compareTo(latestTime) > 0) {
				latest = f;
				latestTime = time;
			}
		}

		return latest;
	}

	public ArrayList<String> read(File file) throws IOException {
		return new ArrayList<>(Files.readAllLines(file.toPath()));
	}

	// Replaces the whole text, so the next run sees the package line first.
	public static void append(File file, String content) throws IOException {
		Files.writeString(file.toPath(), content);
	}

	public File rename(File file, Set<String> removeSubString) {
		String name = file.getName();
		for (String s : removeSubString) {
			name = name.replace(s, "");
		}

		File renamed = new File(file.getParentFile(), name);
		return file.renameTo(renamed) ? renamed : file;
	}
}
