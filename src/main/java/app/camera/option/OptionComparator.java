/*
 * Comparator whose behavior is chosen by the kind given at construction. Kind 0 orders config
 * options by their string keys, and any other kind orders files by a fixed-length leading part of
 * their names.
 */
package app.camera.option;

import filestore.StoredFiles;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class OptionComparator implements Comparator {
    public final int kind;
    public static final OptionComparator ID_COMPARATOR = new OptionComparator(0);
    public static final OptionComparator FILE_NAME_COMPARATOR = new OptionComparator(1);

    public OptionComparator(int kind) {
        this.kind = kind;
    }

    private int compareImpl(Config.Option o1, Config.Option o2) {
        ImmutableOptionsBundle immutableOptionsBundle = ImmutableOptionsBundle.EMPTY;
        return o1.getKey().compareTo(o2.getKey());
    }

    // Compares files by the leading part of their names
    private int compareImpl1(File o1, File o2) {
        Charset charset = StoredFiles.CHARSET;
        String fileName = o1.getName();
        int length = StoredFiles.NAME_PREFIX_LENGTH;
        // A name shorter than the prefix length makes substring throw
        // StringIndexOutOfBoundsException, and files with equal prefixes compare as equal whatever
        // follows.
        return fileName.substring(0, length).compareTo(o2.getName().substring(0, length));
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0:
                return compareImpl((Config.Option) o1, (Config.Option) o2);
            // Any kind other than 0 lands here, so both objects must then be Files.
            default:
                return compareImpl1((File) o1, (File) o2);
        }
    }
}
