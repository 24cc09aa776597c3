package param

import android.os.Parcel
import android.os.Parcelable
import style.StyleSetting
import style.ThemeSetting

/** What a caller of the guest bind passes in its bundle: the pages' colours and the caller's app id. */
class VisitBindParam(val styleSetting: StyleSetting, val themeSetting: ThemeSetting, val appId: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(styleSetting)
        dest.writeSerializable(themeSetting)
        dest.writeInt(appId)
    }

    companion object CREATOR : Parcelable.Creator<VisitBindParam> {
        override fun createFromParcel(source: Parcel) = VisitBindParam(
            source.readSerializable() as StyleSetting, source.readSerializable() as ThemeSetting, source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<VisitBindParam>(size)
    }
}
