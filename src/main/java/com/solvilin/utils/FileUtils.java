/*
 * Deletes the file at a path, ignoring whether the delete succeeded.
 */
package com.solvilin.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {
	// 删除文件
	public static void delFile(String path) {
		new File(path).delete();
	}
}
