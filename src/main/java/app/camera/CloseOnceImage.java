package app.camera;

/**
 * An image wrapper that passes {@link #close()} on only the first time it is called.
 */
public final class CloseOnceImage extends androidx.camera.core.d_2 {

    public boolean closed = false;

    public CloseOnceImage(androidx.camera.core.l_2 image) {
        super(image);

    }

    /**
     * This is synchronized, so concurrent callers cannot both pass the check and close twice.
     */
    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            super.close();
        }
    }
}
