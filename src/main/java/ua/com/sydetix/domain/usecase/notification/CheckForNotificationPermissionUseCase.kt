/*
 * Non-suspending contract that answers, as a Boolean, whether notifications are granted.
 */
package ua.com.sydetix.domain.usecase.notification

interface CheckForNotificationPermissionUseCase {
    operator fun invoke(): Boolean
}
