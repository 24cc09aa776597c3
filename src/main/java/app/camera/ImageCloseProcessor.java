package app.camera;

import androidx.annotation.NonNull;

import app.camera.option.x0;

import java.util.concurrent.Executor;

/**
 * A {@link androidx.camera.core.f_2} that closes the image when its processing fails.
 */
public final class ImageCloseProcessor extends androidx.camera.core.f_2 {

    /**
     * Acquires an image from the given reader.
     */
    @Override
    public androidx.camera.core.l_2 b(@NonNull x0 imageProxy) {
        return imageProxy.h();
    }

    /**
     * Processes the image and closes it if processing fails.
     *
     * @param image The image to be processed.
     */
    @Override
    public void f(@NonNull androidx.camera.core.l_2 image) {
        // c(image) yields the future whose outcome decides whether the image is closed here.
        xh.a_2<Void> future = c(image);
        d0.c_2<Void> callback = new d0.c_2<Void>() {
            @Override
            public void c(@NonNull Throwable error) {
                // Only the failure path closes the image; on success nothing is closed here, so
                // the image stays open for whoever handles the result.
                image.close();
            }

            @Override
            public void b(Void result) {
            }
        };
        Executor executor = e.InvoiceListUtils.e();
        // The callback is attached as a listener on the future itself and runs on the executor
        // from e.InvoiceListUtils.e().
        future.g(new d0.f_2.d_2<>(future, callback), executor);
    }

    @Override
    public void d() {

    }
}
