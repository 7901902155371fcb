/*
 * Forwards allowNotification to the injected AllowNotificationUseCase and keeps no state of its
 * own.
 */
package ua.com.sydetix.airalarm.ui.alert

import androidx.lifecycle.ViewModel

import ua.com.sydetix.domain.usecase.notification.AllowNotificationUseCase

class AlertViewModel(
    private val allowNotificationUseCase: AllowNotificationUseCase,
) : ViewModel() {

    fun allowNotification() {
        allowNotificationUseCase.invoke()
    }
}
