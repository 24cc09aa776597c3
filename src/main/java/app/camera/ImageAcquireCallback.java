package app.camera;

import androidx.annotation.NonNull;

import app.camera.option.x0;

/**
 * Listener on an image reader that acquires the next image and hands it to a completer.
 * <p>
 * The image is closed if the completer does not take it; failures to acquire it are reported
 * to the completer.
 */
public final class ImageAcquireCallback implements x0.a_2 {
    public final q0.c_2.a_2 callback;

    @Override
    public void a(@NonNull x0 imageProxy) {
        q0.c_2.a_2 currentCallback = callback;
        try {
            androidx.camera.core.l_2 image = imageProxy.c();
            if (image != null) {
                // An image the completer refuses is closed here, since nothing else takes it.
                if (!currentCallback.a(image)) {
                    image.close();
                }
            } else {
                // A null from c() is reported as a failure rather than left pending.
                currentCallback.c(new IllegalStateException("Unable to acquire image"));
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is reported; any other exception propagates to the
            // caller.
            currentCallback.c(e);
        }
    }

    public ImageAcquireCallback(q0.c_2.a_2 callback) {
        this.callback = callback;
    }
}
