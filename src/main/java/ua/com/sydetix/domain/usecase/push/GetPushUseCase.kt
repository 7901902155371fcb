/*
 * Non-suspending contract that reports, as a Boolean, whether push is allowed.
 */
package ua.com.sydetix.domain.usecase.push

interface GetPushUseCase {
    operator fun invoke(): Boolean
}
