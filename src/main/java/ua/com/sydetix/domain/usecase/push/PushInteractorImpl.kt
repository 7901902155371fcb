/*
 * Bundles the get, allow and disallow push use cases so callers hold a single object; each method
 * invokes its matching use case, and the class keeps no state of its own.
 */
package ua.com.sydetix.domain.usecase.push

class PushInteractorImpl(
    private val getPushUseCase: GetPushUseCase,
    private val allowPushUseCase: AllowPushUseCase,
    private val disallowPushUseCase: DisallowPushUseCase
) : PushInteractor {
    override fun allow() {
        allowPushUseCase.invoke()
    }

    override fun disallow() {
        disallowPushUseCase.invoke()
    }

    override fun get(): Boolean {
        return getPushUseCase.invoke()
    }
}
