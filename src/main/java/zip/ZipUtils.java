/*
 * Writes a single file or a whole directory tree into a zip archive. zipFile opens the archive,
 * overwriting any existing file, and passes the stream to the recursive addToZip. addToZip writes
 * a directory's entry, then its plain files, then recurses into subdirectories, building each
 * entry name from its parent's path. I/O errors are logged and not thrown, so callers cannot tell
 * a partial archive from a complete one.
 */
package zip;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import logging.Logger;

public class ZipUtils {


	/**
	 * Lower-case extensions, without the leading dot.
	 */
	public static final String[] IMAGE_EXTENSIONS = new String[]{
			"jpg", "png", "bmp", "gif", "webp"
	};

	/**
	 *
	 * 压缩文件
	 *
	 *
	 * @param des
	 *            生成的zip保存的位置
	 * @param src
	 *            需要压缩的文件或者文件目录
	 *
	 */
	public static void zipFile(File des, File src) {

		ZipOutputStream zos = null;
		// If des cannot be opened, nothing is written and the failure is logged.
		try {
			zos = new ZipOutputStream(new FileOutputStream(des, false)); //最后的false表示覆盖
			// A null entry name places src at the archive root, so a directory's children get
			// names relative to it.
			addToZip(zos, src, null, null);
		} catch (FileNotFoundException e) {
			Logger.log("zip file failure + " + e.getMessage());
		} catch (IOException e) {
			Logger.log("zip file failure + " + e.getMessage());
		} finally {
			closeQuietly(zos);
		}

	}

	public static void closeQuietly(InputStream input) {
		if (input != null) {
			try {
				input.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
	}


	public static void closeQuietly(OutputStream output) {
		if (output != null) {
			try {
				// Flush errors are caught separately so that close still runs; both failures are
				// swallowed.
				output.flush();
			} catch (IOException ioe) {
				// ignore
			}
			try {
				output.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
	}

	public static void closeQuietly(Reader input) {
		if (input != null) {
			try {
				input.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
	}


	public static void closeQuietly(Writer output) {
		if (output != null) {
			try {
				output.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
	}


	public static void addToZip(ZipOutputStream zos, File src, String desFile, FileFilter filter) {
		FileInputStream fis = null;
		try {
			// Null is turned into an empty name, so the checks below treat null and empty alike.
			if (desFile == null) {
				desFile = "";
			}

			if (src.isDirectory()) {
				File[] files = null;
				if (filter != null) {
					files = src.listFiles(filter);
				} else {
					files = src.listFiles();
				}
				// listFiles returns null when src cannot be read; this becomes an IOException,
				// which is logged below.
				if (files == null) throw new IOException("cannot list " + src);
				// A directory entry ends with the separator; for example, desFile "docs" gives
				// "docs/" where the separator is '/'.
				zos.putNextEntry(new ZipEntry(desFile + File.separator)); //创建zip实体,索引为相对地址
				String newDes = "";
				// Children of the root get bare names, while deeper children get the parent's path
				// plus the separator; "docs" and "a.txt" give "docs/a.txt".
				if (TextUtils.isEmpty(desFile)) {
					newDes = "";
				} else {
					newDes = desFile + File.separator;
				}
				for (int i = 0; i < files.length; i++) {
					// This pass handles plain files only and passes no filter, since they already
					// passed it; subdirectories follow in a second pass.
					if (!files[i].isDirectory()) addToZip(zos, files[i], newDes + files[i].getName(), null);
				}
				// Subdirectories are listed again with DirectoryFilter, so they are included even
				// if the caller's filter would reject them. The caller's filter is then passed
				// down into each one.
				File[] directorys = src.listFiles(new DirectoryFilter());
				if (directorys != null) {
					for (File directory : directorys) {
						addToZip(zos, directory, newDes + directory.getName(), filter);
					}
				}
				// Returns here so a directory is never opened as an input stream below.
				return;
			} else {
				if (!TextUtils.isEmpty(desFile)) {
					zos.putNextEntry(new ZipEntry(desFile));
				} else {
					// A lone file with no entry name is stored under the current time in
					// milliseconds followed by ".txt".
					Date d = new Date();
					zos.putNextEntry(new ZipEntry(String.valueOf(d.getTime()) + ".txt"));
				}
			}
			fis = new FileInputStream(src);
			// Copies in 1024-byte chunks; read returns -1 at end of file, and only the bytes
			// actually read are written.
			int bufferLen = 1024;
			byte[] buffer = new byte[bufferLen];
			int read = 0;
			while ((read = fis.read(buffer)) != -1) {
				zos.write(buffer, 0, read);
			}
		} catch (IOException e) {
			// The exception stops this entry only; a parent's loop goes on with the next sibling.
			Logger.logError("zipFiction failed with exception:" + e.toString());
		} finally {
			closeQuietly(fis);
		}
	}


}
