/*
 * Shares one publish subject across the app; subscribers receive only the events emitted after
 * they subscribe.
 */
package com.main.coreai.observers

import io.reactivex.subjects.PublishSubject

class AIObserver {
    companion object {
        val shared = AIObserver()
    }

    private val createMore = PublishSubject.create<Unit>()

    fun createMoreSubject(): PublishSubject<Unit> = createMore
}
