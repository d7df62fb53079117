/*
 * Restores the app from a zipped WebDAV backup. doInBackground requests baseUrl, then YSC_mobile
 * or YSC_tv, then the resource's display name; onPostExecute writes the stream to the activity's
 * backupFile and unpacks it into a tmp folder beside that file. Inside, a folder named after the
 * resource holds the hawk2 key-value store, copied into the app's store, and a sqlite folder
 * passed to DbRestore, before the app is reset.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.session.SessionUtils;
import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * doInBackground opens the backup stream over WebDAV and onPostExecute consumes it: save, extract, restore
 * config and database, then restart.
 */
public final class RestoreBackupTask
extends BackgroundTask {
  /**
   * Picks the remote folder and, when true, drops the live_chanele_collectd entry before the copy.
   */
  public final boolean mobile;

  public final BackUpActivity activity;

  public final String baseUrl;

  /**
   * Its display name names the remote file; its name without extension names the folder inside the
   * archive.
   */
  public final DavResource resource;

  public RestoreBackupTask(boolean mobile, BackUpActivity activity, String baseUrl, DavResource resource) {
    this.mobile = mobile;
    this.activity = activity;
    this.baseUrl = baseUrl;
    this.resource = resource;
  }

  @Override
  public final void onPostExecute(Object stream) {
    try {
      // 1. 保存流到文件
      CommonUtils.writeToFile(activity.backupFile, (InputStream) stream);

      File file = activity.backupFile;

      String parent = file.getParent();

      File tmpDir = new File(parent, "tmp");

      FileUtils.createOrEmptyDir(tmpDir);

      // 2. 解压
      ArrayList<File> extractedFiles = new ArrayList<File>();

      ZipFile zipFile = new ZipFile(file);
      Enumeration<? extends ZipEntry> e = zipFile.entries();

      // The archive is closed in finally even when an entry fails to extract.
      try {
        if (StringUtils.isBlank(null)) {
          while (e.hasMoreElements()) {
            ZipEntry entry = e.nextElement();
            // Backslashes become slashes first, so a name like a\..\b is also caught by the ../
            // test and skipped.
            String entryName = entry.getName().replace("\\", "/");
            if (entryName.contains("../")) {
              Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
              continue;
            }
            // Extraction stops at the first entry that unzipEntry reports as failed.
            if (!ZipUtils.unzipEntry(tmpDir, extractedFiles, zipFile, entry, entryName)) break;
          }
        } else {
          while (e.hasMoreElements()) {
            ZipEntry entry = e.nextElement();
            String entryName = entry.getName().replace("\\", "/");
            if (entryName.contains("../")) {
              Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
              continue;
            }
            if (entryName.contains(null) && !ZipUtils.unzipEntry(tmpDir, extractedFiles, zipFile, entry, entryName)) break;
          }
        }
      } finally {
        zipFile.close();
      }

      // 3. 恢复主数据库
      String separator = File.separator;

      String name;
      String configName = resource != null && (name = resource.getName()) != null ? FileUtils.nameWithoutExtension(name) : null;

      String configDir = SessionUtils.concatThree(tmpDir.getAbsolutePath(), separator, configName);

      KvStoreBuilder builder = new KvStoreBuilder(configDir, "hawk2");

      builder.writeMode = 2;

      KvStore with = builder.build();

      // An empty cipher_key means the config is not copied and a notice is shown, but the database
      // step below still runs.
      String dbOrigin = with.getString("cipher_key");

      Intrinsics.checkNotNullExpressionValue(dbOrigin, "getString(...)");

      if (dbOrigin.length() > 0) {
        // The key goes into the crypto.KEY_256 preference store before the entries are merged.
        PreferenceStore.getInstance("crypto.KEY_256").put("cipher_key", with.getString("cipher_key"));
        if (mobile) {
          with.remove("live_chanele_collectd");
        }
        HashMap tmp = with.getAll();

        KvStore fastKV = ActivityUtils.fastKV;
        // fastKV must be set up before a restore; otherwise this throws and the archive and tmp
        // folder are left in place.
        if (fastKV == null) {
          Intrinsics.throwUninitialized("fastKV");
          throw null;
        }
        fastKV.putAll(tmp);

        with.close();
      } else {
        NoticeHelper.show("配置恢复失败，只为你恢复历史记录等信息");
      }

      // 4. 恢复数据库
      String name1;
      // Derived the same way as configName, so the database comes from the same archive folder.
      String dbName = resource != null && (name1 = resource.getName()) != null ? FileUtils.nameWithoutExtension(name1) : null;

      String dbDir = SessionUtils.concatThree(tmpDir.getAbsolutePath(), separator, dbName);

      DbRestore.restore(new File(dbDir, "sqlite"));

      // Cleanup happens only after both restore steps have finished.
      FileUtils.delete(file);
      FileUtils.deleteRecursively(tmpDir);

      // 5. 重启app
      AppController.INSTANCE.reset(null, null);
      NoticeHelper.show("恢复成功,系统为你自动重启app");
      Looper looper = Looper.getMainLooper();

      // The restart action runs on the main looper 500 ms later, after the notice.
      new Handler(looper)
        .postDelayed(
          new ActionRunnable(2), 500L);
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves through rethrow and skips the cleanup and restart.
      throw rethrow(thrown);
    }
  }

  @Override
  public final Object doInBackground() throws IOException {
    // Example: mobile true with baseUrl B and display name x.zip requests B followed by
    // YSC_mobile/x.zip.
    String path = this.mobile ? "YSC_mobile" : "YSC_tv";

    OkHttpSardine sardine = this.activity.sardine;

    DavResource resource = this.resource;

    String displayName = resource != null ? resource.getDisplayName() : null;

    InputStream stream = sardine.get(this.baseUrl + path
      + "/"
      + displayName);

    Intrinsics.checkNotNullExpressionValue(stream, "get(...)");

    return stream;
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked, so checked exceptions pass through; the RuntimeException
    // return type lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
