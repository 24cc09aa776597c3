package co;

import java.util.List;

import bm.a_2;
import cm.j_2;
import ql.s_2;
import qn.p;
import sm.c_2;

public final class w_2 extends j_2 implements a_2 {

    public final v_2 z;

    public final p A;

    public final b_2 B;

    public w_2(v_2 owner, p proto, b_2 target) {
        super(0);
        this.z = owner;
        this.A = proto;
        this.B = target;
    }

    // Falls back to the shared empty list when there is no container or no result.
    @Override // bm.a_2
    public Object b() {
        v_2 owner = this.z;
        a0_2 container = owner.a(owner.a.c);
        if (container != null) {
            v_2 current = this.z;
            List<c_2> list = current.a.a.e.h(container, this.A, this.B);
            if (list != null) {
                return list;
            }
        }
        return s_2.z;
    }
}
