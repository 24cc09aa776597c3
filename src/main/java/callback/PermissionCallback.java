package callback;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import java.util.Map;

import invoice.scan.ScanFragment;

/**
 * Answer to a runtime permission request. kind 3 is the scan page's camera request: the camera
 * starts when CAMERA is granted; when refused the page stays without a camera.
 */
public final class PermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Fragment fragment;
    public final int kind;

    public PermissionCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> granted) {
        if (Boolean.TRUE.equals(granted.get(Manifest.permission.CAMERA))) {
            ((ScanFragment) fragment).startCamera();
        }
    }
}
