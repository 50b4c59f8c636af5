package com.jalvonex.sheitelmanometer

import androidx.compose.runtime.MutableState

/**
 * Assigns the captured title to the state; the title is fixed when the closure is built.
 */
internal class MainActivityAnimalAppClosure4x1x1x1x16x1x1(
    private val title: String,
    private val futureState: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        futureState.value = title
    }
}
