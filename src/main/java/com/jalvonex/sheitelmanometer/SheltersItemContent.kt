/*
 * Draws the item at a list index as a ShelterCard; each item must be a Shelter, or the cast
 * throws.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SheltersItemContent<T>(val items: List<T>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        ShelterCard(items[index] as Shelter)
    }
}
