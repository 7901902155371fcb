/*
 * The three states of a request: loading, succeeded or failed.
 */
package ua.com.sydetix.airalarm.utils

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
