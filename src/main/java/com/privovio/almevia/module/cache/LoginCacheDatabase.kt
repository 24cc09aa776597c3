/*
 * Keeps one process-wide Room database of LoginInfo rows and hands out a DAO that wraps the
 * generated one with a Tink AEAD cipher. getInstance builds the database once under a lock. It
 * first creates the cipher from a keyset kept in shared preferences and protected by an Android
 * Keystore master key; if that setup throws, the cipher is null. It then stores the cipher on the
 * new instance. getLoginCache later passes that cipher to LoginInfoDaoCryptoImpl, so it should
 * only be called on an instance obtained from getInstance.
 */
package com.privovio.almevia.module.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import login.cache.LoginInfo
import login.cache.LoginInfoDaoCryptoImpl
import logincache.LoginCacheMigration
import login.cache.LoginInfoDao

/**
 *  本地資料庫的單例
 */
@Database(entities = [LoginInfo::class],version = 3)
abstract class LoginCacheDatabase : RoomDatabase() {

    /**
     * Assigned only by getInstance right after build and stays null when key setup failed; that
     * null is handed on to the crypto DAO.
     */
    private var keyManager: Aead? = null

    companion object {
        /**
         * 取系統實體
         */
        fun getInstance(context: Context): LoginCacheDatabase {
            return instance ?: synchronized(this) {
                // 以 Android Keystore 保護的金鑰組建立加密器，建立失敗時為 null
                val cipher: Aead? = try {
                    AeadConfig.register()
                    AndroidKeysetManager.Builder()
                        .withSharedPref(context, "key_set", "cmoney_login_pref")
                        .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                        .withMasterKeyUri("android-keystore://cmoney_login_cache_master_keys")
                        .build()
                        .keysetHandle
                        .getPrimitive(Aead::class.java)
                } catch (e: Exception) {
                    null
                }
                // The re-check inside the lock stops a thread that waited from building a second
                // database, though it has already created a cipher by then.
                instance ?: Room
                    .databaseBuilder(
                        context,
                        LoginCacheDatabase::class.java, "almevia_login_cache_database"
                    )
                    .addMigrations(LoginCacheMigration())
                    .fallbackToDestructiveMigration()
                    .build()
                    .also {
                        it.keyManager = cipher
                        instance = it
                    }
            }
        }

        @Volatile
        private var instance: LoginCacheDatabase? = null
    }

    abstract fun loginCacheDao(): LoginInfoDao

    private var loginCache: LoginInfoDaoCryptoImpl? = null

    fun getLoginCache(): LoginInfoDao {
        return loginCache ?: synchronized(this) {
            loginCache ?: LoginInfoDaoCryptoImpl(keyManager, loginCacheDao())
                .also { loginCache = it }
        }
    }
}
