/*
 * Defers one lookup until b() is called: it resolves the owner's container through v_2.a using the
 * owner's own c value, then passes it, the stored proto and the property's h() result to e.e.
 */
package co;

import kotlin.jvm.internal.Intrinsics;

import bm.a_2;
import cm.j_2;

public final class x_2 extends j_2 implements a_2 {

    public final v_2 z;

    public final kn.m_2 A;

    public final eo.j_2 B;

    public x_2(v_2 owner, kn.m_2 proto, eo.j_2 property) {
        super(0);
        this.z = owner;
        this.A = proto;
        this.B = property;
    }

    @Override // bm.a_2
    public Object b() {
        v_2 owner = this.z;
        a0_2 container = owner.a(owner.a.c);
        // A missing container throws here rather than giving a null or empty result.
        Intrinsics.checkNotNull(container);
        return this.z.a.a.e.e(container, this.A, this.B.h());
    }
}
