/*
 * Covers media playback helpers under Robolectric: creating a progressive source, byte and bit
 * readers used by extractors, config copying, listener and event dispatch, media session items and
 * callbacks, analytics, wake-lock release, bandwidth estimation, caption parsing and a timed event
 * queue. Several classes here, such as ServiceAdapter, TaskDispatcher and RunnableTask, pick their
 * behaviour from an int given at construction, so each test pairs that int with the inputs its
 * case expects. bytes() wraps literal byte values in a ByteReader for the parsing tests. The tests
 * keep no shared fields, though bandwidthAndCaptions changes the default locale.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.PowerManager;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    @Test public void progressiveSource() {
        // ServiceAdapter 27 serves as the extractors factory and yields a single
        // AlternateExtractor; case 1 yields DefaultExtractor instead.
        ProgressiveMediaSourceFactory f = new ProgressiveMediaSourceFactory(() -> null, new ServiceAdapter(27));
        ProgressiveSource s = (ProgressiveSource) f.createMediaSource(new MediaEntry("id", Uri.parse("file:///a.mp4")));
        // The source checks on loading every 1048576 bytes, which is 1 MiB.
        assertEquals(1048576, s.continueLoadingCheckIntervalBytes);
        StreamExtractor[] ex = s.extractorsFactory.createExtractors();
        assertEquals(1, ex.length); assertTrue(ex[0] instanceof AlternateExtractor);
        // A null policy is rejected with a NullPointerException whose message begins as shown.
        try { f.setLoadErrorHandlingPolicy(null); fail(); } catch (NullPointerException e) {
            assertTrue(e.getMessage().startsWith("MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null"));
        }
    }

    static ByteReader bytes(int... b) {
        byte[] a = new byte[b.length];
        // The cast keeps the low eight bits, so values up to 0xFF fit in signed bytes.
        for (int i = 0; i < b.length; i++) a[i] = (byte) b[i];
        ByteReader r = new ByteReader();
        r.appendBytes(a.length, a);
        return r;
    }

    @Test public void extractorReaders() {
        BitStreamReader b = new BitStreamReader();
        b.mode = 4; b.source = bytes(0xA7, 0x3C);
        // In mode 4, reading sample sizes from these two bytes must give 10, 7, 3 and 12, in that
        // order.
        assertEquals(List.of(10, 7, 3, 12), List.of(b.readSampleSize(), b.readSampleSize(), b.readSampleSize(), b.readSampleSize()));
        ByteReader t = bytes(0x44, 0, 4, 1, 4, 1, 0, 0, 3);
        // readTimestamp returns 32 for this packet and leaves the reader at position 0; changing
        // only the first byte makes it return -9223372036854775807, which is Long.MIN_VALUE + 1.
        assertEquals(32, PacketReader.readTimestamp(t));
        assertEquals(0, t.position);
        assertEquals(-9223372036854775807L, PacketReader.readTimestamp(bytes(0x40, 0, 4, 1, 4, 1, 0, 0, 3)));
        // Only a TrueHD track format gets a trueHdFilter.
        assertNotNull(new MediaTrackSetup(new MediaTrack(new MediaTrack.Format("audio/true-hd")), null, null).trueHdFilter);
        assertNull(new MediaTrackSetup(new MediaTrack(new MediaTrack.Format("audio/mp4a")), null, null).trueHdFilter);
        assertTrue(new ServiceAdapter(27).createExtractors()[0] instanceof AlternateExtractor);
        assertTrue(new ServiceAdapter(1).createExtractors()[0] instanceof DefaultExtractor);
    }

    @Test public void configAndMetadata() {
        ConfigBuilder base = new ConfigBuilder();
        Map<String, String> inner = new HashMap<>(Map.of("a", "1"));
        base.nestedMaps.put(3, inner);
        BuiltConfig cfg = new BuiltConfig(base);
        ConfigBuilder copy = new ConfigBuilder(cfg);
        ((Map) cfg.nestedMaps.get(3)).put("b", "2");
        assertEquals(Map.of("a", "1"), copy.nestedMaps.get(3));
        copy.setSize(1280, 720);
        assertEquals(1280, copy.width); assertEquals(720, copy.height);
        // toString lists the five positions, sizes and timestamp in constructor order.
        assertEquals("Motion photo metadata: photoStartPosition=0, photoSize=100, photoPresentationTimestampUs=5000, videoStartPosition=100, videoSize=2000",
            new MotionPhotoMetadata(0, 100, 5000, 100, 2000).toString());
    }

    @Test public void listenerEvents() {
        List<String> log = new ArrayList<>();
        // IntBoolConsumer passes its stored 7 and true to the event.
        new IntBoolConsumer(7, true).accept((AudioEvent) (v, fl) -> log.add("common " + v + " " + fl));
        ViewEvent ev = new ViewEvent("p", 1);
        MediaEventListener mel = new MediaEventListener() {
            public void onError(int w, ViewEvent p, Exception e) {}
            public void onLoadData(int w, ViewEvent p, MediaLoadData d) {}
            public void onEventStart(int w, ViewEvent p) { log.add("start " + w + " " + (p == ev)); }
            public void onEventEnd(int w, ViewEvent p) { log.add("end " + w + " " + (p == ev)); }
        };
        TaskHolder h = new TaskHolder(new ListenerEventDispatcher(0, ev, mel));
        // ResultRunnable kind 0 reports end and kind 1 reports start, both for the same ViewEvent.
        new ResultRunnable(h, new Pair<>(0, ev), 0).run();
        new ResultRunnable(h, new Pair<>(0, ev), 1).run();
        PlaybackFailure[] pf = new PlaybackFailure[1];
        PlayerListener pl = new PlayerListener() {
            public void onPlayerError(PlaybackFailure e) { pf[0] = e; }
            public void onEvent() { log.add("onEvent"); }
        };
        // Case 12 reports a PlaybackFailure of type 2 and code 1003 caused by
        // PlayerTimeoutException, and case 3 calls onEvent.
        new ServiceAdapter(12).invoke(pl);
        new ServiceAdapter(3).invoke(pl);
        assertEquals("[common 7 true, end 0 true, start 0 true, onEvent]", log.toString());
        assertEquals(2, pf[0].type); assertEquals(1003, pf[0].errorCode);
        assertTrue(pf[0].getCause() instanceof PlayerTimeoutException);
    }

    @Test public void mediaSessions() throws Exception {
        MediaItem it = new MediaItem("id1", "T", "S", "D", null, null, null, null);
        // toString joins title, subtitle and description with commas.
        assertEquals("T, S, D", it.toString());
        Parcel p = Parcel.obtain();
        // The position is reset before reading so that createFromParcel reads the written data
        // from the start.
        it.writeToParcel(p, 0); p.setDataPosition(0);
        MediaItem back = MediaItem.CREATOR.createFromParcel(p);
        assertEquals("id1", back.mediaId); assertEquals("T", back.title.toString());
        SessionController ctrl = new SessionController();
        ctrl.callbackStub = new ControllerCallback();
        List<Object> got = new ArrayList<>();
        RemoteSession sink = new RemoteSession() {
            public void setItems(ControllerCallback c, int id, ItemListCarrier items) { got.add(c); got.add(id); got.add(String.valueOf(items.list)); }
            public void setItemsWithReset(ControllerCallback c, int id, ItemListCarrier items, boolean r) { got.add("reset " + r); }
        };
        List<SessionItem> items = List.of(x -> "A", x -> "B");
        // Kind 0 sends the items with the controller's callback stub and the given id, and kind 1
        // sends them with reset true.
        new BatchCallback(ctrl, items, 0).run(sink, 7);
        new BatchCallback(ctrl, items, 1).run(sink, 8);
        assertEquals(List.of(ctrl.callbackStub, 7, "[A, B]", "reset true"), got);
        MediaControllerHandle mc = new MediaControllerHandle(new ControllerImpl(), Looper.getMainLooper());
        ShadowLog.clear();
        // Dispatching a custom action through this handle logs a result of -100.
        new DispatchRunnable(null, mc, "android.support.v4.media.session.action.X", Bundle.EMPTY).run();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(li -> li.msg != null && li.msg.contains("returned -100")));
    }

    @Test public void analyticsAndWakeLock() throws Exception {
        List<Integer> ids = new ArrayList<>();
        PlayerInternals pi = new PlayerInternals();
        pi.analytics.listeners.add((t, id, e) -> ids.add(id));
        // Kind 5 fires analytics event 1034, and decoder stats sent through case 23 fire 1020.
        new RunnableTask(new PlayerHost(pi.analytics, null), 5).run();
        new DispatchTask(23, new PlayerCallbackBridge(new PlayerComponentListener(pi)), new DecoderStats()).run();
        assertEquals("[1034, 1020]", ids.toString());
        PowerManager pm = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        wl.acquire();
        WakeLockHolder holder = new WakeLockHolder();
        holder.wakeLock = wl;
        // Case 25 with true releases the wake lock, maybe on another thread, so the loop polls up
        // to 250 times at 20 ms, about five seconds.
        new DispatchTask(25, new WakeLockController(holder), new AtomicBoolean(true)).run();
        for (int i = 0; i < 250 && wl.isHeld(); i++) Thread.sleep(20);
        assertFalse(wl.isHeld());
    }

    @Test public void bandwidthAndCaptions() {
        BandwidthEstimator est = new BandwidthEstimator(RuntimeEnvironment.getApplication(), true);
        List<String> samples = new ArrayList<>();
        est.listener = (ms, n, br) -> samples.add(ms + "," + n + "," + br);
        // The sample bytes, the total and one pending sample are set so that a network change has
        // something to report and reset.
        est.sampleBytesTransferred = 500; est.totalBytesTransferred = 900;
        est.percentile.samples.add(new Object());
        // Locale uppercases the country, and the estimator reads it as "US".
        Locale.setDefault(new Locale("en", "us"));
        // Network type 2 sets the estimate to 6000000, reports one sample of 0 ms with the 500
        // sample bytes and the new bitrate, and then clears both byte counters and the samples.
        new RunnableTask(22, new NetworkTypeObserver(new BandwidthListener(est), () -> 2)).run();
        assertEquals(2, est.networkType);
        assertEquals("US", est.countryCode);
        assertEquals(6_000_000L, est.bitrateEstimate);
        assertEquals("[0,500,6000000]", samples.toString());
        assertEquals(0, est.sampleBytesTransferred + est.totalBytesTransferred);
        assertTrue(est.percentile.samples.isEmpty());
        List<String> cc = new ArrayList<>();
        PackageListProvider.CaptionOutput out = (t, d) -> cc.add(t + ":" + d.length);
        // Each caption case must emit 3 bytes of caption data, at times 100 and 200.
        new TaskDispatcher(9, new TimerHolder(new Object[]{out})).schedule(100,
            bytes(4, 14, 0xB5, 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3, 0x41, 0xFF, 0xFC, 0x20, 0x20, 0xFF));
        new TaskDispatcher(10, new TimerHolder(out)).schedule(200, bytes(0x41, 0xFF, 0xFC, 0x20, 0x20));
        assertEquals("[100:3, 200:3]", cc.toString());
        List<Long> sent = new ArrayList<>();
        EventQueue q = new EventQueue(e -> sent.add(e.id));
        // With a 1000 ms timeout both samples stay queued, and only the second, 1000 ms after the
        // first, is passed to the sender.
        q.timeout = 1000;
        new TaskDispatcher(12, q).accept(new TimedSample(1, "s", "a", 500));
        new TaskDispatcher(12, q).accept(new TimedSample(2, "s", "a", 1500));
        assertEquals(2, q.events.size());
        assertEquals("[2]", sent.toString());
    }
}
