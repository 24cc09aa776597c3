package app.camera;

/**
 * Callback on an image that, while its owner is still referenced, posts a task to the
 * owner's executor.
 */
public final class ImageAvailableForwarder implements androidx.camera.core.d_2.a_2 {
    public final androidx.camera.core.g_2.b_2 owner;

    public ImageAvailableForwarder(androidx.camera.core.g_2.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public void b(androidx.camera.core.l_2 image) {
        // If the parent is no longer referenced, the event is dropped and nothing is posted.
        androidx.camera.core.g_2 parent = owner.B.get();
        if (parent != null) {
            // The posted task runs on the parent's own executor u, not on the calling thread.
            parent.u.execute(new androidx.activity.f_2(parent, 1));
        }
    }
}
