/*
 * Turns one solution file into a runnable class. It loads leetcode.config.properties into Data,
 * takes the file CustomFile.latestFile returns for the configured folder, and renames it if
 * substrings were configured. It then reads the file's lines and, if Data judges them unprocessed,
 * has Content rebuild them and passes the result to CustomFile.append. Each failure path prints a
 * message and exits with status 0.
 */
package com.leetcode;

import com.leetcode.bean.Data;
import com.leetcode.handler.Content;
import com.leetcode.handler.CustomFile;
import com.leetcode.handler.Property;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

public class LeetCodeMain {

	private static CustomFile FILE = new CustomFile();  
	
	public static void main(String[] args) throws Exception {
		System.out.println("Process Start");
		
		Properties p = Property.load("leetcode.config.properties");
		if(p==null) {
			System.out.println("Please rerun after providing properties values");
			System.exit(0);
		}
		Data data = new Data(p);
		
		File processingFile = FILE.latestFile(data.getFilePath());
		if(processingFile==null) {
			System.out.println("Unable to find the latest created file in specified package");
			System.exit(0);
		}
		
		System.out.println("Processing: "+processingFile.getName());
		
		if(data.isFileRenamed()) {
			processingFile = FILE.rename(processingFile, data.getRemoveSubString());
		}
		
		data.setEntityName(processingFile.getName());
		
		ArrayList<String> content = FILE.read(processingFile);		
		data.setContent(content);
		
		// A first line that already holds a package statement marks output from an earlier run, so
		// that file is left alone.
		if(data.isValid()) {
			Content CONTENT = new Content(data);
			CONTENT.optimize();
			CustomFile.append(processingFile, CONTENT.getValueAsString());
		} else {
			System.out.println("Content optimized is already done");
		}

		System.out.println("Process Complete");
	}

}
