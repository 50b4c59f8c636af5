/*
 * Draws the episode at a list index as a CompactEpisode and passes on the watch callback for it to
 * call.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MoreEpisodesItemContent(
    private val items: List<Episode>,
    private val watch: (Episode) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        CompactEpisode(items[index], watch)
    }
}
