/*
 * Singleton holder that builds one ObjectBox store from the application context, so every
 * injection point shares the same database handle.
 */
package com.dortazo.pro.audionotes.db

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.BoxStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObjectBoxHilt @Inject constructor(@ApplicationContext context: Context) {
    val store: BoxStore = MyObjectBox.builder()
        .androidContext(context.applicationContext)
        .build()
}
