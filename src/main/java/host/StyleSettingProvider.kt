package host

import style.StyleSetting
import style.ThemeSetting

/** The activity of a bind flow: the colours its pages take (the caller's, or the library's defaults). */
interface StyleSettingProvider {
    val styleSetting: StyleSetting

    val themeSetting: ThemeSetting
}
