package stubs.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Firebase Cloud Messaging registration server (Google's, not to be had here).
 * Registered as the FirebaseInstanceIdInternal component (FcmTokenStandInRegistrar), which the real
 * FirebaseMessaging asks for its token. It issues one random registration token per install, keeps
 * it until deleted, and tells the listeners (FirebaseMessaging, which passes it to the app's
 * messaging service as onNewToken) of each new one.
 */
public final class FcmTokenStandIn implements FirebaseInstanceIdInternal {

    private final SharedPreferences store;
    private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

    public FcmTokenStandIn(Context context) {
        store = context.getSharedPreferences("stand_in_fcm_registration", Context.MODE_PRIVATE);
    }

    @Override
    public String getId() {
        String id = store.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            store.edit().putString("id", id).commit();
        }
        return id;
    }

    @Override
    public String getToken() {
        return store.getString("token", null);
    }

    @Override
    public Task<String> getTokenTask() {
        String token;
        boolean issued = false;
        synchronized (this) {
            token = getToken();
            if (token == null) {
                token = getId() + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("token", token).commit();
                issued = true;
            }
        }
        if (issued) {
            for (NewTokenListener listener : listeners) {
                listener.onNewToken(token);
            }
        }
        return Tasks.forResult(token);
    }

    @Override
    public void deleteToken(String senderId, String scope) {
        store.edit().remove("token").commit();
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }
}
