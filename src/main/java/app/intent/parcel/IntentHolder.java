/*
 * Wraps one Intent as a safe-parcelable. CREATOR, an IntentParcelableCreator, reads back the
 * layout that writeToParcel emits: an object header that encloses the intent as field 1.
 */
package app.intent.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntentHolder extends AbstractSafeParcelable {
	public Intent intent;

	public static final Parcelable.Creator<IntentHolder> CREATOR = new IntentParcelableCreator();

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		// The returned position lets finishObjectHeader fill in the object's length once the field
		// has been written.
		final int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeParcelable(dest, 1, intent, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, headerPosition);
	}

	public IntentHolder(final Intent intent) {
		this.intent = intent;
	}
}
