/*
 * Draws the episode whose id equals the String item at a list index. The first call throws if no
 * episode in AnimalContent.episodes has that id.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TopicEpisodesItemContent<T>(val items: List<T>, val watch: (Episode) -> Unit) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index] as String
        CompactEpisode(AnimalContent.episodes.first { it.id == item }, watch)
    }
}
