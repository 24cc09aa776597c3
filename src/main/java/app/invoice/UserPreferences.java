/*
 * Gathers reads and writes of user settings over two preference sources: the PreferenceStore's
 * SharedPreferences for carrier, account, style and lottery data, and the ConfigUseCase's
 * preferences for the current login type. Getters fall back to fixed defaults when a key is
 * absent. Setters write through an Editor with apply or through PreferenceWriter.putString. Some
 * values are stored in a different form than they are returned, such as the carrier style code,
 * which is kept one lower. resetUserData logs out, then blanks the login and account fields and
 * resets the carrier style.
 */
package app.invoice;

import android.content.Context;
import android.content.SharedPreferences;
import app.dialog3.LoginMethod;
import app.login3.ConfigUseCase;
import app.login3.LoginHelper;
import zenlerex.ZenleRex;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferenceWriter;
import app.preference.PreferenceStore;

/**
 * 設定 SharedPreferences, 統一所有對 SharedPreferences 的操作
 */
public final class UserPreferences {
    public final ConfigUseCase almeViaSharedPreferenceManager;
    public final PreferenceStore userSharedPreferences;
    public final Context context;

    /**
     * 香蕉樣式
     */
    public final ZenleRex getZenleRex() {
        ZenleRex style;
        // Codes 2 to 20 map to the matching style; the default 1 and any other stored value, such
        // as 0 or 21, fall through to BANANA01.
        switch (userSharedPreferences.preferences.getInt("banana_style_code", 1)) {
            case 2:
                style = ZenleRex.BANANA02;
                break;
            case 3:
                style = ZenleRex.BANANA03;
                break;
            case 4:
                style = ZenleRex.BANANA04;
                break;
            case 5:
                style = ZenleRex.BANANA05;
                break;
            case 6:
                style = ZenleRex.BANANA06;
                break;
            case 7:
                style = ZenleRex.BANANA07;
                break;
            case 8:
                style = ZenleRex.BANANA08;
                break;
            case 9:
                style = ZenleRex.BANANA09;
                break;
            case 10:
                style = ZenleRex.BANANA10;
                break;
            case 11:
                style = ZenleRex.BANANA11;
                break;
            case 12:
                style = ZenleRex.BANANA12;
                break;
            case 13:
                style = ZenleRex.BANANA13;
                break;
            case 14:
                style = ZenleRex.BANANA14;
                break;
            case 15:
                style = ZenleRex.BANANA15;
                break;
            case 16:
                style = ZenleRex.BANANA16;
                break;
            case 17:
                style = ZenleRex.BANANA17;
                break;
            case 18:
                style = ZenleRex.BANANA18;
                break;
            case 19:
                style = ZenleRex.BANANA19;
                break;
            case 20:
                style = ZenleRex.BANANA20;
                break;
            default:
                style = ZenleRex.BANANA01;
                break;
        }
        return style;
    }

    /**
     * 電子發票載具字串
     */
    public final String getBarcode() {
        String barcode = userSharedPreferences.preferences.getString("barcode", "");
        // Throws instead of returning null if getString gives back null; an absent key yields the
        // empty string default.
        Intrinsics.checkNotNull(barcode);
        return barcode;
    }

    /**
     * 最近一次可以兌獎的【期別】
     */
    public final String getLatestCanLotteryPeriod() {
        // When no period has been saved, the fixed default string is returned.
        String period = userSharedPreferences.preferences.getString("latest_can_lottery_period", "11008");
        Intrinsics.checkNotNull(period);
        return period;
    }

    /**
     * 載具-基本格式
     * 儲存值從 0 起算，回傳的樣式代碼從 1 起算
     */
    public final int getMediumCarrierStyleCode() {
        int storedCode = userSharedPreferences.preferences.getInt("medium_carrier_style_code", 0);
        // Maps a stored 1 to 2 and a stored 2 to 3; anything else, including the absent default 0,
        // gives 1. Paired with the setter: setting 3 stores 2 and reads back 3, but setting 4
        // stores 3 and reads back 1.
        return storedCode != 1 ? storedCode != 2 ? 1 : 3 : 2;
    }

    /**
     * 密碼
     */
    public final String getPassword() {
        String password = userSharedPreferences.preferences.getString("password", "");
        Intrinsics.checkNotNull(password);
        return password;
    }

