/*
 * Exposes a read-only foreground flag for the home screen that only setHomeFragmentInForeground
 * writes.
 */
package app.vpn.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.vpn.core.base.BaseViewModel

class HomeViewModel: BaseViewModel() {
 private val _isHomeFragmentInForeground: MutableLiveData<Boolean> = MutableLiveData()

    val isHomeFragmentInForeground: LiveData<Boolean>
        get() = _isHomeFragmentInForeground

     fun setHomeFragmentInForeground(value: Boolean) {
        // postValue can be called from any thread, but observers get the value later on the main
        // thread.
        _isHomeFragmentInForeground.postValue(value)
    }

}
