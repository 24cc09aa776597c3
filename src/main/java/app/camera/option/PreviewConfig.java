/*
 * Wraps an immutable option bundle as a preview use-case configuration and declares two preview
 * option keys typed by their value classes.
 */
package app.camera.option;

import threading.ThreadConfig;

public final class PreviewConfig
        implements UseCaseConfig<androidx.camera.core.n_2>, ImageOutputConfig, ThreadConfig {
    // Option Declarations:

    public static final Config.Option<ImageInfoProcessor> IMAGE_INFO_PROCESSOR =
            new ConfigOption<>("camerax.core.preview.imageInfoProcessor",
                    ImageInfoProcessor.class, null);

    public static final Config.Option<CaptureProcessor> CAPTURE_PROCESSOR =
            new ConfigOption<>("camerax.core.preview.captureProcessor",
                    CaptureProcessor.class, null);

    public final ImmutableOptionsBundle config;

    public PreviewConfig(ImmutableOptionsBundle config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    @Override
    public int getTargetRotation() {
        // The rotation is unboxed with intValue, so a null value for the option throws
        // NullPointerException.
        return retrieveOption(ImageOutputOptions.TARGET_ROTATION)
                .intValue();
    }
}
