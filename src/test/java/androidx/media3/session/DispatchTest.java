package androidx.media3.session;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Pair;
import android.view.KeyEvent;
import androidx.media3.common.*;
import androidx.media3.common.util.*;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.*;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.*;
import androidx.media3.exoplayer.source.*;
import androidx.media3.exoplayer.source.ads.*;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.session.legacy.*;
import com.google.common.collect.*;
import com.google.common.util.concurrent.SettableFuture;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.atomic.*;
import java.util.function.BiFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each dispatch class, at each index, runs its own handler with its objects in the given order. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    interface Call {
        void run() throws Exception;
    }

    static void ran(String handler, Call call, Object... args) throws Exception {
        Calls.name = null;
        call.run();
        assertEquals(handler, Calls.name);
        assertArrayEquals(handler, args, Calls.args);
    }

    static Object[] r(Object... row) {
        return row;
    }

    /** Row k is {handler, objects...}: made with index k + from and those objects, the call hands them on as listed. */
    static void rows(int from, BiFunction<Integer, Object[], Call> make, Object[]... rows) throws Exception {
        for (int k = 0; k < rows.length; k++) {
            Object[] a = Arrays.copyOfRange(rows[k], 1, rows[k].length);
            ran((String) rows[k][0], make.apply(k + from, a), a);
        }
    }

    @Test
    public void eachIndexRunsItsHandlerWithItsObjectsInOrder() throws Exception {
        MediaSession.ControllerInfo ci = new MediaSession.ControllerInfo();
        MediaSessionImpl im = new MediaSessionImpl();
        MediaLibraryServiceLegacyStub ls = new MediaLibraryServiceLegacyStub();
        MediaLibrarySessionImpl lib = new MediaLibrarySessionImpl();
        MediaNotificationManager nm = new MediaNotificationManager();
        MediaSession se = new MediaSession();
        MediaSessionLegacyStub lg = new MediaSessionLegacyStub();
        MediaSessionStub st = new MediaSessionStub();
        SessionCommand cm = new SessionCommand();
        SettableFuture sf = SettableFuture.create(), lf = SettableFuture.create();
        List l1 = new ArrayList(List.of(1)), l2 = new ArrayList(List.of(2));
        Bundle b = new Bundle();
        AtomicBoolean a1 = new AtomicBoolean(), a2 = new AtomicBoolean();
        ConditionVariable cv = new ConditionVariable();
        ImmutableList il = ImmutableList.of(1);
        MediaSession.ControllerCb cb = new MediaSession.ControllerCb() {};
        IMediaController ic = () -> null;
        IOException ex = new IOException();
        MediaSource.MediaPeriodId id = new MediaSource.MediaPeriodId();
        TrackGroup tg = new TrackGroup();
        Timeline tl = new Timeline();
        Object o = new CuesWithTiming(), ps = new MediaLibraryService.LibraryParams(), re = new LibraryResult();

        // datasource, exoplayer, ui
        rows(0, (i, a) -> () -> new androidx.media3.datasource.OooO00o(i).apply(a[0]), r("OooO0O0", Map.entry(1, 2)), r("OooO00o", "k"));
        assertFalse(new androidx.media3.datasource.OooO00o(2).apply(""));
        assertTrue(new androidx.media3.datasource.OooO00o(2).apply("k"));
        rows(0, (i, a) -> () -> new Oooo0(a[0], i).get(), r("OooO0OO", new ExoPlayerImplInternal()));
        Oooo0 flag = new Oooo0(a1, 1);
        a1.set(true);
        assertEquals(true, flag.get());
        rows(0, (i, a) -> new o000oOoO(a[0], i, a[1], a[2])::run, r("OooO00o", new MediaPeriodQueue(), ImmutableList.builder(), id),
                r("OooO", new MediaSourceList.ForwardingEventListener(), Pair.create(1, 2), ex));
        DataSource.Factory f = new DataSource.Factory() {};
        rows(0, (i, a) -> () -> new androidx.media3.exoplayer.source.OooO00o(a[0], f, i).get(), r("OooO0OO", Long.class, f), r("OooO0O0", Byte.class, f),
                r("OooO00o", Short.class, f), r("OooO0o0", new DefaultMediaSourceFactory.DelegateFactoryLoader(), f));
        Object sm = new SampleQueue.SharedSampleMetadata();
        rows(0, (i, a) -> () -> new androidx.media3.exoplayer.source.OooO0OO(i).accept(a[0]), r("OooO00o", sm), r("SpannedData", sm));
        rows(0, (i, a) -> () -> new androidx.media3.exoplayer.source.OooO0OO(i).apply(a[0]), r("MergingMediaPeriod", new MediaPeriod() {}),
                r("BundledExtractorsAdapter", new Extractor() {}), r("TrackGroupArray", tg), r("toBundle", tg), r("fromBundle", b));
        PlayerId pi = new PlayerId();
        ran("MediaParserExtractorAdapter", () -> new androidx.media3.exoplayer.source.OooO0OO(0).createProgressiveMediaExtractor(pi), pi);
        rows(0, (i, a) -> new androidx.media3.exoplayer.drm.OooO0o(a[0], a[1], i)::run,
                r("OooO0O0", new DefaultDrmSessionManager.PreacquiredSessionReference(), new Format()), r("OooO0o0", new OfflineLicenseHelper(), sf));
        rows(0, (i, a) -> new androidx.media3.exoplayer.source.ads.OooO0OO(a[0], i, a[1], a[2])::run, r("OooO0O0", new AdsMediaSource.AdPrepareListener(), id, ex),
                r("OooO00o", new ServerSideAdInsertionMediaSource(), ImmutableMap.of(), tl));
        Object ds = new DefaultPreloadManager.Status();
        rows(0, (i, a) -> () -> new androidx.media3.exoplayer.source.preload.OooO00o(i).apply(ds), r("OooO0OO", ds), r("OooO0O0", ds));
        rows(0, (i, a) -> () -> new androidx.media3.exoplayer.text.OooO00o(i).apply(o), r("OooO0O0", o), r("OooO00o", o));
        rows(0, (i, a) -> () -> new androidx.media3.ui.OooOo00(i).apply(o), r("OooO0O0", o), r("OooO00o", o));

        // session, named classes: ints side by side keep their places
        rows(0, (i, a) -> () -> new ControllerResultConsumer(ci, 7, i).accept(lf), r("sendSessionResult", ci, 7, lf), r("sendLibraryResult", ci, 7, lf));
        rows(0, (i, a) -> () -> new ControllerTaskAdapter(i, il).run(cb, 3), r("sendCommandButtons", il, cb, 3), r("sendCommandButtonPreferences", il, cb, 3));
        ran("runButtonsTask", () -> new ControllerTaskAdapter(0, il).run(im, ci, 3), il, im, ci, 3);
        rows(0, (i, a) -> () -> new SessionListTask(il, i).run(im, ci, 3), r("runSetMediaItemsTask", il, im, ci, 3), r("runAddMediaItemsTask", il, im, ci, 3));
        MediaSessionImpl$1 ap = new MediaSessionImpl$1();
        MediaSession.MediaItemsWithStartPosition ws = new MediaSession.MediaItemsWithStartPosition();
        Player.Commands pc = new Player.Commands();
        ran("applyResolvedItems", new DeferredSessionRunnable(ap, ws, true, ci, pc)::run, ap, ws, true, ci, pc);
        rows(0, (i, a) -> new DeferredSessionRunnable(a[0], a[1], a[2], a[3], i > 0, 2 * i)::run,
                r("updateNotificationWithButtons", nm, se, il, new MediaNotification.Provider.Callback() {}, false),
                r("connectOnHandler", new MediaSessionService.MediaSessionServiceStub(), ic, new MediaSessionManager.RemoteUserInfo(), new ConnectionRequest(), true));
        MediaSessionStub.MediaItemsWithStartPositionPlayerTask wt = new MediaSessionStub.MediaItemsWithStartPositionPlayerTask() {};
        rows(0, (i, a) -> new DispatchRunnable(a[0], i, a[1], a[2])::run, r("resolveMediaItem", lf, sf, new MediaItem()), r("handleUnsubscribe", ls, ci, "id"),
                r("handleSearchRequest", lib, ci, "q"), r("handleKeyEvent", new MediaSessionImpl.MediaPlayPauseKeyHandler(), ci, new KeyEvent(0, 85)),
                r("addSessionToNotification", new MediaSessionService(), nm, se), r("runMediaItemsWithStartPositionTask", im, wt, ws));
        Object ms = new MediaLibraryService.MediaLibrarySession();
        ran("onSearchResultReady", () -> new LegacyLibraryTask(ci, ms, "q", ps).apply(re), ci, ms, "q", ps, re);
        ResultReceiver rr = new ResultReceiver(null);
        ran("dispatchCustomCommand", () -> new LegacyLibraryTask(lg, cm, b, rr).run(ci), lg, cm, b, rr, ci);
        MediaBrowserServiceCompat.Result lr = new MediaBrowserServiceCompat.Result();
        rows(0, (i, a) -> new LegacyResultRunnable(lf, lr, i)::run, r("sendChildrenResult", lf, lr), r("sendItemResult", lf, lr), r("sendSearchResult", lf, lr));
        rows(0, (i, a) -> () -> new LibraryResultMapper(ls, i).apply(re), r("mapChildrenResult", ls, re), r("mapSearchResult", ls, re));
        rows(0, (i, a) -> new LibrarySessionRunnable(lib, lf, ci, 9, i)::run, r("notifyChildrenChangedWhenReady", lib, lf, ci, 9),
                r("notifySearchResultChangedWhenReady", lib, lf, ci, 9));
        rows(0, (i, a) -> new LibrarySessionTaskRunnable(lib, lf, ci, i)::run, r("completeSubscription", lib, lf, ci), r("completeUnsubscription", lib, lf, ci));

        // OooO: value first, kind second
        Player.Listener pl = new Player.Listener() {};
        PlayerWrapper pw = new PlayerWrapper();
        ran("OooOO0", () -> new OooO(42, 0).invoke(pl), 42, pl);
        rows(1, (i, a) -> () -> new OooO(42, i).run(cb, 3), r("OooO0O0", 42, cb, 3), r("OooOOo", 42, cb, 3));
        rows(0, (i, a) -> () -> new OooO(42, i).apply(b), r("ConnectionState.OooO00o", 42, b), r("ControllerStub.OooO00o", 42, b));
        rows(2, (i, a) -> () -> new OooO(42, i).accept(pw), r("OooOo", 42, pw), r("Oooo0oo", 42, pw), r("Ooooooo", 42, pw), r("OooOOOO", 42, pw), r("OooOo", 42, pw));
        assertEquals(42, new OooO(42, 0).getNotificationId(se));

        // OooO0O0 and OooO0o: the first constructors store the record and flags out of order
        ConnectedControllersManager mg = new ConnectedControllersManager();
        ConnectedControllersManager.AsyncCommand ac = new ConnectedControllersManager.AsyncCommand() {};
        ConnectedControllersManager.ConnectedControllerRecord rc = new ConnectedControllersManager.ConnectedControllerRecord();
        ran("OooO0O0", new OooO0O0(mg, ac, a1, rc, a2)::run, mg, ac, a1, rc, a2);
        ran("OooO0Oo", new OooO0o(mg, a1, rc, a2)::run, mg, a1, rc, a2);
        rows(1, (i, a) -> new OooO0O0(a[0], a[1], a[2], a[3], a[4], i)::run, r("OooOO0o", ls, new AtomicReference(), ci, ps, cv),
                r("OooOO0", ls, new AtomicInteger(), il, l1, sf), r("OooO0oo", nm, se, "a", b, new MediaController()),
                r("OooO00o", new MediaSessionLegacyStub.ControllerLegacyCbForBroadcast(), new AtomicInteger(), l1, l2, tl),
                r("SessionToken.OooO00o", RuntimeEnvironment.getApplication(), "p", new MediaSessionCompat.Token(), new MediaControllerCompat(), sf));
        Consumer co = x -> { };
        MediaSessionStub.MediaItemPlayerTask it = new MediaSessionStub.MediaItemPlayerTask() {};
        rows(1, (i, a) -> new OooO0o(a[0], a[1], a[2], a[3], i)::run, r("OooOOO", ls, ci, lr, "id"), r("OooOOOO", ls, ci, b, "id"), r("Oooo0o0", lib, lf, ci, "id"),
                r("OooO0o", nm, new MediaController(), "a", b), r("OooO00o", nm, lf, new MediaNotificationManager.MediaControllerListener(), se),
                r("OooO00o", new MediaSessionServiceLegacyStub(), new AtomicReference(), ci, cv), r("Oooo0oO", im, sf, co, lf), r("OooO0oo", st, ci, im, ic));
        ran("o00oO0o", new OooO0o(im, it, ci, l1, 9)::run, im, ci, it, l1);

        // OooOO0: two objects
        MediaBrowser.Listener bl = new MediaBrowser.Listener() {};
        MediaSessionLegacyStub.SessionTask lt = x -> { };
        rows(0, (i, a) -> new OooOO0(a[0], a[1], i)::run, r("Builder.OooO00o", new MediaControllerHolder(), new MediaBrowser()),
                r("Legacy.OooO0O0", new MediaControllerImplLegacy(), new MediaSessionCompat.Token()),
                r("OooOO0O", new MediaControllerImplBase(), new MediaControllerStub.ControllerTask() {}), r("OooOO0O", sf, lf), r("OooO0o0", sf, l1),
                r("BrowserLegacyCb.OooO00o", new MediaLibraryServiceLegacyStub.BrowserLegacyCb(), l1), r("OooOOo0", im, pw), r("OooO0OO", im, sf),
                r("OooOOo0", lf, rr), r("OooOoOO", lt, ci), r("Service.OooO0OO", nm, se), r("Service.OooO0O0", im, new Intent()), r("OooO0OO", st, ic),
                r("OooOo00", st, ci), r("OooO0O0", co, bl));

        // OooOOO: the first object lands in OooO0oO, the second in OooO0o
        MediaControllerImplLegacy.ControllerInfo i1 = new MediaControllerImplLegacy.ControllerInfo(), i2 = new MediaControllerImplLegacy.ControllerInfo();
        ran("OooOo0", () -> new OooOOO(i1, 0, i2, 5).invoke(pl), i1, i2, 5, pl);
        ran("OooOo0O", () -> new OooOOO(im, 6, ci, wt).apply(ws), im, ci, wt, ws);
        ran("o00O0O", () -> new OooOOO(im, 0, ci, it).apply(l1), im, ci, it, l1);
        MediaBrowserImplLegacy$2 bc = new MediaBrowserImplLegacy$2();
        ran("OooO00o", () -> new OooOOO(bc, 0, "p", l1).accept(bl), bc, "p", l1, bl);
        MediaControllerImplLegacy.ControllerCompatCallback cc = new MediaControllerImplLegacy.ControllerCompatCallback();
        MediaController.Listener cl = new MediaController.Listener() {};
        ran("OooO0OO", () -> new OooOOO(cc, 1, "e", b).accept(cl), cc, "e", b, cl);
        ran("OooOOOO", () -> new OooOOO(lg, 0, cm, b).run(ci), lg, cm, b, ci);
        MediaControllerImplBase mb = new MediaControllerImplBase();
        IMediaSession is = new IMediaSession() {};
        Rating rt = new Rating();
        ran("OooooO0", () -> new OooOOO(mb, 1, "m", rt).run(is, 3), mb, "m", rt, is, 3);
        ran("o0000", () -> new OooOOO(mb, 0, cm, b).run(is, 3), mb, cm, b, is, 3);
    }
}
