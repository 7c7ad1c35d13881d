/*
 * Tests small parts of Kotlin metadata handling: decoding an enum from a bit field, literal and
 * float value classes, a visitor that fills a metadata holder, descriptor and delegation wrappers,
 * reflective calls and static registration. entries builds enum entries whose numbers equal their
 * indices, so a decoded entry's number shows which slot was picked. The tests are independent;
 * registration works by loading a class so that its static initializer runs.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class KotlinMetadataJobsTest {
  static NumberedEnumEntry[] entries(int n) {
    NumberedEnumEntry[] e = new NumberedEnumEntry[n];
    // k copies i so that each lambda captures its own value.
    for (int i = 0; i < n; i++) { int k = i; e[i] = () -> k; }
    return e;
  }

  @Test public void enumFlags() {
    // Bits are read from the offset, only as many as the entry count needs: with 5 entries and
    // offset 2, 0b01100 gives 3, and 0b10110 gives 5, past the last index 4, so null; with 2
    // entries one bit is kept, so 0b11 gives 1 rather than 3.
    var f = new EnumFlagField(2, entries(5));
    assertEquals(3, ((NumberedEnumEntry) f.decode(0b01100)).getNumber());
    assertNull(f.decode(0b10110));
    assertEquals(1, ((NumberedEnumEntry) new EnumFlagField(0, entries(2)).decode(0b11)).getNumber());
  }

  @Test public void literals() {
    // LongLiteral renders as source text with a .toLong() suffix.
    assertEquals("5.toLong()", new LongLiteral(5).toString());
    // FloatBox equality follows the float's bits, as Float.equals does: NaN equals NaN, while 0
    // and -0 differ.
    assertEquals(new FloatBox(Float.NaN), new FloatBox(Float.NaN));
    assertNotEquals(new FloatBox(0f), new FloatBox(-0f));
  }

  @Test public void metadataVisitor() {
    var h = new MetadataHolder();
    MediaPipelineCallbacks a = new MultiRoleAdapter(h);
    // A String value for version leaves the earlier int array in place.
    a.setValue(new ClassMember("version"), new int[]{1, 1, 0});
    a.setValue(new ClassMember("version"), "2");
    assertArrayEquals(new int[]{1, 1, 0}, h.version);
    a.setValue(new ClassMember("multifileClassName"), "M");
    // data and strings get array visitors that collect String elements until visitEnd, and the
    // non-String 1 is dropped.
    ValueVisitor d = a.createState(new ClassMember("data")), s = a.createState(new ClassMember("strings"));
    d.visit("a"); d.visit(1); d.visit("b"); d.visitEnd();
    s.visit("x"); s.visitEnd();
    assertArrayEquals(new String[]{"a", "b"}, h.data);
    assertArrayEquals(new String[]{"x"}, h.strings);
    assertEquals("M", h.multifileClassName);
    // An unknown name gets no visitor.
    assertNull(a.createState(new ClassMember("other")));
    var fh = new FlagsHolder();
    fh.flags = 5;
    assertEquals(5, MetadataFlagsAccessor.INSTANCE.get(fh));
  }

  @Test public void descriptorsAndDelegation() {
    var d = new Descriptor() { public String toString() { return "d"; } };
    // A constructor descriptor here is rejected, with the descriptor's toString in the message.
    try { new UnitVisitor(0, null).visit(d, null); fail(); }
    catch (IllegalStateException e) { assertEquals("No constructors should appear here: d", e.getMessage()); }
    BaseLayout[] seen = {null};
    var inner = new DelegatingWrapper() {
      public BaseLayout unwrap() { return null; }
      public DelegatingWrapper rewrap(BaseLayout b) { return this; }
    };
    var w = new DelegatingWrapper() {
      public BaseLayout unwrap() { return inner; }
      public DelegatingWrapper rewrap(BaseLayout b) { seen[0] = b; return this; }
    };
    // wrapAsResult unwraps w to inner, passes inner to rewrap and returns rewrap's result, which
    // is w itself; a null argument throws NullPointerException.
    assertSame(w, w.wrapAsResult(new SpanContext() { }));
    assertSame(inner, seen[0]);
    try { w.wrapAsResult(null); fail(); } catch (NullPointerException e) { }
  }

  public static class X { }

  @Test public void reflection() throws Exception {
    // TaskDispatcher kind 2 calls a callable, kind 3 calls a constructor, kind 1 invokes a member
    // with EmptyArguments, and kind 0 with a plain class fails to allocate.
    assertEquals("c", new TaskDispatcher(2, (ReflectiveCallable) () -> "c").invoke());
    assertTrue(new TaskDispatcher(3, X.class.getConstructor()).invoke() instanceof X);
    assertEquals("m", new TaskDispatcher(1, (MemberInvoker) args -> args == EmptyArguments.INSTANCE ? "m" : "n").invoke());
    try { new TaskDispatcher(0, X.class).call(); fail(); }
    catch (IllegalArgumentException e) { assertEquals("Cannot allocate " + X.class, e.getMessage()); }
  }

  @Test public void registration() throws Exception {
    // Loading the class runs its static initializer, which registers RegisteredModule and sets the
    // flags to 1.
    Class.forName("unnamed.ModuleRegistration");
    assertTrue(Registry.INSTANCE.registered.contains(RegisteredModule.class));
    assertEquals(1, ClassValueSupport.classValueFlags);
  }
}
