/*
 * Resolver that shares the adapter's completer through the given reference and labels the future
 * with the name plus a status suffix.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;

public final /* synthetic */ class StatusNamer implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver {

    public final AtomicReference reference;
    public final String name;

    public /* synthetic */ StatusNamer(AtomicReference reference, String name) {
        this.reference = reference;
        this.name = name;
    }

    @Override
    public final Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        AtomicReference reference = this.reference;
        String name = this.name;
        // Anyone holding the reference can complete the future with this completer.
        reference.set(completer);
        // For the name "camera" the label is "camera-status".
        return name + "-status";
    }
}
