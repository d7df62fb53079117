/*
 * Lists a folder for the drive screen on a background thread. loadFolder builds an "up" row, adds
 * the rows from list, sorts them and posts them to the main thread. list reads a WebDAV folder
 * through Sardine, or reads a local folder through File.listFiles. getPath gives the base path,
 * ending in a slash, that both kinds of listing build on.
 */
package com.lorretec;

import android.os.Environment;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.thegrizzlylabs.sardineandroid.DavResource;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.HttpUrl;

/** Lists a folder of a local drive or a WebDAV drive for the drive screen. */
public final class DriveListViewModel extends FileListViewModel {

    @Override
    public String getPath(DriveEntry driveEntry) {
        // A local drive with no url falls back to the external storage root. Any other drive uses
        // its url, so a null url there makes the next line throw.
        String path = driveEntry.type == DriveType.LOCAL && driveEntry.url == null ? Environment.getExternalStorageDirectory().getAbsolutePath() : driveEntry.url;
        // "/sdcard" becomes "/sdcard/"; a path that already ends in "/" is kept as it is.
        return path.endsWith("/") ? path : path + "/";
    }

    /** The folder's rows, " . . " first and then its entries sorted, handed over on the main thread. */
    public void loadFolder(DriveFolderFile folder, Consumer<List<DriveFolderFile>> callback) {
        // Set at once on the calling thread, before the listing has finished.
        currentFolder = folder;
        new Thread(() -> {
            List<DriveFolderFile> rows = new ArrayList<>();
            // The first row stands for going up: it has a null name, is not a file, has no time,
            // and is its own parentFolder.
            DriveFolderFile up = new DriveFolderFile(folder, null, false, null);
            up.parentFolder = up;
            rows.add(up);
            try {
                rows.addAll(list(folder));
            } catch (Exception e) {
                LogUtils.logError(e);
                ToastHelper.show("读取失败");
            }
            sortFiles(rows);
            // The callback always runs on the main thread, even after an error.
            MainHandlerHolder.post(() -> callback.accept(rows));
        }).start();
    }

    private List<DriveFolderFile> list(DriveFolderFile folder) throws Exception {
        List<DriveFolderFile> rows = new ArrayList<>();
        DriveEntry drive = folder.driveData;
        if (drive.type == DriveType.WEBDAV) {
            HttpUrl.Builder url = HttpUrl.get(getPath(drive)).newBuilder();
            for (String segment : folder.getPath().split("/")) {
                if (!segment.isEmpty()) url.addPathSegment(segment);
            }
            OkHttpSardine sardine = new OkHttpSardine(HttpClients.defaultClient);
            if (drive.username != null) sardine.setCredentials(drive.username, drive.password == null ? "" : drive.password);
            String folderUrl = url.build().toString();
            for (DavResource res : sardine.list(folderUrl.endsWith("/") ? folderUrl : folderUrl + "/")) {
                // The modified time is in epoch milliseconds, or null when the server sends none.
                rows.add(new DriveFolderFile(folder, res.getName(), !res.isDirectory(), res.getModified() == null ? null : res.getModified().getTime()));
            }
            return rows;
        }
        // Every drive type other than WEBDAV, ALISTWEB included, is listed as a local folder here.
        // listFiles gives null when the path is not a readable folder, which leaves the list
        // empty.
        String path = getPath(drive) + folder.getPath();
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) rows.add(new DriveFolderFile(folder, file.getName(), file.isFile(), file.lastModified()));
        }
        return rows;
    }
}
