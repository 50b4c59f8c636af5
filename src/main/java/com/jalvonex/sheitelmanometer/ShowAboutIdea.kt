/*
 * A click action that stores its fixed title in the shared nullable title state each time it runs.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.runtime.MutableState

internal class ShowAboutIdea(
    private val title: String,
    private val futureState: MutableState<String?>
) : () -> Unit {

    override fun invoke() {
        futureState.value = title
    }
}
