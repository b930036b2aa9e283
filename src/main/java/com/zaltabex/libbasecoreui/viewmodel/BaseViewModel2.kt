package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel that is also a coroutine scope: work launched in it runs on the IO dispatcher and is
 * cancelled when the ViewModel is cleared.
 */
open class BaseViewModel2 : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }
}
