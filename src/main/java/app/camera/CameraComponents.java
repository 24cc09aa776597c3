package app.camera;

/**
 * Gives access to the control and the details of a camera.
 */
public interface CameraComponents {

    /**
     * The control of the camera.
     */
    CameraControl cameraControl();
    /**
     * The details of the camera.
     */
    CameraDetails getSettings();
}
