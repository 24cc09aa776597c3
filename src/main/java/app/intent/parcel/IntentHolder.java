package app.intent.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import e.e_2;

import lf.a_2;

public final class IntentHolder extends a_2 {
	public Intent intent;

	public static final Parcelable.Creator<IntentHolder> CREATOR = new IntentParcelableCreator();

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		final int headerPosition = e_2.q(dest, 20293);
		// The intent is written as field 1, which must match the id IntentParcelableCreator reads
		// it from.
		e_2.k(dest, 1, intent, flags, false);
		e_2.u(dest, headerPosition);
	}

	public IntentHolder(final Intent intent) {
		this.intent = intent;
	}
}
