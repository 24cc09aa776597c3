/*
 * Represents the result of a bitmap load as subclasses of one base type. LoadEmpty is one shared
 * instance meaning no bitmap. LoadSuccess wraps a Bitmap and compares by that bitmap's equality.
 */
package app.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The marker constructor argument is ignored. Both constructors leave no state in the base
 * class.
 */
public abstract class LoadResult {
    public LoadResult(DefaultConstructorMarker marker) {
    }

    public static final class LoadEmpty extends LoadResult {
        /**
         * A single shared instance. LoadEmpty does not override equals, so comparisons rely on
         * identity, and reusing this instance keeps them consistent.
         */
        public static final LoadEmpty instance = new LoadEmpty();

        public LoadEmpty() {
            super(null);
        }
    }

    public LoadResult() {
    }

    public static final class LoadSuccess extends LoadResult {
        public final Bitmap bitmap;

        public LoadSuccess(Bitmap bitmap) {
            super(null);
            this.bitmap = bitmap;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Two LoadSuccess values are equal when their bitmaps are equal under Bitmap.equals,
            // or both are null.
            return (obj instanceof LoadSuccess) && Intrinsics.areEqual(this.bitmap, ((LoadSuccess) obj).bitmap);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Delegates to the Bitmap's own hashCode.
            return this.bitmap.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LoadSuccess(bitmap=");
            sb.append(this.bitmap);
            sb.append(")");
            return sb.toString();
        }
    }
}
