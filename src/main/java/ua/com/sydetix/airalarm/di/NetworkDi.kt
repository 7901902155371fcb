package ua.com.sydetix.airalarm.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ua.com.sydetix.data.service.NetworkService

/**
 * Retrofit rejects a base URL that does not end in "/". The system property "airalarm.base_url"
 * points the app at another backend, such as the replacement in stubs/.
 */
const val BASE_URL = "https://backend.example/api/"

val networkDi = module(createdAtStart = false) {
  factory { provideConverter() }
  // Each injection gets a new service proxy, all built from the single Retrofit.
  factory { provideNetworkService(get()) }
  single { provideRetrofit(get()) }
}

/**
 * Built once and shared by every Retrofit; BODY level logs whole request and response bodies.
 */
private val okHttpClient = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
  .let { interceptor -> OkHttpClient.Builder().addInterceptor(interceptor).build() }

fun provideConverter(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

fun provideRetrofit(moshi: Moshi): Retrofit {
  return Retrofit.Builder()
    .baseUrl(System.getProperty("airalarm.base_url") ?: BASE_URL)
    .client(okHttpClient)
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .build()
}

fun provideNetworkService(retrofit: Retrofit): NetworkService =
  retrofit.create(NetworkService::class.java)
