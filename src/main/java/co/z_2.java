/*
 * Indexes the class entries of a kn.l_2 proto by their resolved class id, then builds an f_2 for a
 * requested id on demand. The constructor fills map d once, and a() only reads it, calling the
 * source function c for each id it finds.
 */
package co;

import kotlin.jvm.internal.Intrinsics;

import fg.vb_2;

import java.util.LinkedHashMap;
import java.util.Map;

import rm.r0_2;

public final class z_2 implements g_2 {

    public final mn.c_2 a;

    public final mn.a_2 b;

    public final bm.l_2<pn.b_2, r0_2> c;

    public final Map<pn.b_2, kn.b_2> d;

    public z_2(kn.l_2 proto, mn.c_2 resolver, mn.a_2 metadata, bm.l_2<? super pn.b_2, ? extends r0_2> sourceFor) {
        this.a = resolver;
        this.b = metadata;
        this.c = (bm.l_2<pn.b_2, r0_2>) sourceFor;
        Iterable<kn.b_2> classes = proto.F;
        Intrinsics.checkNotNullExpressionValue(classes, "proto.class_List");
        int n = ll.f_2.n(ql.m_2.F(classes, 10));
        // The initial map capacity has a floor of 16, however few entries the proto lists.
        if (n < 16) {
            n = 16;
        }
        // Indexes every class entry of the proto by its resolved class id.
        LinkedHashMap linkedHashMap = new LinkedHashMap(n);
        for (kn.b_2 entry : classes) {
            // If two entries resolve to the same id, put keeps the later one; iteration order
            // follows the proto's list.
            linkedHashMap.put(vb_2.g(this.a, entry.D), entry);
        }
        this.d = linkedHashMap;
    }

    @Override // co.g_2
    public f_2 a(pn.b_2 classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        kn.b_2 entry = this.d.get(classId);
        // An unknown id returns null without calling c.
        return entry == null ? null : new f_2(this.a, entry, this.b, this.c.invoke(classId));
    }
}
