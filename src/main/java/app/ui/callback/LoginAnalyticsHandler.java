package app.ui.callback;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;

import androidx.activity.k_2;

import com.privovio.shaogaoinvoice.R;
import com.privovio.shaogaoinvoice.ui.login.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Objects;

import animation.FrameInfo;
import animation.KeyframeEvaluator;

import coroutines.CoroutineLauncher;

import app.camera.option.CaptureRequestSpec;
import app.camera.option.ConfigOptions;
import app.camera.option.ImmutableOptionsBundle;
import app.camera.option.MutableOptionStore;
import app.camera.option.OptionKey;
import app.util.provider.Resolver;

import compat.ColorResources;

import helpers.Logger2;

import eventstore.ProviderHolder;

import futures.FutureAdapter;

import keyformat.KeyFormatter;

import camerainternal.CapturePipeline;

import params.EventParams;

import paramtypes.ParamGroup;

import cameraimpl.Camera2Keys;

import camerainternal.CameraState;
import camerainternal.CaptureCallback;

import loginevents.LoginEvent;

import tracking.Tracker;

import errors.MissingInstanceException;

import runtime.Checks;

/**
 * owner's type depends on the method called: LoginActivity for c, Context for evaluate,
 * ProviderHolder for provide, CameraSession for attach.
 */
public final class LoginAnalyticsHandler implements
        androidx.activity.result.b_2,
        KeyframeEvaluator,
        FutureAdapter.CompleterSetup,
        Resolver.Provider {
    public final Object owner;

    public LoginAnalyticsHandler(Object owner) {
        this.owner = owner;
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
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker tracker = Tracker.instance;
                Checks.checkNotNull(tracker);
                // Every default parameter entry becomes a string extra in the bundle sent with
                // login_success_cmoney.
                Iterable params = EventParams.DEFAULT;
                Bundle bundle = new Bundle();
                for (ParamGroup.Entry entry : (Iterable<ParamGroup.Entry>) params) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
                FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                // The Firebase event is skipped when the tracker holds no FirebaseAnalytics. The
                // LoginEvent below is still logged either way.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a.b(null, "login_success_cmoney", bundle, false, true, null);
                }
                if (Tracker.instance == null) {
                    throw new MissingInstanceException(null, 1);
                }
                Tracker loginTracker = Tracker.instance;
                Checks.checkNotNull(loginTracker);
                loginTracker.track(new LoginEvent("cmoney"));
                // The coroutine starts only after both analytics steps have succeeded. A missing
                // tracker throws before this point.
                LoginViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                CoroutineLauncher.launch(k_2.l(viewModel), null, 0, new LoginCoroutine(viewModel, null), 3, null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object evaluate(FrameInfo frameInfo) {
        Context context = (Context) owner;
        // SRC_ATOP takes its colour from gray_252525 and keeps the drawable's own alpha, so it
        // tints the shape without changing its transparency.
        int color = ColorResources.Api23.getColor(context, R.color.gray_252525);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        return new PorterDuffColorFilter(color, mode);
    }

    @Override
    public Object provide() {
        return ((ProviderHolder) owner).compute();
    }

    @Override
    public Object attach(FutureAdapter.ResultCompleter completer) {
        CapturePipeline.CameraSession session = (CapturePipeline.CameraSession) owner;
        CameraState state = session.control.focusControl;
        // When the camera is inactive, the completer is failed if one was given and no request is
        // sent. Both paths still mark the task executed and return the same string.
        if (!state.active) {
            if (completer != null) {
                Logger2.failWith("Camera is not active.", completer);
            }
        } else {
            CaptureRequestSpec.Builder builder = new CaptureRequestSpec.Builder();
            builder.templateType = state.template;
            builder.useRepeatingSurface = true;
            MutableOptionStore options = MutableOptionStore.create();
            CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
            // The value 1 for CONTROL_AE_PRECAPTURE_TRIGGER is CONTROL_AE_PRECAPTURE_TRIGGER_START
            // in camera2.
            Integer trigger = 1;
            String optionId = KeyFormatter.format(key, android.support.v4.media.c_2.d("camera2.captureRequest.option."));
            options.insertOption(new OptionKey<>(optionId, Object.class, key), ConfigOptions.Priority.OPTIONAL, trigger);
            builder.addOptions(new Camera2Keys(ImmutableOptionsBundle.from(options)));
            // On the active path the completer is handed to the capture callback. attach itself
            // never completes it.
            builder.addCallback(new CaptureCallback(state, completer));
            state.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
        }
        // This runs on both paths, including the inactive-camera failure.
        session.task.executed = true;
        return "AePreCapture";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
