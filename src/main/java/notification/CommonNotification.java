/*
 * Immutable holder for the ten fields of a notification, each one nullable in the field types.
 * equals, hashCode and toString all walk the same ten fields in declaration order.
 */
package notification;

import app.logging.TextBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two instances are equal exactly when all ten fields match pairwise, with null matching null, and
 * hashCode mixes the same fields, so equal objects hash alike.
 */
public final class CommonNotification {

    /**
     * title is the only field hashCode dereferences without a null check, so hashCode needs a
     * non-null title even though equals and toString accept null.
     */
    public final String title;
    public final String message;
    public final String sound;
    /**
     * The Integer and Long wrappers let a missing value stay null instead of becoming zero.
     */
    public final Integer targetType;
    public final String parameter;
    public final Integer commonTargetType;
    public final String commonParameter;
    public final Long sn;
    public final Long analyticsId;
    public final String deeplink;

    /**
     * Each argument is stored as given, with no null checks; the parameter order matches the order
     * used by equals, hashCode and toString.
     */
    public CommonNotification(String title, String message, String sound, Integer targetType, String parameter, Integer commonTargetType, String commonParameter, Long sn, Long analyticsId, String deeplink) {
        this.title=title;
                this.message=message;
                this.sound=sound;
                this.targetType=targetType;
                this.parameter=parameter;
                this.commonTargetType=commonTargetType;
                this.commonParameter=commonParameter;
                this.sn=sn;
                this.analyticsId=analyticsId;
                this.deeplink=deeplink;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first as a shortcut; instanceof is false for null, so a null
        // argument returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof CommonNotification)) {
            return false;
        } else {
            CommonNotification object = (CommonNotification) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the checks
            // stop at the first differing field.
            if (!Intrinsics.areEqual(this.title, object.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, object.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sound, object.sound)) {
                return false;
            } else if (!Intrinsics.areEqual(this.targetType, object.targetType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.parameter, object.parameter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commonTargetType, object.commonTargetType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commonParameter, object.commonParameter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sn, object.sn)) {
                return false;
            } else if (!Intrinsics.areEqual(this.analyticsId, object.analyticsId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deeplink, object.deeplink)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold, h = 31*h + fieldHash per field, with 0 for a null field.
        // For example, with title "a" (hash 97) and the other nine fields null, the result is
        // 97*31^9, wrapped in int arithmetic.
        int result = this.title.hashCode();
        String text = this.message;
        int zero = 0;
        int hash = (result * 31 + (text == null ? 0 : text.hashCode())) * 31;
        text = this.sound;
        result = (hash + (text == null ? 0 : text.hashCode())) * 31;
        Integer number = this.targetType;
        // number is reused as an int accumulator through auto-boxing, which does not change the
        // arithmetic.
        number = (result + (number == null ? 0 : number.hashCode())) * 31;
        text = this.parameter;
        result = (number + (text == null ? 0 : text.hashCode())) * 31;
        number = this.commonTargetType;
        number = (result + (number == null ? 0 : number.hashCode())) * 31;
        text = this.commonParameter;
        result = (number + (text == null ? 0 : text.hashCode())) * 31;
        Long id = this.sn;
        hash = (result + (id == null ? 0 : id.hashCode())) * 31;
        id = this.analyticsId;
        result = (hash + (id == null ? 0 : id.hashCode())) * 31;
        text = this.deeplink;
        // Reset to 0 so that a null deeplink adds nothing to the final sum, which is the only step
        // not multiplied by 31.
        number = zero;
        if (text != null) {
            number = text.hashCode();
        }
        return result + number;
    }

    @Override
    public String toString() {
        String title = this.title;
        String message = this.message;
        String sound = this.sound;
        Integer targetType = this.targetType;
        String parameter = this.parameter;
        Integer commonTargetType = this.commonTargetType;
        String commonParameter = this.commonParameter;
        Long sn = this.sn;
        Long analyticsId = this.analyticsId;
        String deeplink = this.deeplink;
        // The builder starts from the first five pieces, and the remaining fields are appended in
        // declaration order; null fields print as "null".
        StringBuilder stringBuilder = TextBuilderUtils.concatFive("CommonNotification(title=", title, ", message=", message, ", sound=");
        stringBuilder.append(sound).append(", targetType=").append(targetType).append(", parameter=");
        stringBuilder.append(parameter).append(", commonTargetType=").append(commonTargetType).append(", commonParameter=");
        stringBuilder.append(commonParameter).append(", sn=").append(sn).append(", analyticsId=");
        // Produces text such as CommonNotification(title=..., ..., deeplink=...) with all ten
        // fields shown.
        return stringBuilder.append(analyticsId).append(", deeplink=").append(deeplink).append(")").toString();
    }
}
