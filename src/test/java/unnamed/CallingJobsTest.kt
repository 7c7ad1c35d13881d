/*
 * Tests the calling module and its telecom layer under Robolectric. JS calls on CallingxModule
 * start CallService, which registers calls in TelecomCallRepository and reports state changes as
 * broadcasts. The module turns those broadcasts into live JS events or into initial events. Other
 * tests drive pieces directly: display updates on the shared notification, wake-lock background
 * tasks, registration ended through the action channel, hold via a stub controller, state
 * broadcasts with the endpoint cache, the platform CallControl callback and the mute receiver. The
 * service works on its own thread, so checks wait through until, which pumps the main looper while
 * polling.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.telecom.CallControl
import android.telecom.CallException
import android.telecom.DisconnectCause
import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallEndpointCompat
import androidx.core.telecom.internal.MuteStateReceiver
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.meldera.app.MainApplication
import com.meldera.app.TestPromise
import io.getstream.rn.callingx.CallService
import io.getstream.rn.callingx.CallingxModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Stub controller whose every telecom request returns the same fixed result, so a test chooses
 * success or failure when building it. Its endpoint list starts empty.
 */
private class Ctl(val r: CallControlResult) : CallController, CoroutineScope by GlobalScope {
  override val availableEndpoints = MutableStateFlow(emptyList<CallEndpointCompat>())
  override suspend fun setActive() = r
  override suspend fun setInactive() = r
  override suspend fun answer(callType: Int) = r
  override suspend fun disconnect(disconnectCause: DisconnectCause) = r
  override suspend fun requestEndpointChange(endpoint: CallEndpointCompat) = r
}

