/*
 * Checks three groups of small type and runnable helpers through their observable results: how
 * DefinitelyNotNullType prints and changes nullability, which numbers NamedTypeComparator returns
 * for pairs of declarations, and how DeferredCall and DelegatingRunnable order their work. Each
 * test builds minimal inputs inline and compares strings or recorded lists.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class TypePiecesTest {
    @Test
    public void definitelyNotNullType() {
        NamedType t = new NamedType(new TypeConstructor("T", new TypeParamDescriptor()), true, new TypeAttributes());
        // Refining with the type whose constructor carries a TypeParamDescriptor yields the
        // wrapper printed "T & Any"; asking for non-null again returns the same object, and asking
        // for nullable gives "T?".
        SimpleTypeBase dnn = (SimpleTypeBase) new DefinitelyNotNullType(t, false).refineType(t);
        assertEquals("T & Any", dnn.toString());
        assertFalse(dnn.isMarkedNullable());
        assertSame(dnn, dnn.withNullability(false));
        assertEquals("T?", dnn.withNullability(true).toString());
        assertEquals("@A T & Any", dnn.replaceAnnotations(new TypeAttributes("A")).toString());
        NamedType s = new NamedType(new TypeConstructor("String", null), true, new TypeAttributes());
        // A constructor with a null descriptor, such as String here, comes back as the plain type
        // without "& Any".
        assertEquals("String", new DefinitelyNotNullType(t, false).refineType(s).toString());
    }

    /**
     * Only the name and package are supplied, because these are all the comparator cases below
     * vary.
     */
    static NamedDeclaration decl(String name, String pkg) {
        return new NamedDeclaration() {
            public SymbolName getName() { return new SymbolName(name); }
            public String getPackageName() { return pkg; }
        };
    }

    @Test
    public void comparatorAnswers() {
        NamedTypeComparator c = new NamedTypeComparator();
        // Same name: "kotlin" against "kotlin.collections" gives 1, against "app" gives 2; a
        // shared non-kotlin package or a different name gives 3.
        assertEquals(1, c.compare(decl("size", "kotlin"), decl("size", "kotlin.collections"), null));
        assertEquals(2, c.compare(decl("size", "kotlin"), decl("size", "app"), null));
        assertEquals(3, c.compare(decl("size", "app"), decl("size", "app"), null));
        assertEquals(3, c.compare(decl("size", "kotlin"), decl("length", "kotlin"), null));
    }

    @Test
    public void deferredCallAndDelegatingRunnable() {
        List<Object> done = new ArrayList<>();
        StateController controller = new StateController() {
            protected void apply(boolean enabled) { done.add(enabled); }
        };
        // Building the call applies nothing; only run() reaches the controller.
        DeferredCall call = new DeferredCall(new StateHolder(controller), true, false);
        assertTrue(done.isEmpty());
        call.run();
        call.run();
        new DeferredCall(new StateHolder(controller), true, true).run();
        // Three runs leave only two applied values, so at least one run applies nothing.
        assertEquals(List.of(true, true), done);

        TaskHost host = new TaskHost();
        host.pending.add(() -> done.add("a"));
        host.pending.add(() -> done.add("b"));
        new DelegatingRunnable(0, host).run();
        host.pending.add(() -> done.add("c"));
        new DelegatingRunnable(1, host).run();
        // a and b each appear once, in insertion order, and c, added later, runs under kind 1.
        assertEquals(List.of(true, true, "a", "b", "c"), done);
    }
}
