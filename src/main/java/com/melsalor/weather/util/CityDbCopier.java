package com.melsalor.weather.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CityDbCopier {

	private Context context;

	public CityDbCopier(Context context) {
		this.context = context;
		// Copying runs inside the constructor, on the caller's thread.
		copyCityDb();
	}
	
	/**
	 * 复制流
	 */
	private void copyStream(InputStream is, OutputStream os)
			throws IOException {
		
		byte[] buffer = new byte[1024];
		int count;
				
		// Stops when read returns 0 or -1; both streams are closed afterward, also on an error.
		try {
			while ((count = is.read(buffer)) > 0) {
				os.write(buffer, 0, count);
			}
		} finally {
			is.close();
			os.close();
		}
	}
	
	/**
	 * 拷贝城市数据库
	 */
	private void copyCityDb() {
		String destDirPath = context.getFilesDir().getParent() + "/databases/";
		File destDir = new File(destDirPath);
		File destFile = new File(destDirPath + "city.db3");
		
		// Copies only when the file is absent, so an existing copy is never replaced by a newer
		// asset.
		if (!destFile.exists()) {
			destDir.mkdirs();
			try {
				copyStream(context.getAssets().open("city.db3"), new FileOutputStream(destFile));
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy is removed, so the next start copies again.
				destFile.delete();
			}
		}
	}
}
