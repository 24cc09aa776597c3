/*
 * Holds the fields of one push notification as an immutable value that can cross component
 * boundaries as a Parcelable. equals, hashCode and toString all cover the same ten fields.
 * writeToParcel and the nested creator must agree on field order and on how nulls are encoded, or
 * fields shift on read. PushNotificationParser reads targetType, parameter, deeplink,
 * commonTargetType, commonParameter and customData to choose a target.
 */
package app.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.logging.TextBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationPayload implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PushNotificationPayload> CREATOR = new PayloadCreator();
    public final Long sn;
    public final String title;
    public final String message;
    public final Integer commonTargetType;
    public final String commonParameter;
    public final Integer targetType;
    public final String parameter;
    public final Long analyticsId;
    public final String deeplink;
    public final Bundle customData;

    /**
     * title and message must be non-null, and checkNotNullParameter throws if either is null;
     * every other field may be null.
     */
    public PushNotificationPayload(Long l, String title, String message, Integer commonTargetType, String str, Integer targetType, String str2, Long l2, String str3, Bundle bundle) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.sn = l;
        this.title = title;
        this.message = message;
        this.commonTargetType = commonTargetType;
        this.commonParameter = str;
        this.targetType = targetType;
        this.parameter = str2;
        this.analyticsId = l2;
        this.deeplink = str3;
        this.customData = bundle;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushNotificationPayload)) {
            return false;
        }

        PushNotificationPayload pushNotificationPayload = (PushNotificationPayload) obj;

        // Two payloads are equal only when all ten fields match pairwise, with null matching only
        // null.
        return (
                Intrinsics.areEqual(this.sn, pushNotificationPayload.sn) &&
                        Intrinsics.areEqual(this.title, pushNotificationPayload.title) &&
                        Intrinsics.areEqual(this.message, pushNotificationPayload.message) &&
                        Intrinsics.areEqual(this.commonTargetType, pushNotificationPayload.commonTargetType) &&
                        Intrinsics.areEqual(this.commonParameter, pushNotificationPayload.commonParameter) &&
                        Intrinsics.areEqual(this.targetType, pushNotificationPayload.targetType) &&
                        Intrinsics.areEqual(this.parameter, pushNotificationPayload.parameter) &&
                        Intrinsics.areEqual(this.analyticsId, pushNotificationPayload.analyticsId) &&
                        Intrinsics.areEqual(this.deeplink, pushNotificationPayload.deeplink) &&
                        Intrinsics.areEqual(this.customData, pushNotificationPayload.customData)
        );
    }

    @Override
    public int hashCode() {
        int i;
        Long l = this.sn;
        int i2 = 0;
        if (l == null) {
            i = 0;
        } else {
            i = l.hashCode();
        }
        // Each field's hash is added and the sum multiplied by 31, with null fields adding 0. For
        // example, sn null, title "a" and message "b" give 97*31 = 3007, then (3007+98)*31 =
        // 96255, and the remaining seven fields continue the same way with int overflow wrapping.
        int e = ((i * 31) + this.title.hashCode()) * 31;
        int e2 = (e + this.message.hashCode()) * 31;
        int hashCode;
        Integer num = this.commonTargetType;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        int i4 = ((e2 + hashCode) * 31);
        int hashCode3;
        String str = this.commonParameter;
        if (str == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = str.hashCode();
        }

        int hashCode4 = ((i4 + hashCode3) * 31);
        int hashCode5;
        Integer num2 = this.targetType;
        if (num2 == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = num2.hashCode();
        }
        int i5 = ((hashCode4 + hashCode5) * 31);
        int hashCode7;
        String str2 = this.parameter;
        if (str2 == null) {
            hashCode7 = 0;
        } else {
            hashCode7 = str2.hashCode();
        }
        int i6 = ((i5 + hashCode7) * 31);
        int hashCode8;
        Long l2 = this.analyticsId;
        if (l2 == null) {
            hashCode8 = 0;
        } else {
            hashCode8 = l2.hashCode();
        }
        int i7 = ((i6 + hashCode8) * 31);
        int hashCode9;
        String str3 = this.deeplink;
        if (str3 == null) {
            hashCode9 = 0;
        } else {
            hashCode9 = str3.hashCode();
        }
        int i8 = ((i7 + hashCode9) * 31);
        Bundle bundle = this.customData;
        if (bundle != null) {
            i2 = bundle.hashCode();
        }
        return i8 + i2;
    }

    @Override
    public String toString() {
        Long l = this.sn;
        String str = this.title;
        String str2 = this.message;
        Integer num = this.commonTargetType;
        String str3 = this.commonParameter;
        Integer num2 = this.targetType;
        String str4 = this.parameter;
        Long l2 = this.analyticsId;
        String str5 = this.deeplink;
        Bundle bundle = this.customData;
        // Prints every field in declaration order, including nulls, as
        // "PushNotificationPayload(sn=..., ..., customData=...)".
        StringBuilder builder = TextBuilderUtils.concatWithNumber("PushNotificationPayload(sn=", l, ", title=", str, ", message=");
        builder.append(str2).append(", commonTargetType=").append(num).append(", commonParameter=");
        builder.append(str3).append(", targetType=").append(num2).append(", parameter=");
        builder.append(str4).append(", analyticsId=").append(l2).append(", deeplink=");
        return builder.append(str5).append(", customData=").append(bundle).append(")").toString();
    }

    @Override
    public void writeToParcel(Parcel p0, int p1) {
        Intrinsics.checkNotNullParameter(p0, "out");
        // Each nullable number is written as a presence int, 0 for null or 1, followed by its
        // value only when present; strings and the Bundle carry null through Parcel's own
        // encoding.
        Long l = this.sn;
        if ((l == null)) {
            p0.writeInt(0);
        } else {
            p0.writeInt(1);
            p0.writeLong(l.longValue());
        }
        p0.writeString(this.title);
        p0.writeString(this.message);
        Integer num = this.commonTargetType;
        if ((num == null)) {
            p0.writeInt(0);
        } else {
            p0.writeInt(1);
            p0.writeInt(num.intValue());
        }
        p0.writeString(this.commonParameter);
        Integer num2 = this.targetType;
        if ((num2 == null)) {
            p0.writeInt(0);
        } else {
            p0.writeInt(1);
            p0.writeInt(num2.intValue());
        }
        p0.writeString(this.parameter);
        Long l2 = this.analyticsId;
        if ((l2 == null)) {
            p0.writeInt(0);
        } else {
            p0.writeInt(1);
            p0.writeLong(l2.longValue());
        }
        p0.writeString(this.deeplink);
        // The write order sn, title, message, commonTargetType, commonParameter, targetType,
        // parameter, analyticsId, deeplink, customData must match createFromParcel exactly.
        p0.writeBundle(this.customData);
    }

    private static final class PayloadCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            // Lets Android allocate typed arrays when parceling collections of payloads.
            return new PushNotificationPayload[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A presence flag of 0 means null and the value read is skipped, mirroring
            // writeToParcel.
            Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            // readString can return null, and the constructor then throws; writeToParcel always
            // writes a non-null title and message.
            String title = parcel.readString();
            String message = parcel.readString();
            Integer valueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String imageUrl = parcel.readString();
            Integer valueOf3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String title2 = parcel.readString();
            Long valueOf4 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            String imageUrl2 = parcel.readString();
            Bundle bundle = parcel.readBundle();
            return new PushNotificationPayload(valueOf, title, message, valueOf2, imageUrl, valueOf3, title2, valueOf4, imageUrl2, bundle);
        }
    }

}
