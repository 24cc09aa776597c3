package androidx.camera.core;

/** Stand-in for CameraX's CameraSelector (see ProcessCameraProvider, the camera stand-in): one back camera. */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
