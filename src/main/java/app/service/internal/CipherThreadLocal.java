/*
 * Gives each thread its own value, built on that thread's first get, so one Cipher object is never
 * shared across threads.
 */
package app.service.internal;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import com.google.crypto.tink.subtle.EngineFactory;

public final class CipherThreadLocal extends ThreadLocal {
    public final int mode;

    public CipherThreadLocal(int mode) {
        this.mode = mode;
    }


    // mode 0 holds a false flag per thread, any other mode an AES/CTR cipher per thread
    @Override
    public final Object initialValue() {
        switch (mode) {
            case 0: {
                return false;
            }
            default:{
                try {
                    return EngineFactory.CIPHER.getInstance("AES/CTR/NOPADDING");
                } catch(GeneralSecurityException e){
                    // initialValue cannot throw checked exceptions, so a cipher lookup failure is
                    // rethrown unchecked with its cause.
                    throw new IllegalStateException(e);
                }
            }
        }

    }
}
