/*
 * Closed set of app availability states, each a final nested subclass that carries one
 * announcement string. Each subclass hands its own fixed priority to the base constructor: CanUse
 * 1, InMaintain 0, UnderReview 2, NeedUpdate -1 and SuggestUpdate -2. Equality and hashing rest
 * only on the concrete subclass and the announcement, so the state can only be read from the
 * subclass type. Every no-argument constructor delegates with an empty announcement.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppStatus {

    // The status code and announcement are handed up but not kept here.
    public AppStatus(long priority, String announcement, DefaultConstructorMarker marker) {}

    public static final class CanUse extends AppStatus {
        public final String announcement;

        public CanUse() {
            this("");
        }

        /**
         * Sends priority 1 up before storing the announcement; the field below is the only copy
         * kept.
         */
        public CanUse(String announcement) {
            super(1L, announcement, null);
            this.announcement = announcement;
        }

        @Override
        public String toString() {
            return "CanUse(announcement=" + this.announcement + ')';
        }

        @Override
        public int hashCode() {
            // The hash is the announcement's alone, so CanUse("x") and InMaintain("x") share a
            // hash, and equals still tells them apart through the instanceof test.
            return this.announcement.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CanUse)) {
                return false;
            } else {
                CanUse status = (CanUse) other;
                return Intrinsics.areEqual(this.announcement, status.announcement);
            }
        }
    }

    public static final class InMaintain extends AppStatus {
        public final String announcement;

        public InMaintain() {
            this("");
        }

        public InMaintain(String announcement) {
            // Sends priority 0, the value between the update codes and the usable codes.
            super(0L, announcement, null);
            this.announcement = announcement;
        }

        @Override
        public String toString() {
            return "IsInMaintain(announcement=" + this.announcement + ')';
        }

        @Override
        public int hashCode() {
            return this.announcement.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InMaintain)) {
                return false;
            } else {
                InMaintain status = (InMaintain) other;
                return Intrinsics.areEqual(this.announcement, status.announcement);
            }
        }
    }

    public static final class UnderReview extends AppStatus {
        public final String announcement;

        public UnderReview() {
            this("");
        }

        public UnderReview(String announcement) {
            // Sends priority 2, the highest of the five codes.
            super(2L, announcement, null);
            this.announcement = announcement;
        }

        @Override
        public String toString() {
            return "IsUnderReview(announcement=" + this.announcement + ')';
        }

        @Override
        public int hashCode() {
            return this.announcement.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UnderReview)) {
                return false;
            } else {
                UnderReview status = (UnderReview) other;
                return Intrinsics.areEqual(this.announcement, status.announcement);
            }
        }
    }

    public static final class NeedUpdate extends AppStatus {
        public final String announcement;

        public NeedUpdate() {
            this( "");
        }

        public NeedUpdate(String announcement) {
            // Sends priority -1.
            super(-1L, announcement, null);
            // This is the only subclass that rejects a null announcement. The check runs after the
            // super call, which stores nothing, so no state is kept before it throws.
            Intrinsics.checkNotNullParameter(announcement, "announcement");
            this.announcement = announcement;
        }

        @Override
        public String toString() {
            return "NeedUpdate(announcement=" + this.announcement + ')';
        }

        @Override
        public int hashCode() {
            return this.announcement.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NeedUpdate)) {
                return false;
            } else {
                NeedUpdate status = (NeedUpdate) other;
                return Intrinsics.areEqual(this.announcement, status.announcement);
            }
        }
    }

    public static final class SuggestUpdate extends AppStatus {
        public final String announcement;

        public SuggestUpdate() {
            this("");
        }

        public SuggestUpdate(String announcement) {
            // Sends priority -2, the lowest of the five codes.
            super(-2L, announcement, null);
            this.announcement = announcement;
        }

        @Override
        public String toString() {
            return "SuggestUpdate(announcement=" + this.announcement + ')';
        }

        @Override
        public int hashCode() {
            return this.announcement.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SuggestUpdate)) {
                return false;
            } else {
                SuggestUpdate status = (SuggestUpdate) other;
                return Intrinsics.areEqual(this.announcement, status.announcement);
            }
        }
    }
}
