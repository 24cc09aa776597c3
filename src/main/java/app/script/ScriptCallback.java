/*
 * Callback object whose single target field is cast to a different type in each interface method.
 * The no-argument constructor sets kind to 1 and leaves target null. Each method except g
 * dereferences target, so callers must use the two-argument constructor.
 */
package app.script;

import re.s0_2;

import uf.dc0;
import uf.ef2;
import uf.f80;
import uf.h80;
import uf.he2;
import uf.k20;
import uf.kq0;
import uf.ny;
import uf.to0;
import uf.xw1;

public final class ScriptCallback implements xw1, h80, to0, kq0 {
    public final int kind;
    public Object target;

    public ScriptCallback() {
        this.kind = 1;
    }

    @Override
    public void d_5(Object obj) {
        k20 k20Var = (k20) obj;
        ef2 ef2Var = (ef2) this.target;
        int unused = he2.Y;
        k20Var.N(ef2Var.g);
    }

    public ScriptCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void f(Object obj) {
        dc0 dc0Var = (dc0) this.target;
        // The received object must be a String; it becomes the third constructor argument.
        new s0_2(dc0Var.getContext(), dc0Var.j().z, (String) obj).b();
    }

    @Override
    public void g(Throwable throwable) {
    }

    @Override
    public void zza_2() {
        f80 f80Var = (f80) this.target;
        f80Var.b(new ny("Cannot get Javascript Engine"));
    }
}