    public final String getUuid() {
        String uuid = userSharedPreferences.preferences.getString("uuid", "");
        Intrinsics.checkNotNull(uuid);
        // An empty value means no id has been saved yet, so a random UUID is generated and
        // persisted; later calls find it and keep returning the same id.
        if (uuid.length() == 0) {
            String newUuid = UUID.randomUUID().toString();
            PreferenceWriter.putString(userSharedPreferences.preferences, "editor", "uuid", newUuid);
        }
        // Reads the value back from the preferences rather than returning newUuid, so the result
        // is whatever the store holds.
        String savedUuid = userSharedPreferences.preferences.getString("uuid", "");
        Intrinsics.checkNotNull(savedUuid);
        return savedUuid;
    }

    /**
     * 是否已登入
     */
    public final boolean isLoggedIn() {
        // -1 is read when no login type has been saved, and the lookup turns the stored code into
        // a LoginMethod.
        int ordinal = LoginMethod.LOOKUP.fromCode(
            almeViaSharedPreferenceManager.getPreferences().getInt("almeVia_nowLoginType", -1)
        ).ordinal();
        // 第 0 與第 5 種登入方式不算已登入
        return ordinal != 0 && ordinal != 5;
    }

    /**
     * 設定香蕉樣式
     */
    public final void setZenleRex(ZenleRex style) {
        // Stores style.index, which getZenleRex turns back into a style; an index outside 2 to 20
        // reads back as BANANA01.
        int index = style.index;
        SharedPreferences.Editor editor = userSharedPreferences.preferences.edit();
        editor.putInt("banana_style_code", index);
        editor.apply();
    }

    public final void saveAccount(String accountId, String accountName, String accountEmail) {
        PreferenceStore store = userSharedPreferences;
        store.putAccountId(accountId);
        store.putAccountName(accountName);
        // The email goes under its own key, separate from the key saveLoginInfo uses for email.
        PreferenceWriter.putString(store.preferences, "editor", "cmoney_email", accountEmail);
    }

    /**
     * 載具-基本格式
     * 樣式代碼從 1 起算，儲存值從 0 起算
     */
    public final void setMediumCarrierStyleCode(int style) {
        SharedPreferences.Editor editor = userSharedPreferences.preferences.edit();
        editor.putInt("medium_carrier_style_code", style - 1);
        editor.apply();
    }

    /**
     * 最近一次可以兌獎的【期別】
     */
    public final void setLatestCanLotteryPeriod(String period) {
        // The value read by getLatestCanLotteryPeriod; storing a new one replaces its default.
        PreferenceWriter.putString(userSharedPreferences.preferences, "editor", "latest_can_lottery_period", period);
    }

    /**
     * 存入登入資訊
     * @param accessToken 手機存取金鑰
     * @param barcodeString 電子發票載具字串
     * @param mobilePhoneNumber 手機門號
     */
    public final void saveLoginInfo(String accessToken, String barcodeString, String mobilePhoneNumber, String password,
            String email) {
        // Each field overwrites its previous value; the barcode and password written here are what
        // getBarcode and getPassword return.
        PreferenceStore store = userSharedPreferences;
        PreferenceWriter.putString(store.preferences, "editor", "access_token", accessToken);
        PreferenceWriter.putString(store.preferences, "editor", "barcode", barcodeString);
        PreferenceWriter.putString(store.preferences, "editor", "mobile_phone_number", mobilePhoneNumber);
        PreferenceWriter.putString(store.preferences, "editor", "password", password);
        PreferenceWriter.putString(store.preferences, "editor", "money_email", email);
    }

    public final void setLotteryComplete(String period, boolean isComplete) {
        SharedPreferences.Editor editor = userSharedPreferences.preferences.edit();
        // The key is built per period, so period P is stored under P_lottery_is_complete and each
        // period keeps its own flag.
        editor.putBoolean(period + "_lottery_is_complete", isComplete);
        editor.apply();
    }

    public UserPreferences(ConfigUseCase almeViaSharedPreferenceManager, PreferenceStore userSharedPreferences, Context context) {
        this.almeViaSharedPreferenceManager = almeViaSharedPreferenceManager;
        this.userSharedPreferences = userSharedPreferences;
        this.context = context;
    }

    /**
     *  重設個人消費資訊，呼叫這個函式清空個人消費資訊
     */
    public final void resetUserData() {
        // Logs out before blanking the stored fields; the blanking below follows that call.
        LoginHelper.logOut(context);
        saveLoginInfo("", "", "", "", "");
        saveAccount("", "", "");
        // Stores 0, which getMediumCarrierStyleCode reads back as 1. The uuid, style and lottery
        // keys are left unchanged.
        setMediumCarrierStyleCode(1);
    }
}
