/*
 * Searches other sites for videos whose name matches a keyword and lets playback switch to one of
 * them. One shared manager comes from getInstance. search marks an automatic change as pending,
 * shows the loading dialog and runs a BackupScanTask over the searchable site keys. Each site's
 * result passes through searchSource or collectVideos, which keep exact name matches in a map
 * keyed by site, cancel the task once five sites are held, and call scheduleAutoChange on the
 * first match. That call either posts a delayed task on the handler or, when automatic switching
 * is off, tears everything down through release.
 */
package com.lorretec;

import android.os.Handler;
import android.text.TextUtils;

import com.github.tvbox.osc.bean.AbsJson;
import com.github.tvbox.osc.bean.AbsXml;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public final class SourceSearchManager {
    /**
     * Shared instance, created on demand by getInstance and cleared by release, so the next call
     * builds a fresh manager with fresh lazies.
     */
    public static SourceSearchManager instance;
    public BackupScanTask currentTask;
    /**
     * Set by search and cleared on the first stored match, so scheduleAutoChange and the dialog's
     * onMatchFound run at most once per search.
     */
    public boolean autoChangePending;

    /**
     * Each lazy builds its object on the first getValue; reporter uses the synchronized variant.
     */
    public final Lazy lazyParser = KotlinUtils.lazy(LazyMode.NONE, ParserProvider.INSTANCE);
    public final Lazy cache = KotlinUtils.lazy(LazyMode.NONE, ParserCacheSupplier.INSTANCE);
    public final Lazy helper = KotlinUtils.lazy(LazyMode.NONE, HelperFactory.INSTANCE);
    public final SynchronizedLazy reporter = KotlinUtils.lazy(LoadingDialogProvider.INSTANCE);
    public final Lazy handler = KotlinUtils.lazy(LazyMode.NONE, MainHandlerProvider.INSTANCE);
    public final Lazy pendingTasks = KotlinUtils.lazy(LazyMode.NONE, RunnableQueueFactory.INSTANCE);
    public final Lazy videoMap = KotlinUtils.lazy(LazyMode.NONE, VideoMapSupplier.INSTANCE);

    /**
     * Returns a new list. It is empty when the result has no movie or video list, or when the
     * keyword is null. Names and keyword are normalized before the exact comparison.
     */
    public static ArrayList filterVideos(AbsXml absXml, String str) {
        List<Movie.Video> list;
        if (absXml.movie == null || (list = absXml.movie.videoList) == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (Movie.Video video : list) {
            String name = video.name;
            KotlinUtils.checkNotNullExpressionValue(name, "name");
            if (matchesKeyword(StringUtils.normalize(name).toString(), str != null ? StringUtils.normalize(str).toString() : null)) {
                arrayList.add(video);
            }
        }
        return arrayList;
    }

    public static final SourceSearchManager getInstance() {
        if (instance == null) {
            instance = new SourceSearchManager();
        }
        return instance;
    }

    /**
     * Starts the search for another source of a failing item: a mode-0 scan of the site list's
     * searchable sources for the keyword (the item's name), with the reporter dialog shown.
     */
    public final void search(String keyword) {
        autoChangePending = true;
        getReporter().show();
        currentTask = new BackupScanTask(((SiteRegistry) helper.getValue()).getSearchableKeys(), this, keyword);
        currentTask.execute();
    }

    public static boolean matchesKeyword(String str, String str2) {
        // Both strings must be non-empty and equal. For example, a video whose normalized name
        // equals the normalized keyword matches, while an empty name or a null keyword never does.
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && KotlinUtils.areEqual(str, str2);
    }

    public final AbsXml searchSource(String json, SourceBean sourceBean, String query) {
        try {
            // Any failure is caught and turned into a null result, whether it comes from Gson
            // parsing the JSON into AbsJson or from the loops below.
            getReporter().showProgress("已搜索站点\n" + sourceBean.getName() + ")");
            AbsXml absXml = ((AbsJson) new Gson().fromJson(json, new TypeToken<AbsJson>() {}.getType())).toAbsXml();
            KotlinUtils.checkNotNull(absXml);
            // The map is keyed by site key, so while it holds fewer than five entries, a further
            // match from a site already held replaces that site's video instead of adding an
            // entry.
            collectVideos(absXml, sourceBean.getKey(), query);
            for (Movie.Video video : (ArrayList<Movie.Video>) filterVideos(absXml, query)) {
                // With five sites already held, any further match cancels the running scan instead
                // of being stored.
                if (getVideoMap().size() < 5) {
                    video.sourceKey = sourceBean.getKey();
                    getVideoMap().put(sourceBean.getKey(), video);
                    if (autoChangePending) {
                        autoChangePending = false;
                        scheduleAutoChange();
                        getReporter().onMatchFound();
                    }
                } else {
                    BackgroundTask backupScanTask = currentTask;
                    if (backupScanTask != null) {
                        backupScanTask.cancel();
                    }
                }
            }
            return absXml;
        } catch (Exception e2) {
            return null;
        }
    }

    public final void collectVideos(AbsXml absXml, String str, String str2) {
        LoadingDialog reporter = getReporter();
        if (reporter != null) {
            // SiteRegistry must know this site key, since its source's name is put into the
            // progress text.
            reporter.showProgress("已搜索站点\n" + SiteRegistry.get().getSource(str).getName() + ")");
        }
        Movie movie = absXml.movie;
        if (movie == null || movie.videoList == null) {
            return;
        }
        List<Movie.Video> videos = new ArrayList();
        for (Movie.Video element : movie.videoList) {
            String name = element.name;
            KotlinUtils.checkNotNullExpressionValue(name, "name");
            if (matchesKeyword(StringUtils.normalize(name).toString(), str2 != null ? StringUtils.normalize(str2).toString() : null)) {
                videos.add(element);
            }
        }
        // At most five matches are kept; once full, the running task is cancelled.
        for (Movie.Video video : videos) {
            if (getVideoMap().size() < 5) {
                video.sourceKey = str;
                getVideoMap().put(str, video);
                if (autoChangePending) {
                    autoChangePending = false;
                    scheduleAutoChange();
                    getReporter().onMatchFound();
                }
            } else {
                BackgroundTask backupScanTask = currentTask;
                if (backupScanTask != null) {
                    backupScanTask.cancel();
                }
            }
        }
    }

    public final void scheduleAutoChange() {
        // The isAutoChangeSource preference defaults to false; when it is off, the first match
        // ends the whole search through release.
        if (!PrefStore.getBoolean("isAutoChangeSource", Boolean.FALSE)) {
            release();
        } else {
            // The new DelayedTask joins the queue and the queue's head is taken, which is the new
            // task only when the queue was empty. Earlier handler callbacks are removed, so only
            // this one runs, 10 ms later.
            getPendingTasks().add(new DelayedTask(this, 7));
            Runnable runnable = (Runnable) getPendingTasks().poll();
            if (runnable != null) {
                ((Handler) this.handler.getValue()).removeCallbacksAndMessages(null);
                ((Handler) this.handler.getValue()).postDelayed(runnable, 10L);
            }
        }
    }

    public final void release() {
        // Cancels the current scan, clears the shared instance and the pending queue, closes the
        // dialog and drops handler callbacks. Exceptions are swallowed, so a step that throws
        // skips the steps after it.
        try {
            BackgroundTask backupScanTask = currentTask;
            if (backupScanTask != null) {
                backupScanTask.cancel();
            }
            BackgroundTask backupScanTask2 = currentTask;
            if (backupScanTask2 != null) {
                backupScanTask2.cancel();
            }
            instance = null;
            getPendingTasks().clear();
            LoadingDialog reporter = getReporter();
            if (reporter != null) {
                reporter.close();
            }
            ((Handler) this.handler.getValue()).removeCallbacksAndMessages(null);
        } catch (Exception e2) {
        }
    }

    public final LoadingDialog getReporter() {
        return (LoadingDialog) this.reporter.getValue();
    }

    public final LinkedList getPendingTasks() {
        return (LinkedList) this.pendingTasks.getValue();
    }

    /**
     * Entries keep the order in which sites were first stored.
     */
    public final LinkedHashMap getVideoMap() {
        return (LinkedHashMap) this.videoMap.getValue();
    }
}
