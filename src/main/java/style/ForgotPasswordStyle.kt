package style

import android.graphics.Typeface
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.privovio.shaogaoinvoice.R

/**
 * 忘記密碼頁的樣式（AlmeViaMainActivity.forgotPasswordStyle）。isDefaultStyle 時頁面保留版面本身的外觀；
 * 否則以下列資源設定背景、tab、輸入框、分隔線與發送鍵。fontFamily 為字型或字型名稱字串資源（0 = 不換字型）；
 * sendButtonRes 為樣式資源，取其 android:background 與 android:textColor。
 */
data class ForgotPasswordStyle(
    val isDefaultStyle: Boolean = true,
    @DrawableRes val backgroundRes: Int = R.color.almevia_forgot_password_backgroundColor,
    @ColorRes val titleTextColor: Int = R.color.almevia_forgot_password_titleTextColor,
    @ColorRes val tabTextColor: Int = R.color.almevia_forgot_password_infoTextColor,
    @ColorRes val selectedTabTextColor: Int = R.color.almevia_forgot_password_selected_tabTextColor,
    @ColorRes val unselectedTabTextColor: Int = R.color.almevia_forgot_password_unselected_tabTextColor,
    @ColorRes val tabIndicatorColor: Int = R.color.almevia_forgot_password_tabIndicatorColor,
    @ColorRes val tabBackgroundColor: Int = R.color.almevia_forgot_password_tabBackgroundColor,
    @DimenRes val tabBorderWidth: Int = R.dimen.almevia_forgotPassword_tabLayout_background_borderWidth,
    @ColorRes val tabBorderColor: Int = R.color.almevia_forgot_password_tabIndicatorColor,
    @ColorRes val editBackgroundColor: Int = R.color.almevia_forgot_password_editBackgroundColor,
    @ColorRes val editTextColor: Int = R.color.almevia_forgot_password_titleTextColor,
    @ColorRes val editHintColor: Int = R.color.almevia_forgot_password_unselected_tabTextColor,
    val fontFamily: Int = 0,
    val fontStyle: Int = Typeface.NORMAL,
    @DrawableRes val divideLineBackgroundRes: Int = R.color.almevia_forgot_password_unselected_tabTextColor,
    @StyleRes val sendButtonRes: Int = R.style.AlmeVia_ForgotPassword_SendButton,
    @ColorRes val countryCodeTextColor: Int = R.color.almevia_forgot_password_titleTextColor
)
