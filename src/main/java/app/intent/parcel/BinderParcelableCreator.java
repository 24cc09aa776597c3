/*
 * Rebuilds a BinderParcelable from a parcel by reading one strong binder reference. newArray
 * allocates the typed arrays that Parcelable array unmarshalling asks for.
 */
package app.intent.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * a parcelable creator for a binder parcelable
 */
public final class BinderParcelableCreator implements Parcelable.Creator<BinderParcelable> {

	@Override
	public BinderParcelable createFromParcel(Parcel in) {
		// get binder
		final IBinder binder = in.readStrongBinder();
		return new BinderParcelable(binder);
	}

	@Override
	public BinderParcelable[] newArray(int size) {
		return new BinderParcelable[size];
	}
}
