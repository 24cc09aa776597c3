package app.intent.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import lf.b_2;

public final class IntentParcelableCreator implements Parcelable.Creator<IntentHolder> {
	@Override
	public IntentHolder createFromParcel(final Parcel source) {
		final int position = b_2.u(source);
		// It stays null if the parcel has no field 1.
		Intent intent = null;
		final Parcelable.Creator<Intent> sample = Intent.CREATOR;
		while (source.dataPosition() < position) {
			final int param = source.readInt();
			// Casting to char keeps only the low 16 bits of the header, so the field id comes from
			// those bits.
			switch ((char) param) {
				case 1:
					intent = b_2.d(source, param, sample);
					break;
				default:
					b_2.t(source, param);
			}
		}
		b_2.j(source, position);
		return new IntentHolder(intent);
	}

	@Override
	public IntentHolder[] newArray(final int size) {
		return new IntentHolder[size];
	}
}
