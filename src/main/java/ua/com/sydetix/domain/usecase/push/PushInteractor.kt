/*
 * Groups reading, enabling and disabling push behind one three-method interface.
 */
package ua.com.sydetix.domain.usecase.push

interface PushInteractor {
    fun allow()
    fun disallow()
    fun get(): Boolean
}
