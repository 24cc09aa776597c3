/*
 * Decodes the safe-parcel layout that IntentHolder writes. It reads field headers until the
 * object's end position, keeps field 1 as an Intent and skips every other field.
 */
package app.intent.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelableCreator implements Parcelable.Creator<IntentHolder> {
	@Override
	public IntentHolder createFromParcel(final Parcel source) {
		final int position = SafeParcelReader.validateObjectHeader(source);
		Intent intent = null;
		final Parcelable.Creator<Intent> sample = Intent.CREATOR;
		while (source.dataPosition() < position) {
			final int param = source.readInt();
			// Casting to char keeps the low 16 bits of the header, which carry the field id.
			switch ((char) param) {
				case 1:
					intent = SafeParcelReader.createParcelable(source, param, sample);
					break;
				default:
					SafeParcelReader.skipUnknownField(source, param);
			}
		}
		SafeParcelReader.ensureAtEnd(source, position);
		// If field 1 never appeared, the holder gets a null intent.
		return new IntentHolder(intent);
	}

	@Override
	public IntentHolder[] newArray(final int size) {
		return new IntentHolder[size];
	}
}
