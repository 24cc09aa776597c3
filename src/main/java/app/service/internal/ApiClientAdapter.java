/*
 * Routes calls from one ApiInstance onto its manager's handler. enqueue updates the call's j flag,
 * wraps the call in an ApiCallRunner, sends it as a message with code 4 to the manager's handler,
 * and returns the same call object to the caller.
 */
package app.service.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import api.ApiDefinition;
import api.ApiInstance;
import api.CallResult;

public final class ApiClientAdapter extends DefaultApiCall {

    @NotOnlyInitialized
    public final ApiInstance client;

    public ApiClientAdapter(ApiInstance client) {
        this.client = client;
    }

    @Override
    public final <A extends ApiDefinition.ClientBase, T extends com.google.android.gms.common.api.internal.a_2<? extends CallResult, A>> T enqueue(T t) {
        ApiInstance client = this.client;

        Objects.requireNonNull(client);
        // j is only ever switched on here: it stays true if already set, otherwise it takes the
        // Boolean returned by BasePendingResult.k.get().
        t.j = t.j || (Boolean) BasePendingResult.k.get();
        ApiManager manager = client.manager;
        Objects.requireNonNull(manager);
        ApiCallRunner runner = new ApiCallRunner(1, t);
        Handler handler = manager.handler;
        // The ClientRecord carries the call count read at enqueue time, not when the handler later
        // processes the message.
        handler.sendMessage(handler.obtainMessage(4, new ClientRecord(runner, manager.callCount.get(), client)));
        return t;
    }

    @Override
    public final Looper getLooper() {
        return this.client.looper;
    }
}
