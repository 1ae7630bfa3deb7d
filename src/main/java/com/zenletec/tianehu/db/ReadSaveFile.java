/*
 * Reads and writes text files in the app's private internal storage. readFileData sizes one buffer
 * from available() and reads once, while readInternalFile copies 512-byte chunks until end of
 * stream. Both read methods return null on any exception, and saveFile reports success as a
 * boolean.
 */
package com.zenletec.tianehu.db;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 文件读取器
 */
final public class ReadSaveFile {


	/**
	 * 内部文件读取
	 */
	public static final String readFileData(Context ctx, String readFileName) {
		String res = null;
		FileInputStream fin = null;
		try {
			fin = ctx.openFileInput(readFileName);
			// The value from available() is taken as the whole file size, and one read fills the
			// buffer.
			int length = fin.available();
			byte[] buffer = new byte[length];
			fin.read(buffer);
			res = EncodingUtils.getString(buffer, "utf-8");
			fin.close();
		} catch (Exception e) {
			e.printStackTrace();
			res = null;
		}
		return res;
	}

	/**
	 * 读取内部文件
	 */
	public static final String readInternalFile(Context ctx, String fileName) {

		String s = null;
		try {
			byte buffer[] = new byte[512];
			int byteLen = 0;
			ByteArrayOutputStream stringbuffer = new ByteArrayOutputStream();
			FileInputStream fis = ctx.openFileInput(fileName);
			do {
				// read returns -1 at end of stream; a zero-length read writes nothing and the loop
				// continues.
				byteLen = fis.read(buffer);
				if (byteLen > 0)
					stringbuffer.write(buffer, 0, byteLen);
				if (byteLen == -1)
					break;
			} while (true);
			s = stringbuffer.toString("utf-8");
			fis.close();
		} catch (Exception exception) {
			// s is still null here if the failure happened before the conversion.
			return s;
		}
		return s;
	}

	/**
	 * 保存信息到手机内存中.
	 */
	public static final boolean saveFile(Context ctx, String saveContent, String saveFileName) {

		try {
			byte buf[] = saveContent.getBytes();
				// MODE_PRIVATE replaces any existing file of this name rather than appending to
				// it.
				FileOutputStream fos = ctx.openFileOutput(saveFileName, Context.MODE_PRIVATE);
				fos.write(buf);
				fos.flush();
				fos.close();
				return true;

		} catch (Exception e) {
			e.printStackTrace();
			// A null saveContent or any write failure ends here with false.
			return false;
		}
	}
}
