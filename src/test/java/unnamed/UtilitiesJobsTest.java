/*
 * Robolectric tests for small utility types: a UTF-8 codec, linked and ordered stores, list views
 * and iterators, integer ranges, indenting text output, delimiter search, a rope stack, value
 * classes and a network-state monitor. Tests mostly build objects by hand, sometimes writing
 * public fields directly, and reach some behaviour through dispatch classes given a number.
 * networkState fakes the platform through Robolectric shadows and through a ConnectivityManager
 * whose capability lookup throws.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.*;
import java.util.*;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesJobsTest {
  /**
   * Keeps each int's low 8 bits, so bytes such as 0xC3 can be written as unsigned literals.
   */
  static byte[] b(int... v) {
    byte[] r = new byte[v.length];
    for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
    return r;
  }

  @Test public void utf8() throws Exception {
    // Both codec modes must give the same results for every case below.
    for (int mode = 0; mode < 2; mode++) {
      var c = new Utf8Codec(mode);
      assertEquals("aé", c.decode(b(0x61, 0xC3, 0xA9), 0, 3));
      // An overlong three-byte form, a truncated two-byte sequence and a lone continuation byte
      // must each be rejected.
      for (byte[] bad : new byte[][]{b(0xE0, 0x80, 0x80), b(0xC3), b(0x80)})
        try { c.decode(bad, 0, bad.length); fail(); } catch (Utf8Exception e) { }
      byte[] buf = new byte[10];
      // "a" takes one byte and the surrogate pair becomes one four-byte sequence: 1 + 4 = 5.
      assertEquals(5, c.encode("a\uD83D\uDE00", buf, 0, 10));
      assertArrayEquals(b(0x61, 0xF0, 0x9F, 0x98, 0x80), Arrays.copyOf(buf, 5));
      // A high surrogate with no low half cannot be encoded.
      try { c.encode("\uD800", new byte[10], 0, 10); fail(); } catch (UnpairedSurrogateException e) { }
    }
  }

  @Test public void orderedStores() {
    var s = new LinkedHashStore();
    for (String k : new String[]{"a", "b", "c"}) {
      var e = new StoreEntry(k, k.charAt(0) - 'a' + 1);
      // Links the entries by hand into a doubly linked list from head to tail, with values a=1,
      // b=2 and c=3.
      if (s.tail == null) s.head = e; else { s.tail.next = e; e.previous = s.tail; }
      s.tail = e;
      s.size++;
    }
    // The iterator is taken before the removals, so this checks that it follows the list as nodes
    // are unlinked.
    var it = s.iterator();
    // removeNode returns the removed value, 1 for "a".
    assertEquals(1, s.removeNode("a"));
    assertEquals("[b=2, c=3]", s.toString());
    assertEquals("b", ((Map.Entry) it.next()).getKey());
    s.removeNode("c");
    // Removing "c" after "b" was returned leaves nothing for the iterator.
    assertFalse(it.hasNext());
    assertEquals("[b=2]", s.toString());
    var o = new OrderedStore();
    o.entries.put("z", 1);
    o.entries.put("a", 2);
    // Entries keep insertion order, not key order.
    assertEquals("{z=1, a=2}", o.entries.toString());
  }

  static ReversibleList list(List<String> l) {
    return new ReversibleList() {
      public Object get(int i) { return l.get(i); }
      public int size() { return l.size(); }
      public ReversibleList subList(int f, int t) { return list(l.subList(f, t)); }
    };
  }

  @Test public void listsAndIterators() {
    var r = new ReversedList(list(Arrays.asList("a", "b", "c", "d", "e")));
    assertEquals("e", r.get(0));
    // The reversed view is e,d,c,b,a, so subList(1,3) is d,c.
    assertEquals(Arrays.asList("d", "c"), new ArrayList(r.subList(1, 3)));
    // With 2, the array comes back as a read-only iterator that throws past its end.
    Iterator ii = (Iterator) new DispatchLambda(2, new Object[]{"a", "b"}).invoke();
    assertEquals("a", ii.next());
    assertEquals("b", ii.next());
    try { ii.next(); fail(); } catch (NoSuchElementException e) { }
    try { ii.remove(); fail(); } catch (UnsupportedOperationException e) { }
    var m = new SmallArrayMap(2);
    // The third put exceeds the initial capacity of 2, yet iteration must still return every key
    // in insertion order.
    m.put("a", 1); m.put("b", 2); m.put("c", 3);
    var mi = new MapEntryIterator(m, 0);
    var keys = new ArrayList<>();
    while (mi.hasNext()) keys.add(((Map.Entry) mi.next()).getKey());
    assertEquals(Arrays.asList("a", "b", "c"), keys);
    var sc = new SingletonCollection("x");
    var mc = sc.iterator();
    // Clearing after the iterator exists must make next fail fast.
    sc.clear();
    try { mc.next(); fail(); } catch (ConcurrentModificationException e) { }
  }

  @Test public void ranges() {
    var r = new IntRange(1, 5, 1);
    assertEquals("1..5", r.toString());
    assertEquals(36, r.hashCode());
    // A start above the end with a positive step is empty and must equal EMPTY.
    assertEquals(IntRange.EMPTY, new IntRange(5, 2, 1));
    assertTrue(RangeConstants.portRange.contains(8080));
    // 70000 is above 65535, the largest 16-bit port number.
    assertFalse(RangeConstants.portRange.contains(70000));
  }

  @Test public void text() throws Exception {
    var sb = new StringBuilder();
    var ia = new IndentingAppendable(sb);
    ia.append("x\n");
    // An empty slice must not emit indentation, so "y" is indented once, after the newline.
    ia.append("ab", 0, 0);
    ia.append("y");
    assertEquals("  x\n  y", sb.toString());
    // With 8, the chars are searched: "," in "a,b" is at index 1, giving (1,1).
    assertEquals(new Pair(1, 1), new ActionDispatcher(8, new char[]{','}).invoke("a,b", 0));
    // With strings, the earliest match wins: "b" at 1 beats "cd" at 2; the second value equals the
    // match length, as (2,2) for "cd" shows.
    assertEquals(new Pair(1, 1), new ActionDispatcher(9, Arrays.asList("cd", "b")).invoke("abcd", 0));
    assertEquals(new Pair(2, 2), new ActionDispatcher(9, Arrays.asList("cd")).invoke("abcd", 0));
    // No delimiter found gives null.
    assertNull(new ActionDispatcher(9, Arrays.asList("x", "y")).invoke("abcd", 0));
  }

  @Test public void ropeAndValues() {
    var ad = new MultiRoleAdapter(8);
    var rnd = new Random(1);
    // The fixed seed gives the same 200 sizes, 1 to 40 bytes, on every run.
    for (int i = 0; i < 200; i++) ad.appendNode(new ByteRope(new byte[1 + rnd.nextInt(40)]));
    var st = (Stack) ad.adapterTarget;
    // Sizes must strictly decrease from the bottom of the stack to the top.
    for (int i = 1; i < st.size(); i++) assertTrue(((ByteRope) st.get(i - 1)).size() > ((ByteRope) st.get(i)).size());
    assertEquals("Not found", new CodeMessagePair(404, "Not found").message);
    var fl = new FlaggedList();
    fl.flag = true;
    assertEquals(38162, fl.hashCode());
    var k = new KeyDescriptor() { };
    // Equality depends on both the key and the boolean.
    assertEquals(new ScopedKey(k, true), new ScopedKey(k, true));
    assertNotEquals(new ScopedKey(k, true), new ScopedKey(k, false));
  }

  @Test public void networkState() {
    var ctx = RuntimeEnvironment.getApplication();
    var cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    var caps = ShadowNetworkCapabilities.newInstance();
    // Gives the active network Wi-Fi transport through the shadows.
    Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    int[] n = {0};
    var nm = new NetworkMonitor(cm, cm.getActiveNetwork(), () -> n[0]++);
    // Reads the capabilities and must notify exactly once.
    new RunnableTask(21, nm).run();
    assertTrue(nm.capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
    assertEquals(1, n[0]);
    // The manager wraps a proxy binder that returns null for every call, and its capability lookup
    // throws SecurityException.
    var denied = new NetworkMonitor(new ConnectivityManager(ctx, (IConnectivityManager) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IConnectivityManager.class}, (p, m, a) -> null)) {
      public NetworkCapabilities getNetworkCapabilities(Network net) { throw new SecurityException(); }
    }, null, () -> n[0]++);
    new RunnableTask(21, denied).run();
    // The exception leaves capabilities null and skips the callback, so n stays 1.
    assertNull(denied.capabilities);
    assertEquals(1, n[0]);
  }
}
