/*
 * Hosts tagged LifecycleCallback objects on a platform Fragment and forwards its lifecycle events
 * to all registered callbacks. Each lifecycle method first records a state number (1 create, 2
 * start, 3 resume, 4 stop, 5 destroy) and then loops over the callback map. addCallback uses that
 * number to post a CallbackRunnable that replays the missed steps to a late callback. Saved state
 * is kept per tag: onSaveInstanceState stores each callback's sub-bundle under its tag, and
 * onCreate hands each callback its own sub-bundle back.
 */
package app.service.internal;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import collection.CompactMap;
import handler.LooperHandler;

public final class LifecycleFragment extends Fragment implements InvoiceFragment {
    /**
     * The weak keys let entries disappear once their keys are no longer strongly referenced
     * elsewhere.
     */
    public static final WeakHashMap fragments = new WeakHashMap();
    public Bundle savedState;
    public final Map callbacks = Collections.synchronizedMap(new CompactMap());
    /**
     * Stays 0 until onCreate; from then on it holds the latest step number, which CallbackRunnable
     * reads to decide what to replay.
     */
    public int state = 0;

    @Override
    public final void addCallback(String str, LifecycleCallback lifecycleCallback) {
        // A second add with the same tag throws IllegalArgumentException instead of replacing the
        // stored callback.
        if (!this.callbacks.containsKey(str)) {
            this.callbacks.put(str, lifecycleCallback);
            // A callback added after onCreate has missed earlier events, so a kind 0
            // CallbackRunnable is posted to replay them. Before onCreate nothing is posted,
            // because onCreate reaches the callback through the map.
            if (this.state > 0) {
                new LooperHandler(Looper.getMainLooper()).post(new CallbackRunnable(this, lifecycleCallback, str, 0));
                return;
            }
            return;
        }
        // The capacity of 59 is the combined length of the two fixed message pieces (27 + 32), so
        // the builder never resizes. String.valueOf counts a null tag as the four characters of
        // "null".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 59);
        sb.append("LifecycleCallback with tag ");
        sb.append(str);
        sb.append(" already added to this fragment.");
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dump(str, fileDescriptor, printWriter, strArr);
        for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) this.callbacks.values()) {
            Objects.requireNonNull(lifecycleCallback);
        }
    }

    @Override
    public final <T extends LifecycleCallback> T getCallback(String str, Class<T> cls) {
        // An unknown tag yields null. A stored callback of another type makes cls.cast throw
        // ClassCastException.
        return cls.cast(this.callbacks.get(str));
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        for (LifecycleCallback b : (Collection<LifecycleCallback>) this.callbacks.values()) {
            b.b(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.state = 1;
        // The bundle is kept so that callbacks added later can still get their own sub-bundle
        // through CallbackRunnable.
        this.savedState = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).c((Bundle) (bundle != null ? bundle.getBundle((String) entry.getKey()) : null));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.state = 5;
        for (LifecycleCallback h : (Collection<LifecycleCallback>) this.callbacks.values()) {
            Objects.requireNonNull(h);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.state = 3;
        for (LifecycleCallback d : (Collection<LifecycleCallback>) this.callbacks.values()) {
            d.d();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
                // Each callback writes into a fresh bundle through e, which is then stored under
                // its tag, the same key that onCreate and CallbackRunnable read back.
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).e(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.state = 2;
        for (LifecycleCallback f : (Collection<LifecycleCallback>) this.callbacks.values()) {
            f.f();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.state = 4;
        for (LifecycleCallback g : (Collection<LifecycleCallback>) this.callbacks.values()) {
            g.g();
        }
    }
}
