package androidx.camera.core;

/** Stand-in for CameraX's Preview (see ProcessCameraProvider, the camera stand-in): keeps the surface provider, draws nothing. */
public final class Preview extends UseCase {
    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
