package apitask;

import android.content.Context;

import app.model2.ErrorResponse;

import logging.Logger;

/**
 * The outcome of a background task ({@link app.task.BackgroundTask}), on the main thread: its
 * value, an error answer of the server (code and message), or any other failure.
 */
public abstract class ApiCallback {
    public final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(Object result);

    /** A failure other than a server's error answer (no network, unreadable reply ...): logged. */
    public void onFail(Exception errorException) {
        Logger.log(errorException);
    }

    /** The server answered with an error: logged. */
    public void onError(ErrorResponse.ErrorBody error) {
        Logger.log(error);
    }
}
