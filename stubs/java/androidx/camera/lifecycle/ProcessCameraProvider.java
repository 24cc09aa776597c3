package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for CameraX's ProcessCameraProvider (the camera is a device this host does not have).
 * It binds the app's use cases to a lifecycle as CameraX does, until that lifecycle is destroyed
 * or unbindAll() runs. {@link #show(Bitmap)} points the camera at a picture: every bound
 * ImageAnalysis with an analyzer gets it as one frame (the luminance plane of a YUV_420_888
 * image, as CameraX hands them) on the analyzer's executor. Previews are bound but nothing is
 * drawn on them.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new CopyOnWriteArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case group with destroyed lifecycle.");
        }
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) bound.remove(useCase);
            });
        }
    }

    public void unbindAll() {
        bound.clear();
    }

    /** The camera sees picture: one frame to each bound analyzer. */
    public static void show(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xff, g = (pixels[i] >> 8) & 0xff, b = pixels[i] & 0xff;
            luminance[i] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
        }
        for (UseCase useCase : INSTANCE.bound) {
            if (!(useCase instanceof ImageAnalysis) || ((ImageAnalysis) useCase).analyzer == null) continue;
            ImageAnalysis analysis = (ImageAnalysis) useCase;
            ImageProxy frame = new Frame(width, height, ByteBuffer.wrap(luminance.clone()));
            analysis.executor.execute(() -> analysis.analyzer.analyze(frame));
        }
    }

    private static final class Frame implements ImageProxy {
        private final int width;
        private final int height;
        private final PlaneProxy[] planes;

        Frame(int width, int height, ByteBuffer luminance) {
            this.width = width;
            this.height = height;
            this.planes = new PlaneProxy[]{new PlaneProxy() {
                @Override public ByteBuffer getBuffer() { return luminance; }
                @Override public int getRowStride() { return width; }
                @Override public int getPixelStride() { return 1; }
            }};
        }

        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public PlaneProxy[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
