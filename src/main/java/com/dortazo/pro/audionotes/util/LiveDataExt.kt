package com.dortazo.pro.audionotes.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Exposes a MutableLiveData read-only, so only its owner can set values.
 */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this
