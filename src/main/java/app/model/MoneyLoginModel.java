/*
 * Holds a login response: an access token, a barcode string, an optional CarrierGroupModel, phone,
 * email, several integer flags and counters, and a user id. Fields are read from the JSON keys in
 * the annotations. It can be parcelled, with a presence flag in front of the nested carrier group,
 * and MoneyLoginCreator reads fields back in exactly the order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import app.logging.TextBuilderUtils;

public final class MoneyLoginModel implements Parcelable {
    public static final Parcelable.Creator<MoneyLoginModel> CREATOR = new MoneyLoginCreator();

    @SerializedName("accessToken")
    public final String accessToken;

    @SerializedName("barcodeString")
    public final String barcodeString;

    /**
     * The only reference field that may be null. The constructor does not check it, and hashCode,
     * writeToParcel and the creator each handle null separately.
     */
    @SerializedName("carriers")
    public final CarrierGroupModel carriers;

    @SerializedName("mobilePhoneNumber")
    public final String mobilePhoneNumber;

    @SerializedName("email")
    public final String email;

    @SerializedName("isEmailVerified")
    public final int isEmailVerified;

    @SerializedName("loginPath")
    public final int loginPath;

    @SerializedName("publicCarrierId")
    public final String publicCarrierId;

    @SerializedName("statusCode")
    public final int statusCode;

    @SerializedName("ttl")
    public final int ttl;

    @SerializedName("userId")
    public final int userId;

    /**
     * Positional order is accessToken, barcodeString, carriers, mobilePhoneNumber, email,
     * isEmailVerified, loginPath, publicCarrierId, statusCode, ttl, userId. The five strings must
     * be non-null or the constructor throws.
     */
    public MoneyLoginModel(
            String str,
            String str2,
            CarrierGroupModel carrierGroupModel,
            String str3,
            String str4,
            int i,
            int i2,
            String str5,
            int i3,
            int i4,
            int i5
    ) {
        Intrinsics.checkNotNullParameter(str, "accessToken");
        Intrinsics.checkNotNullParameter(str2, "barcodeString");
        Intrinsics.checkNotNullParameter(str3, "mobilePhoneNumber");
        Intrinsics.checkNotNullParameter(str4, "email");
        Intrinsics.checkNotNullParameter(str5, "publicCarrierId");
        this.accessToken = str;
        this.barcodeString = str2;
        this.carriers = carrierGroupModel;
        this.mobilePhoneNumber = str3;
        this.email = str4;
        this.isEmailVerified = i;
        this.loginPath = i2;
        this.publicCarrierId = str5;
        this.statusCode = i3;
        this.ttl = i4;
        this.userId = i5;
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
        if (!(obj instanceof MoneyLoginModel)) {
            return false;
        }
        MoneyLoginModel moneyLoginModel = (MoneyLoginModel) obj;
        // Compares all eleven fields. carriers is compared with areEqual, so two null groups count
        // as equal.
        return Intrinsics.areEqual(this.accessToken, moneyLoginModel.accessToken) && Intrinsics.areEqual(this.barcodeString, moneyLoginModel.barcodeString) && Intrinsics.areEqual(this.carriers, moneyLoginModel.carriers) && Intrinsics.areEqual(this.mobilePhoneNumber, moneyLoginModel.mobilePhoneNumber) && Intrinsics.areEqual(this.email, moneyLoginModel.email) && this.isEmailVerified == moneyLoginModel.isEmailVerified && this.loginPath == moneyLoginModel.loginPath && Intrinsics.areEqual(this.publicCarrierId, moneyLoginModel.publicCarrierId) && this.statusCode == moneyLoginModel.statusCode && this.ttl == moneyLoginModel.ttl && this.userId == moneyLoginModel.userId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes in two steps. The two tokens are hashed first, and that result becomes the first
        // element of the second Objects.hash call. Changing this order changes every hash value.
        int d = java.util.Objects.hash(this.accessToken, this.barcodeString);
        CarrierGroupModel carrierGroupModel = this.carriers;
        // A null carriers group contributes 0, and the five ints are boxed by Objects.hash.
        return java.util.Objects.hash(d, carrierGroupModel == null ? 0 : carrierGroupModel.hashCode(), this.mobilePhoneNumber, this.email, this.isEmailVerified, this.loginPath, this.publicCarrierId, this.statusCode, this.ttl, this.userId);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = TextBuilderUtils.concatFive("MoneyLoginModel(accessToken=", this.accessToken, ", barcodeString=", this.barcodeString, ", carriers=");
        builder.append(this.carriers);
        builder.append(", mobilePhoneNumber=");
        builder.append(this.mobilePhoneNumber);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", isEmailVerified=");
        builder.append(this.isEmailVerified);
        builder.append(", loginPath=");
        builder.append(this.loginPath);
        builder.append(", publicCarrierId=");
        builder.append(this.publicCarrierId);
        builder.append(", statusCode=");
        builder.append(this.statusCode).append(", ttl=").append(this.ttl).append(", userId=");
        return builder.append(this.userId).append(")").toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.accessToken);
        parcel.writeString(this.barcodeString);
        CarrierGroupModel carrierGroupModel = this.carriers;
        // Writes 0 for a missing group and 1 followed by the group's own fields for a present one.
        // The creator relies on this flag to decide whether to read a group at all.
        if (carrierGroupModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            carrierGroupModel.writeToParcel(parcel, i);
        }
        parcel.writeString(this.mobilePhoneNumber);
        parcel.writeString(this.email);
        parcel.writeInt(this.isEmailVerified);
        parcel.writeInt(this.loginPath);
        parcel.writeString(this.publicCarrierId);
        parcel.writeInt(this.statusCode);
        parcel.writeInt(this.ttl);
        parcel.writeInt(this.userId);
    }

    public static final class MoneyLoginCreator implements Creator<MoneyLoginModel> {
        @Override
        public MoneyLoginModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // readInt() == 0 yields null without consuming any group data. Any other value reads a
            // full CarrierGroupModel next. The following reads are mobilePhoneNumber, email,
            // isEmailVerified, loginPath, publicCarrierId, statusCode, ttl and userId, in the
            // written order.
            return new MoneyLoginModel(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : CarrierGroupModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public MoneyLoginModel[] newArray(int i) {
            return new MoneyLoginModel[i];
        }
    }

}
