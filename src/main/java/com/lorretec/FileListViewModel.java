/*
 * Base view model that holds the root and current drive folders, a sort type and a comparator,
 * which sortFiles uses to order a file list. Subclasses supply getPath for an entry.
 */
package com.lorretec;

import androidx.lifecycle.ViewModel;

import com.github.tvbox.osc.bean.DriveFolderFile;

import java.util.Collections;
import java.util.List;

public abstract class FileListViewModel extends ViewModel {

    public DriveFolderFile rootFolder = null;

    public DriveFolderFile currentFolder = null;

    public int sortType = 0;

    public final SortComparator fileComparator = new SortComparator(this, 5);

    public abstract String getPath(DriveEntry driveEntry);

    // Sorts the list while keeping a leading unnamed entry in first place
    public final void sortFiles(List list) {
        DriveFolderFile driveFolderFile;
        // Only index 0 is checked, so [unnamed, b, a] becomes [unnamed, a, b], while an unnamed
        // entry further down is sorted with the rest. The list must be mutable and hold
        // DriveFolderFile items.
        if (list.size() > 0 && ((DriveFolderFile) list.get(0)).name == null) {
            driveFolderFile = (DriveFolderFile) list.remove(0);
        } else {
            driveFolderFile = null;
        }
        Collections.sort(list, this.fileComparator);
        if (driveFolderFile != null) {
            list.add(0, driveFolderFile);
        }
    }
}
