package com.jalvonex.sheitelmanometer

import androidx.compose.runtime.MutableIntState

/**
 * Stores the captured index into the int state; no bounds check is made here.
 */
internal class MainActivityAnimalAppClosure4x1x1x1x13x1x1(
    private val index: Int,
    private val topicIndexState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        topicIndexState.intValue = index
    }
}
