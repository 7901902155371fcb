/*
 * Registers a Koin module that lazily creates one shared SharedPreferences store, named after the
 * package, and the FirebaseMessaging instance; the Context must already be available in Koin.
 */
package ua.com.sydetix.airalarm.di

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import org.koin.dsl.module

val serviceDi = module(createdAtStart = false) {
  single { provideSharedPreferences(get()) }
  single { provideFirebaseMessaging() }
}

fun provideFirebaseMessaging(): FirebaseMessaging = Firebase.messaging

fun provideSharedPreferences(context: Context): SharedPreferences {
  // MODE_PRIVATE limits access to this file to the calling app.
  return context.getSharedPreferences(
    context.packageName,
    Context.MODE_PRIVATE
  )
}