@RunWith(RobolectricTestRunner::class)
class CallingJobsTest {
  val app = RuntimeEnvironment.getApplication()
  /**
   * Polls for up to 6 seconds, idling the main looper between checks so posted work gets to run.
   * The final assertTrue checks again, so a timeout fails the test.
   */
  fun until(cond: () -> Boolean) {
    // The call service broadcasts from its own thread, so a read of the broadcasts may race it.
    val check = { try { cond() } catch (e: ConcurrentModificationException) { false } }
    val end = System.currentTimeMillis() + 6000
    while (!check() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    assertTrue(check())
  }
  /**
   * Joins every captured log message, so tests can search for a line by its text.
   */
  fun logs() = ShadowLog.getLogs().joinToString { it.msg }
  /**
   * A minimal CallData for "Bob" at tel:1 with a fresh Channel for its actions.
   */
  fun data(id: String) = CallData(id, CallAttributesCompat("Bob", Uri.parse("tel:1"), 1), null, false, false, false, true, null, null, emptyList(), Channel())
  fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

  @Test fun moduleContract() {
    ReactHostHolder.host = null
    val host = (app as MainApplication).getReactHost()
    val m = host.getNativeModule("Callingx") as CallingxModule
    assertEquals("Callingx", m.name)
    val js = mutableListOf<Pair<Any?, Map<*, *>>>()
    host.reactContext.addJSEventListener { n, d -> js.add(n to (d as ReadableMap).toHashMap()) }
    fun ev(name: String) = js.filter { it.second["eventName"] == "io.getstream.CALL_$name" }
    m.displayIncomingCall("m1", "Bob", "", false, JavaOnlyMap(), TestPromise())
    // The module only asks for CallService to start. The test builds that service from the
    // recorded intent and runs its start command itself.
    val svc = Robolectric.buildService(CallService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
    // Waits for both tracking and the two endpoints, because the endpoint query would otherwise
    // race the service.
    until { m.isCallTracked("m1") && svc.repository.callMap.value["m1"]!!.availableEndpoints.size == 2 }
    val eps = TestPromise(); m.getAvailableAudioEndpoints("m1", eps)
    // The two endpoints are listed as Earpiece, then Speaker.
    assertEquals(listOf("Earpiece", "Speaker"), (eps.value as WritableArray).toArrayList().map { (it as Map<*, *>)["name"] })
    m.answerIncomingCall("m1", TestPromise())
    until { broadcasts("io.getstream.CALL_ANSWERED").isNotEmpty() }
    // Idled once more so any queued broadcast handling completes before initialEvents is read.
    ShadowLooper.idleMainLooper()
    val initial = m.initialEvents.toArrayList().map { it as Map<*, *> }
    // An answer started from the app lands in initialEvents with source "app" and produces no live
    // ANSWERED event.
    assertEquals("app", initial.single { it["eventName"] == "io.getstream.CALL_ANSWERED" && it["call_id"] == "m1" }["source"])
    assertTrue(ev("ANSWERED").isEmpty())
    m.setMutedCall("m1", true, TestPromise())
    until { ev("MUTED").isNotEmpty() }
    // Muting produces a live onNewEvent carrying call_id and is_muted, and also sets the system
    // microphone mute.
    assertEquals("onNewEvent" to mapOf("eventName" to "io.getstream.CALL_MUTED", "call_id" to "m1", "is_muted" to true), ev("MUTED")[0])
    assertTrue(app.getSystemService(AudioManager::class.java)!!.isMicrophoneMute)
    m.setOnHoldCall("m1", true, TestPromise())
    until { svc.repository.callMap.value["m1"]!!.isOnHold }
    // An unknown endpoint name rejects at once with E_ENDPOINT_NOT_FOUND, with no wait needed.
    val missing = TestPromise(); m.requestAudioEndpointChange("m1", "Car", missing); assertEquals("E_ENDPOINT_NOT_FOUND", missing.code)
    m.endCall("m1", TestPromise())
    until { !m.isCallTracked("m1") }
    // Once the call has ended, actions on its id reject with E_CALL_NOT_FOUND.
    val p = TestPromise(); m.answerIncomingCall("m1", p); assertEquals("E_CALL_NOT_FOUND", p.code)
    // With the emitter callback cleared, emitOnNewEvent no longer reaches JS.
    m.setEventEmitterCallback(null); val n = js.size; m.emitOnNewEvent(JavaOnlyMap()); assertEquals(n, js.size)
  }

  fun module(): CallingxModule {
    ReactHostHolder.host = null
    return (app as MainApplication).getReactHost().getNativeModule("Callingx") as CallingxModule
  }

  @Test fun updateDisplay() {
    val m = module()
    m.displayIncomingCall("u1", "Bob", "", false, JavaOnlyMap(), TestPromise())
    m.displayIncomingCall("u2", "Ann", "", true, JavaOnlyMap(), TestPromise())
    // One service instance receives both recorded intents as start ids 1 and 2, so both calls end
    // up in one repository.
    val c = Robolectric.buildService(CallService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    val svc = c.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2).get()
    until { svc.repository.callMap.value.keys == setOf("u1", "u2") }
    val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
    // Both calls update the same notification id, 4711. The unknown u3 rejects and leaves the
    // title as Dave.
    val got = listOf("u1" to "Carol", "u2" to "Dave", "u3" to "Eve").map { (id, name) ->
      val p = TestPromise(); m.updateDisplay(id, name, "", JavaOnlyMap(), p)
      "${p.settled} ${p.code} ${nm.getNotification(4711).extras.getString(Notification.EXTRA_TITLE)}"
    }
    assertEquals(listOf("1 null Carol", "1 null Dave", "1 E_CALL_NOT_FOUND Dave"), got)
  }

  @Test fun backgroundTasks() {
    val m = module(); val ps = List(5) { TestPromise() }
    m.startBackgroundTask("a", 1000.0, ps[0]); val a = ShadowPowerManager.getLatestWakeLock()
    m.startBackgroundTask("b", 60000.0, ps[1]); val b = ShadowPowerManager.getLatestWakeLock()
    // Starting "a" again creates no new wake lock: the latest is still b's.
    m.startBackgroundTask("a", 1000.0, ps[2])
    assertSame(b, ShadowPowerManager.getLatestWakeLock())
    assertEquals(listOf("a", "b"), listOf(a, b).map { shadowOf(it).tag })
    assertTrue(a.isHeld && b.isHeld)
    // Advancing 2 seconds passes a's 1000 ms timeout but not b's 60000 ms, so only a is released.
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    assertFalse(a.isHeld); assertTrue(b.isHeld)
    // Stopping b releases its lock. Stopping the unknown "c" still resolves rather than rejecting.
    m.stopBackgroundTask("b", ps[3]); m.stopBackgroundTask("c", ps[4])
    assertFalse(b.isHeld)
    // All five promises settle once, with no error code.
    assertEquals(List(5) { "1 null" }, ps.map { "${it.settled} ${it.code}" })
  }

  @Test fun registerCall() {
    // A speaker default makes the audio call prefer the speaker endpoint. It is a shared setting
    // and is reset at the end.
    CallingxSettings.defaultEndpointType = "speaker"
    val repo = TelecomCallRepository(app)
    repo.setup(Robolectric.buildService(CallService::class.java).create().get())
    // registerCall suspends for the whole life of the call, so this job completes only after the
    // disconnect sent below.
    val job = GlobalScope.launch { repo.registerCall("c1", "Bob", Uri.parse("tel:1"), true, false, null) }
    until { repo.callMap.value.containsKey("c1") }
    val call = repo.callMap.value["c1"]!!
    assertEquals(CallAttributesCompat.DIRECTION_INCOMING, call.attributes.direction)
    assertEquals(CallAttributesCompat.CALL_TYPE_AUDIO_CALL, call.attributes.callType)
    assertEquals(CallEndpointCompat.TYPE_SPEAKER, call.attributes.preferredStartingCallEndpoint?.type)
    // A second registration of c1 logs "already registered" and returns without waiting on the
    // call.
    val again = GlobalScope.launch { repo.registerCall("c1", "Bob", Uri.parse("tel:1"), true, false, null) }
    until { again.isCompleted }
    assertTrue(logs().contains("Call c1 already registered"))
    // Sending Disconnect with LOCAL through the call's action channel ends the call. The log shows
    // cause 2 and source APP.
    GlobalScope.launch { call.actions.send(CallAction.Disconnect(DisconnectCause(DisconnectCause.LOCAL))) }
    until { job.isCompleted }
    assertTrue(logs().contains("onCallEnded[c1]: cause=2, source=APP"))
    CallingxSettings.defaultEndpointType = null
  }

  @Test fun callActions() = runBlocking {
    val repo = TelecomCallRepository(app)
    repo.callMap.value = mapOf("c1" to data("c1"))
    // A successful hold result sets isOnHold on the stored call.
    TelecomCallActionHandler("c1", repo, Ctl(CallControlResult.Success), CallAnswerState()).processCallAction(HoldAction)
    assertTrue(repo.callMap.value["c1"]!!.isOnHold)
    // An error result logs its code and stores 3 as the call's errorCode.
    TelecomCallActionHandler("c1", repo, Ctl(CallControlResult.Error(3)), CallAnswerState()).processCallAction(HoldAction)
    assertTrue(logs().contains("Hold action failed with error code: 3"))
    assertEquals(3, repo.callMap.value["c1"]!!.errorCode)
  }

  @Test fun stateBroadcasts() {
    val svc = Robolectric.buildService(CallService::class.java).create().get()
    val repo = svc.repository
    repo.callMap.value = mapOf("c1" to data("c1"))
    // Selector 6 invokes the system-side answer path, so the ANSWERED broadcast carries source
    // "sys".
    SuspendTaskHandler("c1", CallAnswerState(), repo, null, 6).invoke(0, null)
    assertEquals("sys", broadcasts("io.getstream.CALL_ANSWERED").single().getStringExtra("source"))
    // Waits for the service's own repository view to see c1 before the state update.
    until { svc.callRepository!!.getCall("c1") != null }
    val ep = CallEndpointCompat("Speaker", CallEndpointCompat.TYPE_SPEAKER)
    // A single update to both mute and endpoints produces one MUTED and one endpoints-changed
    // broadcast.
    repo.updateCall("c1") { it.copy(isMuted = true, availableEndpoints = listOf(ep)) }
    until { broadcasts("io.getstream.CALL_AUDIO_ENDPOINTS_CHANGED").isNotEmpty() }
    assertTrue(broadcasts("io.getstream.CALL_MUTED").single().getBooleanExtra("is_muted", false))
    assertEquals("c1", broadcasts("io.getstream.CALL_AUDIO_ENDPOINTS_CHANGED").single().getStringExtra("call_id"))
    // The cache stores the endpoint list as JSON, with the speaker type written as 4 and
    // currentEndpoint null because none was chosen.
    assertEquals("{\"endpoints\":[{\"id\":\"${ep.identifier}\",\"name\":\"Speaker\",\"type\":4}],\"currentEndpoint\":null}", AudioEndpointCache.ENTRIES["c1"])
    // Removing the call from the repository propagates to the service's view.
    repo.removeCall("c1")
    until { svc.callRepository!!.getCall("c1") == null }
  }

  @Test fun addCallResult() {
    val session = CallSession(); val states = CallStates(); val results = mutableListOf<Any?>()
    // CallControl is created without any constructor running, through allocateInstance; the test
    // only checks its identity.
    val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    val control = unsafe.allocateInstance(CallControl::class.java) as CallControl
    // onResult stores the control in the session and reports CallSuccess.
    CallControlReceiver(session, { results.add(it) }, states).onResult(control)
    assertSame(control, session.callControl); assertTrue(results[0] is CallSuccess)
    states.callState.postValue(1); states.holdState.postValue(1)
    // onError clears callState and holdState and reports CallError with the exception's code 6.
    CallControlReceiver(session, { results.add(it) }, states).onError(CallException("x", 6))
    assertNull(states.callState.value); assertNull(states.holdState.value); assertEquals(6, (results[1] as CallError).code)
  }

  @Test fun mute() {
    app.getSystemService(AudioManager::class.java)!!.isMicrophoneMute = true
    val muted = mutableListOf<Boolean>()
    // The callback records each mute value the receiver reports.
    val r = MuteStateReceiver(); r.muteCallback = MuteCallback { muted += it }
    // Any action other than the mute-changed one is ignored.
    r.onReceive(app, Intent("other"))
    // On the mute-changed action the receiver reads the current system mute state, true here, and
    // reports it once.
    r.onReceive(app, Intent(AudioManager.ACTION_MICROPHONE_MUTE_CHANGED))
    assertEquals(listOf(true), muted)
  }
}
