/*
 * A click action that writes its fixed index into the shared topic index state each time it runs.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.runtime.MutableIntState

internal class SelectTopic(
    private val index: Int,
    private val topicIndexState: MutableIntState
) : () -> Unit {

    override fun invoke() {
        topicIndexState.intValue = index
    }
}
