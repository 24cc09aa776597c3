package app.service.internal;

import java.io.UnsupportedEncodingException;

import ads.AdsComponent;
import ads.AdsState;
import ads.ClassSource;
import ads.ConditionFlag;
import ads.ConfigFlag;
import ads.ConfigFlags;
import ads.DecodeException;
import ads.DeferredAction;
import ads.MediaPeriod;
import ads.MimeCheck;
import ads.ReflectiveMethodLoader;
import ads.Releasable;
import ads.SampleQueue;
import ads.SinglePeriodTimeline;
import ads.SourceListener;
import ads.TrackFormat;
import ads.TrackGroup;
import ads.TrackGroupArray;

public final class CallbackRunnable2 implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Its runtime type must match what the case for kind casts it to.
     */
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Case 0 fails the coordinator's sign-in connection with a ConnectionOutcome
                    // of code 4.
                    SignInCallback callback = ((SignInCoordinator) payload).callback;
                    ((SignInConnection) callback).onConnectionFailed(new common.ConnectionOutcome(4));
                    return;
                }
            case 1:
                // Priority 0 is the platform's default thread priority, applied to this thread
                // before the payload runs on it.
                android.os.Process.setThreadPriority(0);
                ((Runnable) payload).run();
                return;
            case 2:
                {
                    ReflectiveMethodLoader loader = (ReflectiveMethodLoader) payload;
                    try {
                        ClassSource source = loader.source;
                        // The class name and the method name are each decoded with the source key;
                        // the method is then looked up with loader.parameterTypes.
                        Class<?> loadedClass = source.classLoader.loadClass(loader.decode(source.key, loader.classNameData));
                        if (loadedClass != null) {
                            loader.method = loadedClass.getMethod(loader.decode(loader.source.key, loader.methodNameData), loader.parameterTypes);
                        }
                    } catch (DecodeException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException ignored) {
                        // A failed lookup leaves the method unset.
                    } finally {
                        // The latch is counted down in finally, so waiters are released whether or
                        // not the lookup succeeded.
                        loader.ready.countDown();
                    }
                    return;
                }
            case 3:
                {
                    MediaPeriod period = (MediaPeriod) payload;
                    // Preparation goes ahead only before release, only once, and only after a seek
                    // map exists and tracks are ready.
                    if (period.released || period.prepared || period.seekMap == null || !period.tracksReady) {
                        return;
                    }
                    int size = period.sampleQueues.size();
                    int i = 0;
                    while (i < size) {
                        // Any queue still without a format stops this run before anything is
                        // changed, so a later run can check again.
                        if (((SampleQueue) period.sampleQueues.valueAt(i)).getFormat() == null) {
                            return;
                        } else {
                            i++;
                        }
                    }
                    ConditionFlag loadCondition = period.loadCondition;
                    synchronized (loadCondition) {
                        // The load condition is closed while holding its own lock.
                        loadCondition.open = false;
                    }
                    // Each sample queue becomes a track group holding its single format, in index
                    // order.
                    TrackGroup[] groups = new TrackGroup[size];
                    period.mediaTrackFlags = new boolean[size];
                    period.trackStates = new boolean[size];
                    period.durationUs = period.seekMap.getDurationUs();
                    for (int i2 = 0; i2 < size; i2++) {
                        TrackFormat format = ((SampleQueue) period.sampleQueues.valueAt(i2)).getFormat();
                        TrackFormat[] formats = {format};
                        groups[i2] = new TrackGroup(formats);
                        String mimeType = format.mimeType;
                        // A track counts as media when its MIME type is video or audio.
                        // hasMediaTracks is OR-ed, e.g. formats text then audio give flags false,
                        // true and leave it true.
                        boolean isMediaTrack = (MimeCheck.isVideo(mimeType) || MimeCheck.isAudio(mimeType)) ? true : false;
                        period.mediaTrackFlags[i2] = isMediaTrack;
                        period.hasMediaTracks = isMediaTrack | period.hasMediaTracks;
                    }
                    period.trackGroups = new TrackGroupArray(groups);
                    // prepared is set before the listeners are called, so a later run returns at
                    // the first check.
                    period.prepared = true;
                    SourceListener listener = period.eventListener;
                    Object defaultTimeline = SinglePeriodTimeline.DEFAULT;
                    long durationUs = period.durationUs;
                    period.seekMap.isSeekable();
                    // The listener receives a single-period timeline with the computed duration,
                    // and after that the callback is told the period is prepared.
                    listener.onSourceInfoRefreshed(new SinglePeriodTimeline(durationUs), null);
                    period.callback.onPrepared(period);
                    return;
                }
            case 4:
                ((DeferredAction) payload).perform();
                return;
            default:
                {
                    wrapper.ObjectHandle handle = (wrapper.ObjectHandle) payload;
                    AdsComponent component = adsruntime.AdsRuntime.instance.component;
                    ConfigFlag flag = ConfigFlags.RELEASE_WRAPPED_OBJECT;
                    // The wrapped object is released only when the release flag is on and the ads
                    // state is enabled; an object that is not Releasable is left alone.
                    if ((Boolean) adsconfig.AdsConfig.instance.flagStore.get(flag) && AdsState.current.enabled) {
                        Object unwrapped = wrapper.HandleWrapper.unwrap(handle);
                        if (unwrapped instanceof Releasable) {
                            ((Releasable) unwrapped).release();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Note the argument order: the payload comes first and the kind second.
     */
    public CallbackRunnable2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
