/*
 * Holds one carrier's id, name and type, read from the JSON keys in the annotations, with value
 * equality, and can be parcelled as three strings.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import app.logging.TextBuilderUtils;

public final class CarrierModel implements Parcelable {
    public static final Parcelable.Creator<CarrierModel> CREATOR = new CarrierCreator();

    /**
     * The JSON key is "carrierId2" while the field is carrierId; toString and the constructor's
     * null check use the JSON name.
     */
    @SerializedName("carrierId2")
    public final String carrierId;

    @SerializedName("carrierName")
    public final String carrierName;

    @SerializedName("carrierType")
    public final String carrierType;

    public CarrierModel(
            String str,
            String str2,
            String str3
    ) {
        // All three strings are required. A parcel that yields a null string makes
        // createFromParcel throw here.
        Intrinsics.checkNotNullParameter(str, "carrierId2");
        Intrinsics.checkNotNullParameter(str2, "carrierName");
        Intrinsics.checkNotNullParameter(str3, "carrierType");
        this.carrierId = str;
        this.carrierName = str2;
        this.carrierType = str3;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarrierModel)) {
            return false;
        }
        CarrierModel carrierModel = (CarrierModel) obj;
        return Intrinsics.areEqual(this.carrierId, carrierModel.carrierId) && Intrinsics.areEqual(this.carrierName, carrierModel.carrierName) && Intrinsics.areEqual(this.carrierType, carrierModel.carrierType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the usual 31-based fold: (idHash*31 + nameHash)*31 + typeHash. For example, hashes
        // 1, 2 and 3 give (31+2)*31+3 = 1026.
        return this.carrierType.hashCode() + (this.carrierId.hashCode() * 31 + this.carrierName.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = TextBuilderUtils.concatFive("CarrierModel(carrierId2=", this.carrierId, ", carrierName=", this.carrierName, ", carrierType=");
        return builder.append(this.carrierType).append(")").toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order id, name, type must match the three readString calls in CarrierCreator.
        parcel.writeString(this.carrierId);
        parcel.writeString(this.carrierName);
        parcel.writeString(this.carrierType);
    }

    public static final class CarrierCreator implements Creator<CarrierModel> {
        @Override
        public CarrierModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the first string read becomes carrierId,
            // the second carrierName and the third carrierType.
            return new CarrierModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CarrierModel[] newArray(int i) {
            return new CarrierModel[i];
        }
    }

}
