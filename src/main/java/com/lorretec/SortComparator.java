package com.lorretec;

import com.github.tvbox.osc.bean.HomeTabBean;
import com.thegrizzlylabs.sardineandroid.DavResource;

import java.lang.reflect.Constructor;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                DavResource davResourceA = (DavResource) a;
                DavResource davResourceB = (DavResource) b;
                return CompareUtils.compareValues(davResourceB.getModified(), davResourceA.getModified());
            case 1:
                DavResource davResourceA2 = (DavResource) a;
                DavResource davResourceB2 = (DavResource) b;
                return CompareUtils.compareValues(davResourceB2.getModified(), davResourceA2.getModified());
            case 2:
                HomeTabBean homeTabBeanA = (HomeTabBean) a;
                HomeTabBean homeTabBeanB = (HomeTabBean) b;
                int i = homeTabBeanA.tabIndex;
                int i2 = homeTabBeanB.tabIndex;
                return i > i2 ? 1 : i < i2 ? -1 : 0;
            default:
                Constructor constructorA = (Constructor) a;
                Constructor constructorB = (Constructor) b;
                return CompareUtils.compareValues(constructorB.getParameterTypes().length, constructorA.getParameterTypes().length);
        }
    }
}
