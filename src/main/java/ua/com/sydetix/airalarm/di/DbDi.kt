/*
 * Builds one Room database named commend.db and exposes its DAO as its own single for dataDi to
 * inject.
 */
package ua.com.sydetix.airalarm.di

import android.content.Context
import androidx.room.Room
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.com.sydetix.data.db.commend.CommendDao
import ua.com.sydetix.data.db.commend.CommendDataBase

val dbDi: Module = module {
    single { provideCommendDatabase(get()) }
    single { provideCommendDao(get()) }
}

/**
 * On a schema version change with no migration, Room drops and recreates the tables, discarding
 * stored rows.
 */
fun provideCommendDatabase(context: Context): CommendDataBase =
    Room.databaseBuilder(
        context,
        CommendDataBase::class.java, "commend.db"
    ).fallbackToDestructiveMigration().build()

fun provideCommendDao(database: CommendDataBase): CommendDao = database.getDataDao()
