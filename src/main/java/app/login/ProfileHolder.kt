package app.login

import app.dialog3.LoginErrorCode
import java.util.WeakHashMap

/**
 * The embedding app's listener of the registration pages' failed steps (the verify-code and
 * set-password pages report the step's error code to it). This app registers none.
 */
interface RegistryErrorListener {
    fun onErrorCode(errorCode: LoginErrorCode)

    fun onRegistryError(errorCode: LoginErrorCode)
}

/** Holds the presenter's [RegistryErrorListener], if the embedding app set one. */
class ProfileHolder {
    var cachedValue: RegistryErrorListener? = null

    /** The kind of account being registered (the cellphone registry page reports a cellphone one's errors apart). */
    var accountType: Any? = app.dialog3.AccountProvider.CELLPHONE
}

private val profileHolders = WeakHashMap<LoginModule, ProfileHolder>()

/** The presenter's holder of the registration pages' error listener (one per presenter). */
val LoginModule.profileHolder: ProfileHolder
    get() = synchronized(profileHolders) { profileHolders.getOrPut(this) { ProfileHolder() } }
