/*
 * Pairs a Status with optional data or an exception. Each factory fills only the field its state
 * uses: data for SUCCESS, the exception for ERROR, and neither for LOADING.
 */
package ua.com.sydetix.airalarm.utils

data class Resource<out T> constructor(val status: Status, val data: T?, val exception: Throwable?) {
    companion object {
        fun <T> SUCCESS(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> ERROR(exception: Throwable): Resource<T> {
            return Resource(Status.ERROR, null, exception)
        }

        fun <T> LOADING(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }
    }
}
