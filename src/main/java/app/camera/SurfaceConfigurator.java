/*
 * Listener run on a session configuration error. It ignores both of its arguments and works only
 * from the four values captured at construction.
 */
package app.camera;

import android.util.Size;

import androidx.annotation.NonNull;

import app.camera.option.p1_2;
import app.camera.option.s0_2;

/**
 * A listener for a {@link p1_2} that recreates the pipeline from the stored camera id,
 * {@link s0_2} and resolution.
 */
public final class SurfaceConfigurator implements p1_2.c_2 {

    public final androidx.camera.core.h_2 camera;
    public final String cameraId;
    public final s0_2 config;
    public final Size resolution;

    @Override
    public void a(@NonNull p1_2 sessionConfig, @NonNull p1_2.e_2 sessionConfigError) {
        androidx.camera.core.h_2 camera = this.camera;
        String cameraId = this.cameraId;
        s0_2 config = this.config;
        Size resolution = this.resolution;

        camera.z();
        // z() has already run when the id check fails, so the method can end with z()'s effects
        // and no new pipeline.
        if (!camera.i(cameraId)) {
            return;
        }

        // x is assigned before y() receives x.d(), and l() runs last on the rebuilt pipeline.
        camera.x = camera.A(cameraId, config, resolution);
        camera.y(camera.x.d());
        camera.l();

    }

    public SurfaceConfigurator(androidx.camera.core.h_2 camera, String cameraId, s0_2 config, Size resolution) {
        this.camera = camera;
        this.cameraId = cameraId;
        this.config = config;
        this.resolution = resolution;
    }
}
