/*
 * Returns the MainActivityViewModel produced by l_2.g for the given store owner, passing the
 * class, three nulls and b_2.h(activity); owner and activity are supplied separately.
 */
package com.privovio.almevia.view.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import bd.l_2
import f0.b_2
import viewmodel.MainActivityViewModel

class ActivityViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val activity: ComponentActivity
)  {

    operator fun invoke(): MainActivityViewModel =
        l_2.g(
            owner,
            MainActivityViewModel::class,
            null,
            null,
            null,
            b_2.h(activity),
        )
}
