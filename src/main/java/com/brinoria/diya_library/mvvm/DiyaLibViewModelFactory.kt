/*
 * Supplies DiyaLibViewModel instances built around one shared repository. The overload that takes
 * extras defers to the interface default, which reaches the single-argument create.
 */
package com.brinoria.diya_library.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class DiyaLibViewModelFactory(private val repository: DiyaLibRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is DiyaLibViewModel or any supertype such as ViewModel. Any other
        // class throws.
        if (modelClass.isAssignableFrom(DiyaLibViewModel::class.java)) {
            return DiyaLibViewModel(repository) as T
        }
        throw IllegalArgumentException("DiyaLibViewModel Not Found")
    }
}
