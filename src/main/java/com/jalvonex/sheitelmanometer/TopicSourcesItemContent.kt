/*
 * Draws the PublicLink at a list index as a SourceLink, one per lazy row; an index outside items
 * throws.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TopicSourcesItemContent(
    private val items: List<PublicLink>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        @Suppress("UnusedReceiverParameter")
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        SourceLink(items[index])
    }
}
