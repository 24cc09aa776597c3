/*
 * Pairs one pet style with an invoice count and locked and selected flags as an immutable value
 * that can cross Android Parcels. writeToParcel writes the style name, then the count, then each
 * flag as 1 or 0, and the creator reads them back in that order. Equality and hashing both use all
 * four fields, so models with equal values behave as the same key in hashed collections.
 */
package zenlerex;

import android.os.Parcel;
import android.os.Parcelable;

import app.di.core2.CoreUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ZenleRexModel implements Parcelable {
    public static final Parcelable.Creator<ZenleRexModel> CREATOR = new ZenleRexModelCreator();
    public final boolean locked;
    public final boolean selected;
    public final ZenleRex style;
    public final int totalInvoice;

    // Reads the fields in the order written by writeToParcel
    private static final class ZenleRexModelCreator implements Parcelable.Creator<ZenleRexModel> {
        @Override
        public ZenleRexModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow the write order. Any
            // nonzero flag int reads as true, and a name unknown to ZenleRex makes valueOf throw
            // IllegalArgumentException.
            return new ZenleRexModel(ZenleRex.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public ZenleRexModel[] newArray(int size) {
            return new ZenleRexModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ZenleRexModel(ZenleRex style, int totalInvoice, boolean isLocked, boolean isSelect) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.style = style;
        this.totalInvoice = totalInvoice;
        this.locked = isLocked;
        this.selected = isSelect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZenleRexModel)) {
            return false;
        }
        ZenleRexModel zenleRexModel = (ZenleRexModel) other;
        if (this.style != zenleRexModel.style) {
            return false;
        }
        if (this.totalInvoice != zenleRexModel.totalInvoice) {
            return false;
        }
        if (this.locked != zenleRexModel.locked) {
            return false;
        }
        if (this.selected != zenleRexModel.selected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.style.hashCode();
        // Folds in the count through CoreUtils.combineHash, then multiplies by 31 and adds 1 or 0
        // for each flag. The enum's hashCode is identity-based, so the result is not stable across
        // process runs.
        int combined = ((CoreUtils.combineHash(this.totalInvoice, result * 31, 31) + (this.locked ? 1 : 0)) * 31) + (this.selected ? 1 : 0);
        return combined;
    }

    @Override
    public String toString() {
        return "ZenleRexModel(style=" + this.style + ", totalInvoice=" + this.totalInvoice + ", isLocked=" + this.locked + ", isSelect=" + this.selected + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writing name() rather than the ordinal means reordering the constants does not change
        // which style a parcel decodes to.
        out.writeString(this.style.name());
        out.writeInt(this.totalInvoice);
        out.writeInt(this.locked ? 1 : 0);
        out.writeInt(this.selected ? 1 : 0);
    }
}
