/*
 * Wraps another LoginInfoDao so that account and password are stored encrypted with a Tink Aead
 * and Base64-encoded, while callers read and write plain values. Writes encrypt before handing a
 * copy to the delegate. Reads take every stored record from the delegate and decrypt it. Both
 * counting queries compare decrypted values one record at a time, so their cost grows with the
 * number of stored records.
 */
package login.cache

import android.util.Base64
import com.google.crypto.tink.Aead as Cipher

/**
 * 加密的[LoginInfoDao]
 *
 * @property delegate 實際儲存[LoginInfo]的資料存取物件
 * @property cipher Cipher
 *
 */
class LoginInfoDaoCryptoImpl(
    private val cipher: Cipher?,
    private val delegate: LoginInfoDao
) : LoginInfoDao {
    /**
     * 統計有多少個密碼與[password]相同
     *
     * @param password 要判斷的密碼
     * @return 與[password]相同的密碼數量
     */
    override suspend fun querySamePassword(password: String): Int {
        // Counts by decrypting each stored password, because Aead output for the same text differs
        // per call and cannot be matched as ciphertext.
        return delegate.queryAll().count {
            decrypt(it.password) == password
        }
    }

    /**
     * 統計有多少個帳號與[account]相同
     *
     * @param account 要判斷的帳號
     * @return 與[account]相同的帳號數量
     */
    override suspend fun querySameAccount(account: String): Int {
        return delegate.queryAll().count {
            decrypt(it.account) == account
        }
    }

    /**
     * 將[LoginInfo]加入儲存
     *
     * @param loginInfo 要儲存的登入資訊
     */
    override suspend fun insert(loginInfo: LoginInfo) {
        // Only account and password are replaced; the other LoginInfo fields pass through the
        // data-class copy unchanged.
        val encryptedLoginInfo = loginInfo.run {
            copy(
                account = encrypt(account),
                password = encrypt(password)
            )
        }
        delegate.insert(encryptedLoginInfo)
    }

    /**
     * 將所有[LoginInfo]都取出
     *
     * @return 所有登入資訊
     */
    override suspend fun queryAll(): List<LoginInfo> {
        return delegate.queryAll().map { encryptedLoginInfo ->
            encryptedLoginInfo.run {
                copy(
                    account = decrypt(account),
                    password = decrypt(password)
                )
            }
        }
    }

    /**
     * 加密
     */
    private fun encrypt(text: String): String {
        // Empty associated data is used here and in decrypt, so the two must keep matching for
        // stored values to decrypt.
        return cipher?.let { crypt ->
            crypt.encrypt(
                text.toByteArray(Charsets.UTF_8),
                ByteArray(0)
            )?.let { encrypted ->
                Base64.encodeToString(encrypted, Base64.DEFAULT)
            } ?: Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        } ?: Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }

    /**
     * 解密
     */
    private fun decrypt(text: String): String {
        return String(
            bytes = cipher?.decrypt(Base64.decode(text, Base64.DEFAULT), ByteArray(0))
                ?: Base64.decode(text, Base64.DEFAULT),
            charset = Charsets.UTF_8
        )
    }
}
