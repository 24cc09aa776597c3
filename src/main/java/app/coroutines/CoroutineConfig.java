package app.coroutines;

import app.sms.GetSmsCodeUseCase;

import intrinsics.Intrinsics;

import concurrent.CoroutineDispatcher;
import concurrent.Dispatchers;

public final class CoroutineConfig {

    public final GetSmsCodeUseCase source;
    public final CoroutineDispatcher dispatcher;

    public CoroutineConfig(GetSmsCodeUseCase source, CoroutineDispatcher dispatcher, int mask) {
        // Bit 2 of the mask selects the default dispatcher
        if ((mask & 2) != 0) {
            dispatcher = Dispatchers.Default;
        }
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.source = source;
        this.dispatcher = dispatcher;
    }

}
