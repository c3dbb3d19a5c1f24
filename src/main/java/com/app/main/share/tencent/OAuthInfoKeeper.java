/*
 * Stores one Tencent Weibo OAuth object as a serialized Java object in the app's private files
 * directory. Save, load and delete each rebuild the same path under getFilesDir, so the file name
 * has to match in all three.
 */
package com.app.main.share.tencent;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class OAuthInfoKeeper {

	public static void deleteOAuthInfo(Context context) {
		File fileLocation = context.getFilesDir();
		String filePath = fileLocation.getAbsolutePath() + File.separator
				+ "oauth_info_tencent.txt";

		File oauthFile = new File(filePath);
		// A missing file means nothing is stored, so no delete is attempted, and the result of
		// delete is ignored.
		if (oauthFile.exists()) {
			oauthFile.delete();
		}
	}

	public static void saveOAuthInfo(Context context,
			com.tencent.weibo.f.a oauth) {
		File fileLocation = context.getFilesDir();
		String filePath = fileLocation.getAbsolutePath() + File.separator
				+ "oauth_info_tencent.txt";

		// Opening the output stream truncates any earlier file, so each save replaces the stored
		// object. Failures are only logged and the caller is not told.
		try (FileOutputStream file = new FileOutputStream(filePath);
				ObjectOutputStream fos = new ObjectOutputStream(file)) {

			fos.writeObject(oauth);
		} catch (FileNotFoundException e) {
			Log.d("OAuthInfoKeeper", "keepOAuthInfo", e);
		} catch (IOException e) {
			Log.d("OAuthInfoKeeper", "keepOAuthInfo", e);
		}
	}

	public static com.tencent.weibo.f.a loadOAuthInfo(Context context) {
		File fileLocation = context.getFilesDir();
		String filePath = fileLocation.getAbsolutePath() + File.separator
				+ "oauth_info_tencent.txt";

		try (FileInputStream file = new FileInputStream(filePath);
				ObjectInputStream stream = new ObjectInputStream(file)) {
			com.tencent.weibo.f.a result = (com.tencent.weibo.f.a) stream
					.readObject();

			return result;
		} catch (FileNotFoundException e) {
			Log.d("OAuthInfoKeeper", "readOAuthInfo", e);
		} catch (IOException e) {
			Log.d("OAuthInfoKeeper", "readOAuthInfo", e);
		} catch (ClassNotFoundException e) {
			Log.d("OAuthInfoKeeper", "readOAuthInfo", e);
		}

		// A missing file, an unreadable stream and an unknown class all end here with null, which
		// OAuthManager.isAuthorized treats as nothing saved.
		return null;
	}
}
