package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.material.icons.outlined.Water
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Item content for a list of future section titles; each item must be a String.
 */
class LearnIdeasItemContent(
    private val items: List<Any?>,
    private val future: MutableState<String?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val title = items[index] as String
        // Only this exact title gets the water icon; every other title gets the pets icon.
        val icon = if (title == "Аквариумистика") Icons.Outlined.Water else Icons.Outlined.Pets
        // Keyed on both values so the handler changes only when the title or the future state
        // changes.
        val onClick = remember(future, title) {
            ShowLearnIdea(title, future)
        }
        FutureTile(
            title,
            "В будущем раздел может наполняться редакцией и участниками сообщества.",
            icon,
            onClick
        )
    }
}
