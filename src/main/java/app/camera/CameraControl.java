package app.camera;

import androidx.annotation.NonNull;

/**
 * Controls a single camera.
 */
public interface CameraControl {

    /**
     * Performs an asynchronous operation with the given flag.
     *
     * @param shouldCloseNow the flag passed to the operation.
     * @return a future that completes when the operation is done.
     */
    com.google.common.util.concurrent.ListenableFuture<Void> releaseAsync(boolean shouldCloseNow);

    /**
     * An exception for camera control operations.
     */
    final class ControlException extends Exception {

        /**
         * Only a message is taken; no cause is set by this constructor.
         */
        public ControlException(@NonNull String message) {
            super(message);
        }

    }

}
