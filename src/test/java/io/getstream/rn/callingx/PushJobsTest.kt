/*
 * Tests incoming-call push handling under Robolectric. A Firebase messaging intent enters
 * StreamMessagingService, which can publish a CALL_RING_PUSH event, record the call as pending,
 * and start CallService with the call id, caller name and video flag. Further tests cover the
 * rules that stop a ring push, delivery of emitter events to JS, Firebase token sync and deletion,
 * the receiver that waits for the network, GMS IPC parcels, SQLite-backed transport scheduling and
 * fragment plugins. The registries, event bus and emitter are process-wide singletons, so reset
 * clears them before each test.
 */
package io.getstream.rn.callingx

import android.app.*
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.DatabaseUtils.*
import android.net.*
import android.os.*
import com.facebook.react.bridge.*
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.ref.WeakReference
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
  val app get() = RuntimeEnvironment.getApplication()
  val events = mutableListOf<Event>()
  val em = ReactEventEmitter.sharedInstance

  @Before fun reset() {
    // The test's list subscribes only after the clear, so events holds just what the current test
    // publishes.
    CallRegistry.pendingCalls.clear(); EventBus.subscribers.run { clear(); add { events.add(it) } }
    em.listeners.clear(); em.pendingEvents.clear()
  }

  // A push reaches the code under test only as the start command of a freshly created messaging
  // service.
  fun host(i: Intent) = Robolectric.buildService(StreamMessagingService::class.java, i).create().startCommand(0, 1)
  // The defaults form a valid stream.video ring push for default:abc from Ann with video on. A
  // pair passed in replaces the default for its key, because map + keeps the right-hand value.
  fun push(vararg kv: Pair<String, String>) = host(Intent("com.google.firebase.MESSAGING_EVENT").apply {
    (mapOf("sender" to "stream.video", "type" to "call.ring", "call_cid" to "default:abc", "created_by_display_name" to "Ann", "video" to "true") + kv).forEach { putExtra(it.key, it.value) }
  })

  @Test fun ringPush() {
    push()
    // The full cid becomes the pending-call key.
    assertEquals("io.getstream.CALL_RING_PUSH", events.single().action); assertTrue(CallRegistry.pendingCalls.containsKey("default:abc"))
    val i = shadowOf(app).nextStartedService
    // The service URI is built from the package name and "abc", the part of the cid after the
    // colon.
    assertEquals(CallService::class.java.name, i.component!!.className); assertEquals(Uri.fromParts(app.packageName, "abc", null), i.getParcelableExtra<Uri>("extra_uri"))
    // The extras keep the full cid as the call id, and the string "true" is read as video on.
    assertEquals("incoming_call default:abc Ann true", i.run { "$action ${getStringExtra("extra_call_id")} ${getStringExtra("extra_name")} ${getBooleanExtra("extra_is_video", false)}" })
  }

  @Test fun ringPushStops() {
    fun pref(k: String, v: Boolean) = app.getSharedPreferences("io.getstream.rn.callingx.settings", 0).edit().putBoolean(k, v).commit()
    // Three malformed pushes: a foreign sender, a non-ring type and an empty cid.
    push("sender" to "x"); push("type" to "x"); push("call_cid" to "")
    pref("skip_incoming_push_in_foreground", true)
    // The skip preference only applies while the app is marked foreground, so foreground is reset
    // straight after.
    ForegroundState.foreground = true; push(); ForegroundState.foreground = false
    // Notifications are disabled for this push alone.
    shadowOf(app.getSystemService(NotificationManager::class.java)).run { setNotificationsEnabled(false); push(); setNotificationsEnabled(true) }
    // Once a call is already registered and reject_call_when_busy is set, the ring for default:abc
    // is refused.
    CallRegistry.put("default:busy", null); pref("reject_call_when_busy", true); push()
    // Across the six refused pushes, exactly three events are published. None starts CallService,
    // and default:abc is never added next to the busy call.
    assertEquals(3, events.size); assertNull(shadowOf(app).nextStartedService); assertEquals(setOf("default:busy"), CallRegistry.pendingCalls.keys)
    // With reject off, the push goes through despite the busy call. It also checks the fallbacks
    // for an empty name and a video value that is not "true".
    pref("reject_call_when_busy", false); push("created_by_display_name" to "", "video" to "1")
    val i = shadowOf(app).nextStartedService
    // The empty name becomes "Unknown Caller", and "1" is read as no video.
    assertEquals("Unknown Caller false", i.run { "${getStringExtra("extra_name")} ${getBooleanExtra("extra_is_video", true)}" })
  }

  @Test fun skipInForeground() {
    ReactHostHolder.host = null
    val a = Robolectric.buildActivity(com.meldera.app.MainActivity::class.java).setup()
    val m = (app as com.meldera.app.MainApplication).getReactHost().getNativeModule("Callingx") as CallingxModule
    // Here the skip flag comes from the JS setup call rather than from a preference written by the
    // test. Foreground comes from the real activity lifecycle.
    m.setupAndroid(JavaOnlyMap().apply { putBoolean("skipIncomingPushInForeground", true) })
    push(); assertNull(shadowOf(app).nextStartedService)
    // After the activity pauses, the same push starts CallService.
    a.pause(); push()
    assertEquals(CallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
  }

  @Test fun eventsToJs() {
    val ctx = ReactApplicationContext(app); val got = mutableListOf<String>()
    ctx.addJSEventListener { n, d -> got += "$n ${(d as? ReadableMap)?.getString("token")}" }
    // The emitter forwards an event only with a listener for its name, attached set and a live
    // context. All three are set up here for the token refresh.
    em.run { listeners["messaging_token_refresh"] = 1; attached = true; primaryContextRef = WeakReference(ctx) }
    // A new-token intent reaches JS as rnfb_messaging_token_refresh carrying the token.
    host(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t"))
    assertEquals(listOf("rnfb_messaging_token_refresh t"), got)
    val x = DispatchTask(9, em, EmitterEvent("x", "b"))
    // The three runs fail in turn: no listener for "x", emitter detached, context destroyed. None
    // reaches JS, and each leaves the event queued, giving 3 pending.
    x.run(); em.listeners["x"] = 1; em.attached = false; x.run(); em.attached = true; ctx.destroy(); x.run()
    assertEquals(1, got.size); assertEquals(3, em.pendingEvents.size)
  }

  // Installs a fake GMS package with the given version code before building FirebaseMessaging, so
  // each test chooses which GMS version is present.
  fun messaging(gms: Int): FirebaseMessaging {
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms"; versionCode = gms })
    val a = AppInfo("1:1234:a", null)
    return FirebaseMessaging(a, app, GmsRpcClient(MessagingMetadata(app), InstallationsClient(), CompositeHelper(a)))
  }

  // Seeds the token both in the stored preferences under the key and in memory, then runs the
  // delete. The assertion requires both to be cleared exactly when the callback saw no exception.
  fun deleteToken(m: FirebaseMessaging): Exception? {
    val k = "*|T|1234|*"; val store = app.getSharedPreferences("com.google.android.gms.appid", 0); store.edit().putString(k, "t").commit()
    val cb = RegistrationCallback(); m.token = "t"
    DispatchRunnable(m, cb, TokenRequest("t"), 10).run()
    assertEquals(cb.exception == null, !store.contains(k) && m.token == null)
    return cb.exception
  }

  @Test fun fcmInternals() {
    val m = messaging(261200000)
    // One run of task 0 performs one sync.
    FirebaseMessagingTask(m, 0).run(); assertEquals(1, m.syncs)
    assertNull(deleteToken(m))
    val c = app.getSystemService(ConnectivityManager::class.java)!!; val net = c.activeNetworkInfo
    // With no active network, the background sync registers a receiver instead of syncing.
    shadowOf(c).setActiveNetworkInfo(null); BackgroundSyncTask(m).run()
    fun regs() = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is MultiPurposeReceiver }
    val r = regs().single().broadcastReceiver
    // A broadcast while still offline leaves that receiver registered.
    val i = Intent(); r.onReceive(app, i); assertEquals(1, regs().size)
    // Back online, the broadcasts lead to one more sync in total and the receiver unregisters.
    shadowOf(c).setActiveNetworkInfo(net); r.onReceive(app, i); r.onReceive(app, i)
    // The sync finishes on another thread, so this polls up to 250 × 20 ms, about 5 seconds.
    repeat(250) { if (m.syncs < 2) Thread.sleep(20) }
    assertEquals(2, m.syncs); assertTrue(regs().isEmpty())
  }

  @Test fun fcmRules() {
    // With auto_init stored as false, the init task performs no sync.
    app.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit()
    val m = messaging(0); FirebaseMessagingTask(m, 0).run(); assertEquals(0, m.syncs)
    // With GMS version 0 the delete fails, with SERVICE_NOT_AVAILABLE as the cause's message. With
    // version 1 it succeeds.
    assertEquals("SERVICE_NOT_AVAILABLE", deleteToken(m)!!.cause!!.message)
    assertNull(deleteToken(messaging(1)))
  }

  @Test fun tokenValidator() {
    // The clock lambda fixes "now" for isExpired on a token built with 1000 and 3600. At 2,000,000
    // it is expired, and at 0 it is not unless the value is empty.
    fun valid(now: Long, v: String) = TokenValidator { now }.isExpired(AuthToken(v, 1000, 3600))
    assertTrue(valid(2_000_000, "t")); assertFalse(valid(0, "t")); assertTrue(valid(0, ""))
    fun ok(t: String) = TokenValidator.TOKEN_PATTERN.matcher(t).matches()
    // The pattern accepts a 39-character value containing dashes and rejects a 38-character value
    // made only of letters.
    assertTrue(ok("A" + "b-".repeat(19))); assertFalse(ok("A" + "b".repeat(37)))
  }

  @Test fun gmsIpc() {
    val cb = RegistrationCallback(); val stub = RegisterCallbackStub(object : RegistrationClient {}, cb)
    // Writes a parcel in IRegisterCallback layout: interface token, a 1 marking the Status
    // present, the Status, the token string and a trailing 0. It then rewinds to position 0 so
    // onTransact reads from the start.
    fun call(code: Int, st: Status) = Parcel.obtain().run {
      writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.IRegisterCallback")
      writeInt(1); st.writeToParcel(this, 0); writeString("tok"); writeInt(0); setDataPosition(0)
      stub.onTransact(code, this, null, 0)
    }
    // A success status delivers "tok" as the result.
    assertTrue(call(1, Status(0))); assertEquals("tok", cb.result)
    // A failure status is turned into an exception whose message is the status code and message
    // joined by ": ".
    assertTrue(call(1, Status(8, "no", null))); assertEquals("8: no", cb.exception!!.message)
    // A wrapper written to a parcel and read back through CREATOR equals the original.
    val w = MessengerWrapper(Binder()); val p = Parcel.obtain(); w.writeToParcel(p, 0); p.setDataPosition(0)
    assertEquals(w, MessengerWrapper.CREATOR.createFromParcel(p))
    val e = Exception(); val b = Bundle()
    // An unsuccessful response becomes an IOException "SERVICE_NOT_AVAILABLE" that keeps the
    // original exception as its cause.
    val io = assertThrows(java.io.IOException::class.java) {
      ServiceResultAdapter(0).unwrapBundle(object : ServiceResponse { override fun isSuccessful() = false; override fun getResult() = b; override fun getException() = e })
    }
    assertEquals("SERVICE_NOT_AVAILABLE", io.message); assertSame(e, io.cause)
    // The bundle handed to onBundle is stored unchanged in the handle's result.
    val h = ResultHandle(); MultiRoleAdapter(h).onBundle(b); assertSame(b, h.result.get())
  }

  @Test fun transportScheduling() {
    val s = EventScheduler(); val ev = TransportEvent("e", null)
    // With no backend under "none", nothing is queued.
    DispatchRunnable(s, EventContext("none"), Errors(), ev).run(); assertTrue(s.pending.isEmpty())
    s.backendRegistry["cct"] = DecoratingBackend { TransportEvent("d", null) }
    // Under "cct" the registered backend rewrites the event, so the queue holds "d" and not "e".
    DispatchRunnable(s, EventContext("cct"), Errors(), ev).run(); assertEquals("d", s.pending["cct"]!!.single().name)
    // The clock reads 5 while the database opens and 9 afterwards, so the timestamp checked below
    // shows which reading task 15 used.
    var now = 5L; val holder = DatabaseHolder(app) { now }; val db = holder.open(); now = 9
    db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 2)")
    db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, NULL), (2, 'b', 0, NULL), (3, 'c', 1, 'AQI=')")
    db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (3)")
    // Task 15 empties log_event_dropped and stamps last_metrics_upload_ms with the current clock.
    TaskDispatcher(15, RefHolder(holder)).execute()
    assertEquals(0L, queryNumEntries(db, "log_event_dropped"))
    assertEquals(9L, longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null))
    val sent = mutableListOf<String>()
    // Task 16 hands pending events to the sender, which records backend, priority, extras, count
    // and flag for each call.
    TaskDispatcher(16, EventLogger(holder, object : TransportSender() {
      override fun send(r: EventRecord, n: Int, f: Boolean) { sent.add("${r.backendName} ${r.priority} ${r.extras?.toList()} $n $f") }
    })).execute()
    // Context a sends once at priority 2 (HIGHEST) and c at priority 1 (VERY_LOW) with its extras.
    // Context b has no events and sends nothing.
    assertEquals(listOf("a HIGHEST null 1 false", "c VERY_LOW [1, 2] 1 false"), sent.sorted())
  }

  @Test fun pluginFragment() {
    val f = PluginFragment(); var started = 0
    f.registerPlugin("a", object : FragmentPlugin { override fun onStart() { started++ } })
    Robolectric.buildActivity(Activity::class.java).create().start().get().fragmentManager.beginTransaction().add(f, "p").commitNow()
    // Adding the fragment to a started activity leaves plugin state 2 and calls the plugin's
    // onStart once. An unknown name returns null.
    assertEquals(2, f.plugins.state); assertEquals(1, started); assertNull(f.getPlugin("missing", FragmentPlugin::class.java))
    // A second registration under an existing name is rejected.
    assertThrows(IllegalArgumentException::class.java) { f.registerPlugin("a", object : FragmentPlugin {}) }
  }
}
