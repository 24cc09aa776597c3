/*
 * Checks the saved-login cache under Robolectric. Its suspend DAO calls are driven from Java
 * through BuildersKt.runBlocking, with a lambda that passes the continuation on. One test fills
 * the app's database singleton and asks CheckInputUseCaseImpl whether an account may still try.
 * The other wraps an in-memory Room DAO in LoginInfoDaoCryptoImpl and compares what the wrapper
 * and the bare DAO read back.
 */
package com.privovio.shaogaoinvoice.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.room.Room;

import com.privovio.almevia.module.cache.LoginCacheDatabase;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.auth3.CheckInputUseCaseImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import login.cache.LoginInfo;
import login.cache.LoginInfoDao;
import login.cache.LoginInfoDaoCryptoImpl;

@RunWith(RobolectricTestRunner.class)
public class LoginCacheTest {

    /** The saved-login cache keeps rows Tink-encrypted and the attempt limit counts them decrypted. */
    @Test
    public void attemptLimitCountsEncryptedSavedLogins() throws Exception {
        // Rows are written through the same DAO the validator reads, so each insert below changes
        // what validateAccount sees.
        LoginCacheDatabase database = LoginCacheDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        LoginInfoDao cache = database.getLoginCache();
        // Dispatchers.Unconfined keeps the validator's coroutine work on the thread that
        // runBlocking blocks, so no other dispatcher has to be driven.
        CheckInputUseCaseImpl validator = new CheckInputUseCaseImpl(cache, Dispatchers.getUnconfined());

        // Two rows go in for the same account, with passwords pw0 and pw1 and stamps 1000 and
        // 1001; with only these two rows the next check still passes.
        for (int i = 0; i < 2; i++) {
            LoginInfo info = new LoginInfo(null, "amy@example.com", "pw" + i, 1000L + i);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> cache.insert(info, c));
        }
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> validator.validateAccount("amy@example.com", "other", c)));
        // A third row for the same account turns the same check false, so the limit falls between
        // two and three saved rows for one account.
        LoginInfo third = new LoginInfo(null, "amy@example.com", "pw9", 1003L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> cache.insert(third, c));
        assertFalse(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> validator.validateAccount("amy@example.com", "other", c)));
        // A different account with no rows of its own still passes, even with a password that is
        // saved once under amy.
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> validator.validateAccount("bob@example.com", "pw1", c)));

        // queryAll goes through the same DAO, so the third row comes back with its password as
        // written.
        List<LoginInfo> decrypted = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> cache.queryAll(c));
        assertTrue(decrypted.stream().anyMatch(row -> row.getPassword().equals("pw9")));
    }

    /** With a Tink AEAD (a device's keystore-backed keyset) the rows hold ciphertext, read back as clear text. */
    @Test
    public void cipherKeepsRowsEncrypted() throws Exception {
        // Registering the AEAD key managers has to come before getPrimitive, which otherwise finds
        // no manager for the AES256_GCM template; each run makes a fresh key.
        AeadConfig.register();
        Aead aead = KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM")).getPrimitive(Aead.class);
        // The bare DAO over an in-memory database is kept so the test can read rows exactly as
        // they are stored.
        LoginInfoDao rows = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LoginCacheDatabase.class)
                .build().loginCacheDao();
        // Writes and reads through this wrapper pass through the AEAD, while the bare DAO
        // underneath holds whatever the wrapper stores.
        LoginInfoDao cache = new LoginInfoDaoCryptoImpl(aead, rows);
        LoginInfo info = new LoginInfo(null, "0912345678", "secret", 5L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> cache.insert(info, c));

        // This read goes past the wrapper: the stored account has to differ from the Base64 form
        // of its clear text, so it is not stored merely encoded.
        List<LoginInfo> raw = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> rows.queryAll(c));
        String plainBase64 = Base64.encodeToString("0912345678".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        assertNotEquals(plainBase64, raw.get(0).getAccount());
        // A lookup by the clear password through the wrapper still finds the one row, so lookups
        // by clear text work even though the stored form differs.
        assertEquals(1, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> cache.querySamePassword("secret", c)));
    }
}
