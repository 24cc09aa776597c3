package app.camera;

import java.util.concurrent.atomic.AtomicReference;

public final /* synthetic */ class CancellationNamer implements q0.c_2.c_3 {

    public final AtomicReference reference;
    public final String name;

    public /* synthetic */ CancellationNamer(AtomicReference reference, String name) {
        this.reference = reference;
        this.name = name;
    }

    /**
     * Each call overwrites the shared reference with the completer, so only the latest one is
     * kept. It returns the name plus "-cancellation", e.g. "open" gives "open-cancellation".
     */
    @Override
    public final Object g(q0.c_2.a_2 completer) {
        AtomicReference reference = this.reference;
        String name = this.name;
        reference.set(completer);
        return name + "-cancellation";
    }
}
