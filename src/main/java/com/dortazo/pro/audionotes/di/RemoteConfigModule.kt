/*
 * Dagger module that returns the Firebase Remote Config singleton after applying default settings
 * and in-app defaults from an XML resource.
 */
package com.dortazo.pro.audionotes.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dortazo.pro.audionotes.R
import dagger.Module
import dagger.Provides

@Module
class RemoteConfigModule {

    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        // Neither async setter is awaited, so the returned instance may not hold these values yet.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return remoteConfig
    }
}
