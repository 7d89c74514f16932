/*
 * Dagger module that gets the ObjectBox store from ObjectBoxHilt, then the MemoEntity box from
 * that store, so repositories receive a typed Box.
 */
package com.dortazo.pro.audionotes.di

import com.dortazo.pro.audionotes.db.MemoEntity
import com.dortazo.pro.audionotes.db.ObjectBoxHilt
import dagger.Module
import dagger.Provides
import io.objectbox.Box
import io.objectbox.BoxStore

@Module
class DatabaseModule {

    @Provides
    fun provideBoxStore(box: ObjectBoxHilt): BoxStore = box.store

    @Provides
    fun provideBoxForMemoEntity(boxStore: BoxStore): Box<MemoEntity> = boxStore.boxFor(MemoEntity::class.java)
}
