/*
 * Non-suspending contract for turning push off; the call returns nothing.
 */
package ua.com.sydetix.domain.usecase.push

interface DisallowPushUseCase {
    operator fun invoke()
}
