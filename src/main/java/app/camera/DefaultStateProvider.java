package app.camera;

import androidx.annotation.NonNull;

import app.camera.option.c_2;
import app.camera.option.q0_2;

import java.util.List;

/** Selects entries from a list of {@link CameraDetails} and exposes a shared default value. */
public interface DefaultStateProvider {

    /** The default value, built around a new object. */
    q0_2 defaultState = createDefaultState();

    /** Creates the default value around a new object. */
    @NonNull
    static q0_2 createDefaultState() {
        // Each call wraps a new Object, so two results never share it. defaultState is built once
        // and shared by all implementers.
        Object emptyTag = new Object();
        return new c_2(
                emptyTag);
    }

    /**
     * Returns {@link #defaultState} unless overridden.
     */
    @NonNull
    default q0_2 getDefaultState() {
        // Every implementer returns the same shared instance unless it overrides this.
        return defaultState;
    }

    /**
     * Returns the entries selected from the given list.
     *
     * @param stateList the entries to select from.
     */
    @NonNull
    List<CameraDetails> transform(@NonNull List<CameraDetails> stateList);
}
