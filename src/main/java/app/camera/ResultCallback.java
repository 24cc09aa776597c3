/*
 * Callback that, when e() runs, passes each context from the owner's b.E() to c.a with the value
 * 1, and returns null.
 */
package app.camera;

public final /* synthetic */ class ResultCallback implements androidx.camera.core.h_2.g_2.b_2, ge.b_2.a_2 {
    public final /* synthetic */ Object owner;

    public /* synthetic */ ResultCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object e() {
        ee.o_2 source = (ee.o_2) owner;
        for (xd.r_2 context : source.b.E()) {
            source.c.a(context, 1);
        }
        return null;
    }
}
