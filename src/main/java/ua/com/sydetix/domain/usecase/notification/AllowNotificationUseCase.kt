/*
 * Non-suspending contract for granting notifications; the call returns nothing.
 */
package ua.com.sydetix.domain.usecase.notification

interface AllowNotificationUseCase {
    operator fun invoke()
}
