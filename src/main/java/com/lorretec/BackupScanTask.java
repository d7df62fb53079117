/*
 * One background task with two modes, chosen by the constructor. Mode 0 walks a list of source
 * keys and looks each one up in SiteRegistry. It searches for the keyword with HTTP requests
 * tagged "search" for types 0, 1 and 4, and with a direct CSP searchContent call for type 3,
 * feeding results to SourceSearchManager. Mode 1 lists two WebDAV folders under a prefix through
 * the activity's sardine client and builds a list of headers and entries, which onPostExecute
 * hands to the activity's adapter. input and output hold different types in each mode and are cast
 * back in each branch.
 */
package com.lorretec;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.SourceBean;
import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.thegrizzlylabs.sardineandroid.DavResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackupScanTask extends BackgroundTask {
    /**
     * Picks the branch in both doInBackground and onPostExecute: 0 is the source search, 1 is the
     * backup listing.
     */
    public final int mode;
    /**
     * Mode 0: the list of source keys; mode 1: the BackUpActivity that owns the sardine client and
     * adapter.
     */
    public final Object input;
    /**
     * Mode 0: the SourceSearchManager; mode 1: the list that collects backup rows and is also
     * returned.
     */
    public final Object output;
    /**
     * Mode 0: the search word; mode 1: the path prefix that the folder names YSC_tv and YSC_mobile
     * are appended to.
     */
    public final String keyword;

    public BackupScanTask(ArrayList<String> searchResult, SourceSearchManager manager, String keyword) {
        this.mode = 0;
        this.input = searchResult;
        this.output = manager;
        this.keyword = keyword;
    }

    public BackupScanTask(BackUpActivity activity, String prefix, ArrayList<BackupItem> result) {
        this.mode = 1;
        this.input = activity;
        this.keyword = prefix;
        this.output = result;
    }

    @Override
    public final Object doInBackground() {
        switch (mode) {
            case 0:
                // 数据来源扫描任务逻辑
                ArrayList<String> searchResult = (ArrayList<String>) input;
                SourceSearchManager manager = (SourceSearchManager) output;
                for (String key : searchResult) {
                    // Checked before each source: once the manager holds 5 or more video entries,
                    // no further sources are started and the manager's current task is cancelled.
                    if (manager.getVideoMap().size() >= 5) {
                        BackgroundTask task = manager.currentTask;
                        if (task != null) {
                            task.cancel();
                        }
                        break;
                    }

                    // 发起 HTTP 查询或解析
                    SourceBean sourceBean = SiteRegistry.get().getSource(key);
                    switch (sourceBean.getType()) {
                        case 0:
                        case 1: {
                            OkGoRequest request = (OkGoRequest) new OkGoRequest(sourceBean.getApi())
                                    .params("wd", keyword, new boolean[0]);
                            // Only type 1 sources get ac=detail; both types report through the
                            // SourceXmlCallback constructor that takes the source first.
                            boolean isTypeOne = sourceBean.getType() == 1;
                            request.params(isTypeOne ? "ac" : null, isTypeOne ? "detail" : null, new boolean[0])
                                    .tag("search")
                                    .execute(new SourceXmlCallback(sourceBean, manager, keyword));
                            break;
                        }

                        // Type 3 searches run synchronously on this background thread through the
                        // source's CSP object.
                        case 3: {
                            try {
                                String result = SiteRegistry.get().getCSP(sourceBean).searchContent(keyword, false);
                                // An empty result, or any Throwable, still calls searchSource with
                                // an empty string, so the manager hears back from every type 3
                                // source it reaches.
                                if (!TextUtils.isEmpty(result)) {
                                    manager.searchSource(result, sourceBean, keyword);
                                } else {
                                    manager.searchSource("", sourceBean, keyword);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                manager.searchSource("", sourceBean, keyword);
                            }
                            break;
                        }

                        case 4: {
                            OkGoRequest request = (OkGoRequest) new OkGoRequest(sourceBean.getApi())
                                    .params("wd", keyword, new boolean[0]);
                            // Type 4 always adds ac=detail and quick=false, and uses the callback
                            // constructor that takes the manager first.
                            boolean isTypeFour = sourceBean.getType() == 4;
                            request.params("ac", isTypeFour ? "detail" : null, new boolean[0])
                                    .params("quick", "false", new boolean[0])
                                    .tag("search")
                                    .execute(new SourceXmlCallback(manager, sourceBean, keyword));
                            break;
                        }
                    }
                }
                return null;

            case 1:
                // 电视和手机备份列表获取任务逻辑
                List<BackupItem> result = (List<BackupItem>) output;

                // 电视备份
                try {
                    // If listing throws, the whole TV section is skipped, header included, because
                    // the header is only added after the listing succeeds.
                    List<DavResource> tv = ((BackUpActivity) input).sardine.list(keyword + "YSC_tv");
                    if (tv != null) tv = DavListUtils.filterNotNull(tv);
                    if (tv != null) tv = DavListUtils.toArrayList(tv);

                    if (tv != null && tv.size() > 1)
                        Collections.sort(tv, new SortComparator(0));

                    // Rows use type 16 for a section header and 17 for a backup entry; tvBackup
                    // tells apart entries from the two sections.
                    BackupItem tvTitle = new BackupItem();
                    tvTitle.type = 16;
                    tvTitle.title = "电视备份数据";
                    // The TV header is inserted at index 0, while its entries are appended after
                    // whatever result already holds.
                    result.add(0, tvTitle);

                    List<BackupItem> tvItems = null;
                    if (tv != null) {
                        tvItems = new ArrayList<>(ListCopierKt.sizeOrDefault(tv));
                        for (DavResource res : tv) {
                            BackupItem item = new BackupItem();
                            item.type = 17;
                            item.resource = res;
                            item.tvBackup = true;
                            tvItems.add(item);
                        }
                    }
                    // A null listing leaves the header with no entries under it.
                    result.addAll(tvItems != null ? tvItems : EmptyList.INSTANCE);
                } catch (Exception ignored) {
                }

                // 手机备份
                try {
                    // The mobile section mirrors the TV one, with SortComparator mode 1 and
                    // tvBackup false; its own try means a failure here keeps the TV rows already
                    // added.
                    List<DavResource> mobile = ((BackUpActivity) input).sardine.list(keyword + "YSC_mobile");
                    if (mobile != null) mobile = DavListUtils.filterNotNull(mobile);
                    if (mobile != null) mobile = DavListUtils.toArrayList(mobile);

                    if (mobile != null && mobile.size() > 1)
                        Collections.sort(mobile, new SortComparator(1));

                    BackupItem mobileTitle = new BackupItem();
                    mobileTitle.type = 16;
                    mobileTitle.title = "手机备份数据";
                    result.add(mobileTitle);

                    List<BackupItem> mobileItems = null;
                    if (mobile != null) {
                        mobileItems = new ArrayList<>(ListCopierKt.sizeOrDefault(mobile));
                        for (DavResource res : mobile) {
                            BackupItem item = new BackupItem();
                            item.type = 17;
                            item.resource = res;
                            item.tvBackup = false;
                            mobileItems.add(item);
                        }
                    }
                    result.addAll(mobileItems != null ? mobileItems : EmptyList.INSTANCE);
                } catch (Exception ignored) {
                }

                // Returns the same list object that onPostExecute later reads from output.
                return result;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                // 当前默认无 UI 回调
                break;
            case 1:
                BackUpActivity activity = (BackUpActivity) input;
                // Reads output directly rather than the result parameter; in mode 1 both refer to
                // the same list.
                activity.getAdapter().setNewData((List) output);
                break;
        }
    }
}
