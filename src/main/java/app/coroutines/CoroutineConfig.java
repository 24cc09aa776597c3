package app.coroutines;

import app.sms.GetSmsCodeUseCase;

import kotlin.coroutines.Continuation;

import setup.SetupApi;

import sms.SmsResult;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutineConfig implements SetupApi {

    public final GetSmsCodeUseCase source;
    public final CoroutineDispatcher dispatcher;

    public CoroutineConfig(GetSmsCodeUseCase source, CoroutineDispatcher dispatcher, int mask) {
        // Bit 2 of the mask selects the default dispatcher
        if ((mask & 2) != 0) {
            dispatcher = Dispatchers.getDefault();
        }
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.source = source;
        this.dispatcher = dispatcher;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    /** The bind-cellphone input's SMS request: the code sent to the formatted number, or the failure. */
    @Override
    public Object sendSms(String cellphone, Continuation<? super SmsResult> continuation) {
        return SmsCodeRequest.requestSmsCode(source, dispatcher, cellphone, continuation);
    }
}
