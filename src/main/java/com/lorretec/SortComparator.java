/*
 * Comparator whose rule depends on kind. Kinds 0 and 1 order DavResources by modified date with
 * the newest first. Kind 2 orders HomeTabBeans by ascending tabIndex. Kind 5 orders
 * DriveFolderFiles using the sortType of its FileListViewModel owner. Any other kind puts
 * Constructors with more parameters first.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.HomeTabBean;
import com.thegrizzlylabs.sardineandroid.DavResource;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int kind;

    public final Object owner;

    /**
     * Leaves owner null, so kind 5 needs the two-argument constructor with a FileListViewModel
     * instead.
     */
    public SortComparator(int i) {
        this.kind = i;
        this.owner = null;
    }

    public SortComparator(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                DavResource davResourceA = (DavResource) a;
                DavResource davResourceB = (DavResource) b;
                // The arguments are swapped to give newest first; Kotlin's compareValues ranks
                // null below any value, so resources with no modified date go last.
                return ComparisonsKt.compareValues(davResourceB.getModified(), davResourceA.getModified());
            case 1:
                DavResource davResourceA2 = (DavResource) a;
                DavResource davResourceB2 = (DavResource) b;
                return ComparisonsKt.compareValues(davResourceB2.getModified(), davResourceA2.getModified());
            case 2:
                HomeTabBean homeTabBeanA = (HomeTabBean) a;
                HomeTabBean homeTabBeanB = (HomeTabBean) b;
                int i = homeTabBeanA.tabIndex;
                int i2 = homeTabBeanB.tabIndex;
                // For example, tabIndex 2 against 5 gives -1, so lower indices come first.
                return i > i2 ? 1 : i < i2 ? -1 : 0;
            case 5:
                // Folders first, then by the owner's sortType: 0/1 name up/down, 2/3 modified up/down.
                DriveFolderFile fileA = (DriveFolderFile) a;
                DriveFolderFile fileB = (DriveFolderFile) b;
                if (fileA.isFile != fileB.isFile) return fileA.isFile ? 1 : -1;
                int sortType = ((FileListViewModel) owner).sortType;
                int order = sortType < 2 ? String.CASE_INSENSITIVE_ORDER.compare(fileA.name, fileB.name)
                        : ComparisonsKt.compareValues(fileA.lastModifiedDate, fileB.lastModifiedDate);
                // sortType 3 compares by date and negates the result, giving newest first;
                // sortType 1 gives names in reverse alphabetical order.
                return sortType % 2 == 0 ? order : -order;
            default:
                Constructor constructorA = (Constructor) a;
                Constructor constructorB = (Constructor) b;
                // The arguments are swapped, so a three-parameter constructor sorts before a
                // one-parameter one.
                return ComparisonsKt.compareValues(constructorB.getParameterTypes().length, constructorA.getParameterTypes().length);
        }
    }
}
