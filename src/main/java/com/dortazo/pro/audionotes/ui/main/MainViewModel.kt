/*
 * Keeps the main screen's memo list in LiveData, loading it from MemoRepository in viewModelScope
 * and optionally keeping only memos of one MemoType. The last filter used is remembered so
 * reloadMemoEntities can repeat the same query. deleteMemo removes a memo from the repository and
 * also drops it from the current list.
 */
package com.dortazo.pro.audionotes.ui.main

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.repository.MemoRepository
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class MainViewModel @Inject constructor(
    private val context: Context,
    private val memoRepository: MemoRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ViewModel() {

    val memoListLiveData = MutableLiveData<List<MemoEntity>>(mutableListOf())

    /**
     * Only logs the remote threshold and returns nothing to the caller.
     */
    fun getInterstitialThresholdInSeconds() {
        viewModelScope.launch {
            Timber.e("Duration: "+remoteConfigRepository.getInterstitialThresholdInSeconds())
        }
    }

    private var type: MemoType? = null

    fun loadMemoEntities(type: MemoType? = null) {
        viewModelScope.launch {
            var list = memoRepository.loadAllMemo()
            type?.run {
                list = list.filter { it.type == this }
            }
            memoListLiveData.value = list
            // Stored only after the load finishes, so a reload started before then uses the
            // previous filter.
            this@MainViewModel.type = type
        }
    }

    fun reloadMemoEntities() {
        loadMemoEntities(type)
    }

    fun deleteMemo(id: Long) {
        memoRepository.removeMemo(id)
        // Filters the list already shown instead of reloading it, so the other entries keep their
        // order.
        memoListLiveData.value = memoListLiveData.value?.filter { it.id != id }
    }
}
