/*
 * Holds an activity's result code and optional result Intent as an immutable value, compared and
 * hashed by both fields so equal results match in hash-based collections.
 */
package app.activityresult;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResult {
    public final Intent data;
    public final int resultCode;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityResult)) {
            return false;
        }
        ActivityResult activityResult = (ActivityResult) obj;
        if (this.resultCode != activityResult.resultCode) {
            return false;
        }
        // Intrinsics.areEqual treats two null Intents as equal and otherwise defers to
        // Intent.equals.
        return Intrinsics.areEqual(this.data, activityResult.data);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.resultCode) * 31;
        Intent intent = this.data;
        // Example: resultCode -1 with null data gives -1 * 31 + 0 = -31.
        return result + (intent == null ? 0 : intent.hashCode());
    }

    @Override
    public final String toString() {
        return "ActivityResult(resultCode=" + this.resultCode + ", data=" + this.data + ')';
    }
}
