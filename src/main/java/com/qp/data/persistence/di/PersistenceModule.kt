/*
 * Koin module that wires persistence: one Room database singleton, its two DAOs taken from that
 * same instance, and the device information storage.
 */
package com.qp.data.persistence.di

import androidx.room.Room
import com.qp.data.persistence.dao.DraftVideoDao
import com.qp.data.persistence.dao.FeedDao
import com.qp.data.persistence.database.AppDatabase
import com.qp.data.persistence.device.AndroidDeviceInformationStorage
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val persistenceModule = module {
    single { createAppDatabase() }
    single { provideDraftVideoDao() }
    single { provideFeedDao() }
    // Registered under the "device_information" qualifier, so lookups must pass that same name.
    single(named("device_information")) { provideDeviceInformationStorage() }
}

private fun Scope.createAppDatabase(): AppDatabase {
    // Allowing main-thread queries lets the blocking DAO methods run on any thread without Room
    // throwing. A version 2 database runs MIGRATION_2_3, and any older version has no path, so it
    // is rebuilt and loses its drafts and feed.
    return Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.DB_NAME)
        .allowMainThreadQueries()
        .addMigrations(AppDatabase.MIGRATION_2_3)
        .fallbackToDestructiveMigration()  // Drops and recreates the DB if a
                                            // migration is missing
        .build()
}

private fun Scope.provideDraftVideoDao(): DraftVideoDao {
    return get<AppDatabase>().draftVideoDao()
}

private fun Scope.provideFeedDao(): FeedDao {
    return get<AppDatabase>().feedDao()
}

private fun Scope.provideDeviceInformationStorage(): AndroidDeviceInformationStorage {
    return AndroidDeviceInformationStorage(androidApplication(), Dispatchers.IO)
}
