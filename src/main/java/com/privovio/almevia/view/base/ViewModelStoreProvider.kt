/*
 * Callable that returns the wrapped activity's own ViewModelStore each time it is invoked.
 */
package com.privovio.almevia.view.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) {

    operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
