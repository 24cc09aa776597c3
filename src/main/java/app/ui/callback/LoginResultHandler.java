package app.ui.callback;

import android.database.Cursor;

import com.privovio.shaogaoinvoice.ui.login.LoginActivity;

import eventstore.MessageStore;

import events.DropRecord;

import tracking.Tracker;

import loginevents.LoginEvent;
import loginevents.LoginResultEvent;

import errors.MissingInstanceException;

import runtime.Checks;

import java.util.Objects;

/**
 * owner is cast according to the method called: a MessageStore for apply and a LoginActivity for
 * c.
 */
public final class LoginResultHandler implements androidx.activity.result.b_2, MessageStore.Listener {
    public final Object owner;

    public LoginResultHandler(Object owner) {
        this.owner = owner;
    }

    /**
     * Each cursor row holds a count in column 0 and a source in column 1. Every row is recorded as
     * dropped with MESSAGE_TOO_OLD. The method always returns null.
     */
    @Override
    public Object apply(Object o) {
        MessageStore store = (MessageStore) owner;
        Cursor cursor = (Cursor) o;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            store.recordDropped(count, DropRecord.MessageResult.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override
    public void c(Object p1) {
        try {
            LoginActivity activity = (LoginActivity) owner;
            androidx.activity.result.a_2 result = (androidx.activity.result.a_2) p1;
            Checks.checkParameterNotNull(activity, "this$0");
            Checks.checkParameterNotNull(result, "result");
            // -1 is RESULT_OK
            if (result.z == -1) {
                // Tracker.instance is read again before each log. A null instance at either point
                // throws MissingInstanceException, and the next screen never launches.
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker tracker = Tracker.instance;
                Checks.checkNotNull(tracker);
                tracker.track(new LoginResultEvent(0));
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker loginTracker = Tracker.instance;
                Checks.checkNotNull(loginTracker);
                loginTracker.track(new LoginEvent("facebook"));
                // The next screen starts only for an OK result, after both login events are
                // logged.
                activity.nextLauncher.launch(activity.nextIntent(), null);
            }
        } catch (Throwable thrown) {
            // Checked throwables pass through unwrapped, because c cannot declare them.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
