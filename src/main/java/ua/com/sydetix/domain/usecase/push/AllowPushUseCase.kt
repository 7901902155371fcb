/*
 * Non-suspending contract for turning push on; the call returns nothing.
 */
package ua.com.sydetix.domain.usecase.push

interface AllowPushUseCase {
    operator fun invoke()
}
