package almevia.verifycode.cellphone

import androidx.lifecycle.MutableLiveData
import livedata.MutableEventLiveData

// `post` as the cellphone verify-code view models call it: postValue (they post from the call's
// coroutine).
internal fun <T> MutableEventLiveData<T>.post(value: T) = postValue(value)

internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
