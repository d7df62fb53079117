package androidx.media3.session;

import static androidx.media3.session.SessionUtils.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Calls;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.HeaderPredicate;
import androidx.media3.exoplayer.*;
import androidx.media3.exoplayer.source.MediaSourceCallback;
import androidx.media3.ui.SubtitleSpanPredicate;
import com.google.common.collect.*;
import com.lorretec.LevelLogger;
import com.lorretec.LogLevel;
import com.lorretec.NoOpLogEventBuilder;
import com.lorretec.OptionalStubTarget;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Media3Test {
    interface Dispatch {
        void run(int index, Object[] a) throws Exception;
    }

    static final String[] PACKAGES = "session exoplayer exoplayer.source exoplayer.source.ads exoplayer.source.preload exoplayer.drm exoplayer.text ui datasource common".split(" ");
    static int n = 100;

    static Object make(Class<?> t) throws Exception {
        int k = n++;
        if (t == int.class || t == Integer.class) return k;
        if (t == boolean.class) return true;
        if (t == String.class) return "s" + k;
        if (t == Class.class) return Long.class;
        if (t == ImmutableList.class || t == List.class) return ImmutableList.of(k);
        if (t == ImmutableMap.class) return ImmutableMap.of(k, k);
        if (t == KeyEvent.class) return new KeyEvent(0, k);
        if (t == ResultReceiver.class) return new ResultReceiver(null);
        if (t == Pair.class) return Pair.create(k, k);
        if (t == Context.class) return RuntimeEnvironment.getApplication();
        if (t.isInterface()) {
            return Proxy.newProxyInstance(t.getClassLoader(), new Class[] {t}, (p, m, a) -> m.getName().equals("equals") ? (Object) (p == a[0]) : null);
        }
        Constructor<?> made = t.getDeclaredConstructor();
        made.setAccessible(true);
        return made.newInstance();
    }

    @SuppressWarnings("unchecked")
    static <T> T c(Object o) {
        return (T) o;
    }

    /** The class of that name in media3's packages, else in com.lorretec. */
    static Class<?> find(String type) throws ClassNotFoundException {
        for (String p : PACKAGES) {
            try {
                return Class.forName("androidx.media3." + p + "." + type);
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return Class.forName("com.lorretec." + type);
    }

    /**
     * Handlers are "Class.method" (a bare method keeps the class before it). Made with index from + k and one fresh
     * object per parameter of handler k, the dispatch must run handler k (the stand-ins record it) with them as listed.
     */
    static void rows(int from, Dispatch dispatch, String handlers) throws Exception {
        String type = null;
        for (String h : handlers.split(" ")) {
            type = h.contains(".") ? h.substring(0, h.indexOf('.')) : type;
            String method = h.substring(h.indexOf('.') + 1);
            Method m = Arrays.stream(find(type).getDeclaredMethods()).filter(x -> x.getName().equals(method)).findFirst().get();
            Object[] a = new Object[m.getParameterCount()];
            for (int j = 0; j < a.length; j++) {
                a[j] = make(m.getParameterTypes()[j]);
            }
            Calls.name = null;
            dispatch.run(from++, a);
            assertEquals(type + "." + method, Calls.name);
            assertArrayEquals(h, a, Calls.args);
        }
    }

    @Test
    public void eachDispatchIndexRunsItsHandlerWithItsObjectsInOrder() throws Exception {
        // datasource, exoplayer, ui
        rows(0, (i, a) -> new HeaderPredicate(i).apply(a[0]), "DefaultHttpDataSource$NullFilteringHeadersMap.OooO0O0 OooO00o");
        assertFalse(new HeaderPredicate(2).apply(""));
        rows(0, (i, a) -> new PlayerInternalSupplier(a[0], i).get(), "ExoPlayerImplInternal.OooO0OO");
        assertEquals(true, new PlayerInternalSupplier(new AtomicBoolean(true), 1).get());
        rows(0, (i, a) -> new MediaPeriodTaskRunnable(a[0], i, a[1], a[2]).run(), "MediaPeriodQueue.OooO00o MediaSourceList$ForwardingEventListener.OooO");
        rows(0, (i, a) -> new androidx.media3.exoplayer.source.DelegateFactorySupplier(a[0], c(a[1]), i).get(), "DefaultMediaSourceFactory$DelegateFactoryLoader.OooO0OO OooO0O0 OooO00o OooO0o0");
        rows(0, (i, a) -> new MediaSourceCallback(i).accept(a[0]), "SampleQueue.OooO00o SpannedData.OooO00o");
        rows(0, (i, a) -> new MediaSourceCallback(i).apply(a[0]), "MergingMediaPeriod.OooO00o BundledExtractorsAdapter.OooO00o TrackGroupArray.OooO00o");
        TrackGroup group = new TrackGroup();
        new MediaSourceCallback(3).apply(group);
        assertEquals("TrackGroup.toBundle", Calls.name);
        assertSame(group, Calls.args[0]);
        rows(4, (i, a) -> new MediaSourceCallback(i).apply(a[0]), "TrackGroup.fromBundle");
        rows(0, (i, a) -> new MediaSourceCallback(i).createProgressiveMediaExtractor(c(a[0])), "MediaParserExtractorAdapter.OooO00o");
        rows(0, (i, a) -> new androidx.media3.exoplayer.drm.DrmTaskRunnable(a[0], a[1], i).run(), "DefaultDrmSessionManager$PreacquiredSessionReference.OooO0O0 OfflineLicenseHelper.OooO0o0");
        rows(0, (i, a) -> new androidx.media3.exoplayer.source.ads.AdsTaskRunnable(a[0], i, a[1], a[2]).run(), "AdsMediaSource$AdPrepareListener.OooO0O0 ServerSideAdInsertionMediaSource.OooO00o");
        rows(0, (i, a) -> new androidx.media3.exoplayer.source.preload.PreloadStatusPredicate(i).apply(a[0]), "DefaultPreloadManager$SourcePreloadControl.OooO0OO OooO0O0");
        rows(0, (i, a) -> new androidx.media3.exoplayer.text.CuesFunction(i).apply(a[0]), "MergingCuesResolver.OooO0O0 OooO00o");
        rows(0, (i, a) -> new SubtitleSpanPredicate(i).apply(a[0]), "SubtitleViewUtils.OooO0O0 OooO00o");

        // session, named classes (ints side by side keep their places)
        rows(0, (i, a) -> new ControllerResultConsumer(c(a[0]), c(a[1]), i).accept(a[2]), "MediaSessionStub.sendSessionResult sendLibraryResult");
        rows(0, (i, a) -> new ControllerTaskAdapter(i, c(a[0])).run(c(a[1]), c(a[2])), "MediaSessionImpl.sendCommandButtons sendCommandButtonPreferences");
        rows(0, (i, a) -> new ControllerTaskAdapter(i, c(a[0])).run(c(a[1]), c(a[2]), c(a[3])), "MediaSessionStub.runButtonsTask");
        rows(0, (i, a) -> new SessionListTask(c(a[0]), i).run(c(a[1]), c(a[2]), c(a[3])), "MediaSessionStub.runSetMediaItemsTask runAddMediaItemsTask");
        rows(1, (i, a) -> new DeferredSessionRunnable(c(a[0]), c(a[1]), c(a[2]), c(a[3]), c(a[4])).run(), "MediaSessionImpl$1.applyResolvedItems");
        rows(0, (i, a) -> new DeferredSessionRunnable(a[0], a[1], a[2], a[3], c(a[4]), 2 * i).run(), "MediaNotificationManager.updateNotificationWithButtons MediaSessionService$MediaSessionServiceStub.connectOnHandler");
        rows(0, (i, a) -> new DispatchRunnable(a[0], i, a[1], a[2]).run(), "MediaLibraryServiceLegacyStub.resolveMediaItem handleUnsubscribe MediaLibrarySessionImpl.handleSearchRequest MediaSessionImpl$MediaPlayPauseKeyHandler.handleKeyEvent MediaSessionService.addSessionToNotification MediaSessionStub.runMediaItemsWithStartPositionTask");
        rows(0, (i, a) -> new LegacyLibraryTask(a[0], a[1], a[2], a[3]).apply(a[4]), "LibrarySessionCallbacks.onSearchResultReady");
        rows(0, (i, a) -> new LegacyLibraryTask(a[0], a[1], a[2], a[3]).run(c(a[4])), "MediaSessionLegacyStub.dispatchCustomCommand");
        rows(0, (i, a) -> new LegacyResultRunnable(c(a[0]), c(a[1]), i).run(), "MediaLibraryServiceLegacyStub.sendChildrenResult sendItemResult sendSearchResult");
        rows(0, (i, a) -> new LibraryResultMapper(c(a[0]), i).apply(a[1]), "MediaLibraryServiceLegacyStub.mapChildrenResult mapSearchResult");
        rows(0, (i, a) -> new LibrarySessionRunnable(c(a[0]), c(a[1]), c(a[2]), c(a[3]), i).run(), "MediaLibrarySessionImpl.notifyChildrenChangedWhenReady notifySearchResultChangedWhenReady");
        rows(0, (i, a) -> new LibrarySessionTaskRunnable(c(a[0]), c(a[1]), c(a[2]), i).run(), "MediaLibrarySessionImpl.completeSubscription completeUnsubscription");

        // IntValueCallback: value first, kind second
        rows(0, (i, a) -> new IntValueCallback(c(a[0]), i).invoke(a[1]), "MediaControllerImplBase.OooOO0");
        rows(1, (i, a) -> new IntValueCallback(c(a[0]), i).run(c(a[1]), c(a[2])), "MediaSessionImpl$PlayerListener.OooO0O0 OooOOo");
        rows(0, (i, a) -> new IntValueCallback(c(a[0]), i).apply(a[1]), "ConnectionState.OooO00o MediaControllerStub.OooO00o");
        rows(2, (i, a) -> new IntValueCallback(c(a[0]), i).accept(a[1]), "MediaSessionStub.OooOo Oooo0oo Ooooooo OooOOOO OooOo");
        rows(0, (i, a) -> assertEquals(a[0], new IntValueCallback(c(a[0]), i).getNotificationId(c(a[1]))), "DefaultMediaNotificationProvider$Builder.OooO0O0");

        // FiveObjectRunnable and FourObjectRunnable: the first constructors store the record and flags out of order
        rows(0, (i, a) -> new FiveObjectRunnable(c(a[0]), c(a[1]), c(a[2]), c(a[3]), c(a[4])).run(), "ConnectedControllersManager.OooO0O0");
        rows(1, (i, a) -> new FiveObjectRunnable(a[0], a[1], a[2], a[3], a[4], i).run(), "MediaLibraryServiceLegacyStub.OooOO0o OooOO0 MediaNotificationManager.OooO0oo MediaSessionLegacyStub$ControllerLegacyCbForBroadcast.OooO00o SessionToken.OooO00o");
        rows(0, (i, a) -> new FourObjectRunnable(c(a[0]), c(a[1]), c(a[2]), c(a[3])).run(), "ConnectedControllersManager.OooO0Oo");
        rows(1, (i, a) -> new FourObjectRunnable(a[0], a[1], a[2], a[3], i).run(), "MediaLibraryServiceLegacyStub.OooOOO OooOOOO MediaLibrarySessionImpl.Oooo0o0 MediaNotificationManager.OooO0o OooO00o MediaSessionServiceLegacyStub.OooO00o MediaSessionStub.Oooo0oO OooO0oo");
        rows(9, (i, a) -> new FourObjectRunnable(a[0], a[2], a[1], a[3], i).run(), "MediaSessionStub.o00oO0o");

        rows(0, (i, a) -> new TwoObjectRunnable(a[0], a[1], i).run(), "MediaBrowser$Builder.OooO00o MediaControllerImplLegacy.OooO0O0 MediaControllerStub.OooOO0O MediaLibraryServiceLegacyStub.OooOO0O OooO0o0 MediaLibraryServiceLegacyStub$BrowserLegacyCb.OooO00o MediaSessionImpl.OooOOo0 OooO0OO MediaSessionLegacyStub.OooOOo0 OooOoOO MediaSessionService.OooO0OO OooO0O0 MediaSessionStub.OooO0OO OooOo00 MediaBrowser.OooO0O0");

        rows(0, (i, a) -> new ThreeObjectCallback(a[0], i, a[1], a[2]).invoke(a[3]), "MediaControllerImplLegacy.OooOo0");
        rows(6, (i, a) -> new ThreeObjectCallback(a[0], i, a[1], a[2]).apply(a[3]), "MediaSessionStub.OooOo0O");
        rows(0, (i, a) -> new ThreeObjectCallback(a[0], i, a[1], a[2]).apply(a[3]), "MediaSessionStub.o00O0O");
        rows(0, (i, a) -> new ThreeObjectCallback(a[0], i, a[1], a[2]).accept(a[3]), "MediaBrowserImplLegacy$2.OooO00o MediaControllerImplLegacy$ControllerCompatCallback.OooO0OO");
        rows(0, (i, a) -> new ThreeObjectCallback(a[0], i, a[1], a[2]).run(c(a[3])), "MediaSessionLegacyStub.OooOOOO");
        rows(0, (i, a) -> new ThreeObjectCallback(a[0], 1 - i, a[1], a[2]).run(c(a[3]), c(a[4])), "MediaControllerImplBase.sendRating sendCustomCommand");
    }

    @Test
    public void sessionUtils() {
        LevelLogger info = new LevelLogger(LogLevel.INFO);
        for (LogLevel on : LogLevel.values()) {
            for (LogLevel level : LogLevel.values()) assertEquals(level.compareTo(on) >= 0, isEnabledForLevel(new LevelLogger(on), level));
        }
        assertSame(NoOpLogEventBuilder.INSTANCE, atDebug(info));
        assertEquals(LogLevel.WARN, atLevel(info, LogLevel.WARN).level);

        TextView text = new TextView(RuntimeEnvironment.getApplication());
        assertSame(text, findMessageTextView(text));
        assertEquals(android.R.id.message, text.getId());
        LinearLayout box = new LinearLayout(RuntimeEnvironment.getApplication());
        box.addView(text);
        assertSame(text, findMessageTextView(box));
        text.setId(5);
        assertThrows(IllegalArgumentException.class, () -> findMessageTextView(text));
        assertThrows(IllegalArgumentException.class, () -> findMessageTextView(box));

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(IMediaController.DESCRIPTOR);
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        assertThrows(SecurityException.class, () -> readMediaController(parcel, "other"));
        parcel.setDataPosition(0);
        assertSame(binder, readMediaController(parcel, IMediaController.DESCRIPTOR).asBinder());

        StringBuffer buffer = new StringBuffer("a");
        assertEquals("ab", appendChar('b', buffer));
        StringBuilder builder = new StringBuilder("n");
        assertEquals("n5s", finishWithLong(builder, 5, "s"));
        assertEquals("ab n5s a1b2", buffer + " " + builder + " " + joinTwoInts("a", 1, "b", 2));
        assertEquals("p/a", appendPath("p", okio.Path.get("/a")));
        androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
        assertEquals("<" + fragment + ">", joinWithFragment("<", fragment, ">"));
        HashMap map = new HashMap();
        putFour(1, map, "a", 2, "b", 3, "a", 4, "c");
        assertEquals(Map.of("a", 3, "b", 2, "c", 4), map);
        assertEquals(217, hashWith("\u0005", 2, 31));

        notifyListCallback(null, true, null);
        ArrayList list = new ArrayList();
        Object[] got = new Object[2];
        notifyListCallback(list, true, (l, done) -> { got[0] = l; got[1] = done; });
        assertArrayEquals(new Object[] {list, true}, got);

        ListenerSet set = new ListenerSet();
        PlayerInfo playerInfo = new PlayerInfo();
        queuePlayerInfoEvent(playerInfo, 1, set, 9);
        Object[] queued = (Object[]) set.queued.get(0);
        assertEquals(List.of(9, playerInfo, 1), List.of(queued[0], ((PlayerInfoListenerEvent) queued[1]).playerInfo, ((PlayerInfoListenerEvent) queued[1]).reason));

        assertThrows(ClassCastException.class, () -> throwCastError(null));
        throwCastErrorIfPresent(null);
        assertThrows(ClassCastException.class, () -> throwCastErrorIfPresent(new OptionalStubTarget() {}));
    }
}
