/*
 * Holds a card's carrier group (card number and type, a list of CarrierModel, a response code, a
 * hash serial, a message and a version), read from the JSON keys in the annotations. It can be
 * passed between Android components as a Parcelable. writeToParcel and CarrierGroupCreator must
 * read and write fields in the same order, and the carrier list goes through CarrierModel's own
 * parcel format.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import app.logging.TextBuilderUtils;

import java.util.ArrayList;
import java.util.List;

public final class CarrierGroupModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances; its reads mirror the writes
     * in writeToParcel.
     */
    public static final Parcelable.Creator<CarrierGroupModel> CREATOR = new CarrierGroupCreator();

    @SerializedName("cardNo")
    public final String cardNo;

    @SerializedName("cardType")
    public final String cardType;

    @SerializedName("carriers")
    public final List<CarrierModel> carriers;

    /**
     * Mapped from the JSON key "code", not from a key matching the field name.
     */
    @SerializedName("code")
    public final int responseCode;

    @SerializedName("hashSerial")
    public final String hashSerial;

    @SerializedName("msg")
    public final String message;

    @SerializedName("v")
    public final String version;

    public CarrierGroupModel(
            String str,
            String str2,
            List<CarrierModel> list,
            int i,
            String str3,
            String str4,
            String str5
    ) {
        // carriers is not passed to Intrinsics.checkNotNullParameter like the other references, so hashCode and
        // writeToParcel both allow it to be null.
        Intrinsics.checkNotNullParameter(str, "cardNo");
        Intrinsics.checkNotNullParameter(str2, "cardType");
        Intrinsics.checkNotNullParameter(str3, "hashSerial");
        Intrinsics.checkNotNullParameter(str4, "message");
        Intrinsics.checkNotNullParameter(str5, "version");
        this.cardNo = str;
        this.cardType = str2;
        this.carriers = list;
        this.responseCode = i;
        this.hashSerial = str3;
        this.message = str4;
        this.version = str5;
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
        if (!(obj instanceof CarrierGroupModel)) {
            return false;
        }
        CarrierGroupModel carrierGroupModel = (CarrierGroupModel) obj;
        // Compares all seven fields. The list is compared with areEqual, so two null lists count
        // as equal, and two lists are equal only if they hold equal carriers in the same order.
        return Intrinsics.areEqual(this.cardNo, carrierGroupModel.cardNo) && Intrinsics.areEqual(this.cardType, carrierGroupModel.cardType) && Intrinsics.areEqual(this.carriers, carrierGroupModel.carriers) && this.responseCode == carrierGroupModel.responseCode && Intrinsics.areEqual(this.hashSerial, carrierGroupModel.hashSerial) && Intrinsics.areEqual(this.message, carrierGroupModel.message) && Intrinsics.areEqual(this.version, carrierGroupModel.version);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Objects.hash boxes responseCode and gives a null carriers list the value 0, so a missing
        // list does not throw here.
        return java.util.Objects.hash(this.cardNo, this.cardType, this.carriers, this.responseCode, this.hashSerial, this.message, this.version);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = TextBuilderUtils.concatFive("CarrierGroupModel(cardNo=", this.cardNo, ", cardType=", this.cardType, ", carriers=");
        builder.append(this.carriers);
        builder.append(", responseCode=");
        builder.append(this.responseCode);
        builder.append(", hashSerial=");
        builder.append(this.hashSerial).append(", message=").append(this.message).append(", version=");
        return builder.append(this.version).append(")").toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.cardNo);
        parcel.writeString(this.cardType);
        // A null list is written as an empty one. After a parcel round trip, carriers therefore
        // comes back as an empty list rather than null.
        List<CarrierModel> list = this.carriers != null ? this.carriers : new ArrayList<CarrierModel>();
        // The count goes ahead of the elements so createFromParcel knows how many CarrierModel
        // records to read before it reaches responseCode.
        parcel.writeInt(list.size());
        for (CarrierModel carrier : list) {
            carrier.writeToParcel(parcel, i);
        }
        parcel.writeInt(this.responseCode);
        parcel.writeString(this.hashSerial);
        parcel.writeString(this.message);
        parcel.writeString(this.version);
    }

    public static final class CarrierGroupCreator implements Creator<CarrierGroupModel> {
        @Override
        public CarrierGroupModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            // Sizes the list from the stored count. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(CarrierModel.CREATOR.createFromParcel(parcel));
            }
            // Reads the remaining fields in the order they were written: responseCode, then
            // hashSerial, message and version. Java evaluates arguments left to right, so this
            // inline order is the parcel order.
            return new CarrierGroupModel(readString, readString2, arrayList, parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CarrierGroupModel[] newArray(int i) {
            return new CarrierGroupModel[i];
        }
    }

}
