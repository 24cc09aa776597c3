/*
 * Bundles what an image decoder needs: the header parsers, an ImageQuery, a buffer pool, a
 * ContentResolver and a FileSource options object.
 */
package imagedecode;

import android.content.ContentResolver;

import bufferpool.BufferPool;

import com.bumptech.glide.load.ImageHeaderParser;

import filesource.FileSource;

import java.util.List;

public class ImageDecoderContext {
    public final ImageQuery dependency;
    public final BufferPool pool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;
    /**
     * One FileSource shared by every instance; each constructor assigns this same object to
     * options.
     */
    public static final FileSource defaultOptions = new FileSource();

    public ImageDecoderContext(List<ImageHeaderParser> parsers, ImageQuery dependency, BufferPool pool, ContentResolver contentResolver) {
        this.options = defaultOptions;
        this.dependency = dependency;
        this.pool = pool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    public final FileSource options;

}
