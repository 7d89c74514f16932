/*
 * Dagger module that supplies an IO coroutine dispatcher and the application-wide Context to
 * injected classes.
 */
package com.dortazo.pro.audionotes.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class ApplicationModule {
    @Provides
    fun provideIOCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}
