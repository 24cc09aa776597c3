/*
 * Runs one action chosen by kind using up to two objects. The actions forward a JSON event or a
 * message, record a playback event, run a delayed measurement task off the main thread, send the
 * current screen to a measurement service, or start a token refresh for a named app. Each case
 * casts first and second to its own types, so the caller must pick the constructor that fills the
 * slots that case expects. Any kind without its own case, including 6 from the refresher
 * constructor, takes the token-refresh path.
 */
package app.service.internal;

import android.os.RemoteException;

import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import measurement.ScreenInfo;
import measurement.ServiceConnector;
import measurement.WorkerScope;

import org.json.JSONObject;

import ads.ActiveViewNotifier;
import ads.BuildInfo;
import ads.EventCollector;
import ads.EventPayload;
import ads.EventQueue;
import ads.EventSnapshot;
import ads.MessageRelay;
import ads.PlaybackEventRelay;
import ads.PlaybackSink;
import ads.PlaybackSinkImpl;
import ads.PlayerCore;
import ads.QueuedEvent;

public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Its role depends on kind; in the refresher path it holds the app name.
     */
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 1:
                {
                    ActiveViewNotifier notifier = (ActiveViewNotifier) first;
                    JSONObject object = (JSONObject) second;
                    notifier.receiver.sendEvent("AFMA_updateActiveView", object);
                    return;
                }
            case 2:
                {
                    MessageRelay relay = (MessageRelay) first;
                    String message = (String) second;
                    relay.listener.onMessage(message);
                    return;
                }
            case 3:
                {
                    PlaybackEventRelay eventRelay = (PlaybackEventRelay) first;
                    EventPayload payload = (EventPayload) second;
                    PlaybackSink sink = eventRelay.sink;
                    int sdkLevel = BuildInfo.sdkLevel;
                    PlaybackSinkImpl sinkImpl = (PlaybackSinkImpl) sink;
                    PlayerCore player = sinkImpl.player;
                    int flags = PlayerCore.flags;
                    Objects.requireNonNull(player);
                    EventCollector collector = (EventCollector) sinkImpl.player.collector;
                    EventSnapshot snapshot = collector.snapshot();
                    // The snapshot is stored under key 1015 and the event is queued under the same
                    // key; the queue is then flushed at once.
                    QueuedEvent event = new QueuedEvent(snapshot, payload, 4);
                    collector.snapshots.put(1015, snapshot);
                    EventQueue queue = collector.eventQueue;
                    queue.enqueue(1015, event);
                    queue.flush();
                    return;
                }
            case 4:
                {
                    ((WorkerScope) first).checkInitialized();
                    // On the main thread this runnable reposts itself to the scope's scheduler
                    // instead of running the task here.
                    if (platform.ThreadChecker.isMainThread()) {
                        ((WorkerScope) first).scheduler().post(this);
                    } else {
                        // scheduledAt is read and zeroed before execute, so a second dispatch of
                        // the same task finds 0 and skips it.
                        boolean wasScheduled = ((measurement.DelayedTask) second).scheduledAt != 0L;
                        ((measurement.DelayedTask) second).scheduledAt = 0L;
                        if (wasScheduled) {
                            ((measurement.DelayedTask) second).execute();
                        }
                    }
                    return;
                }
            case 5:
                {
                    ServiceConnector connector = (ServiceConnector) second;
                    measurement.MeasurementService service = connector.service;
                    // Without a bound service the screen is not sent; only an error is logged.
                    if (service == null) {
                        connector.host.logger().error.log("Failed to send current screen to service");
                    } else {
                        // A null screen sends id 0 with a null name and class. onServiceUsed runs
                        // only after setCurrentScreen returns; a RemoteException is logged
                        // instead.
                        try {
                            ScreenInfo screen = (ScreenInfo) first;
                            if (screen == null) {
                                service.setCurrentScreen(0L, null, null, connector.host.context.getPackageName());
                            } else {
                                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                        connector.host.context.getPackageName());
                            }
                            ((ServiceConnector) second).onServiceUsed();
                        } catch (RemoteException e) {
                            ((ServiceConnector) second).host.logger().error.logWith("Failed to send current screen to the service", e);
                        }
                    }
                    return;
                }
            default:
                {
                    // The app name in first selects the FirebaseAuth instance.
                    FirebaseAuth auth = FirebaseAuth.getInstance(firebase.AppInstance.forName((String) first));
                    user.SignedInUser currentUser = auth.f;
                    // If the value read from f is null, no refresh starts.
                    if (currentUser != null) {
                        tasks.PendingTask tokenTask = auth.g(currentUser, true);
                        token.TokenRefresher.LOG.debug("Token refreshing started");
                        // The completion listener receives this runnable and is attached on the
                        // main task thread.
                        tasks.RefreshCompletionListener listener = new tasks.RefreshCompletionListener(this);
                        tasks.PendingTaskImpl taskImpl = (tasks.PendingTaskImpl) tokenTask;
                        Objects.requireNonNull(taskImpl);
                        taskImpl.addCompletionListenerOn(tasks.TaskThreads.MAIN, listener);
                    }
                    return;
                }
        }
    }

    /**
     * The arguments fill first and second in the order given, unlike the marker constructor below.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Stores the two values in swapped order.
    public DispatchRunnable(Object value, Object other, int kind, android.support.v4.media.a_2 marker) {
        this.kind = kind;
        second = value;
        first = other;
    }

    public DispatchRunnable(token.TokenRefresher refresher, String appName) {
        kind = 6;
        second = refresher;
        // An empty app name makes the constructor throw, after kind and refresher are already
        // stored.
        remote.Checks.checkNotEmpty(appName);
        first = appName;
    }
}
