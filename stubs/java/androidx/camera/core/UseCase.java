package androidx.camera.core;

/** Stand-in for CameraX's UseCase (see ProcessCameraProvider, the camera stand-in). */
public abstract class UseCase {
}
