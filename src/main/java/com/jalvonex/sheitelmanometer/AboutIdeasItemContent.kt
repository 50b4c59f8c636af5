package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class AboutIdeasItemContent<T>(val items: List<T>, val future: MutableState<String?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Each element must be a Pair of two Strings, title first and description second. Any
        // other shape throws on these casts.
        val pair = items[index] as Pair<*, *>
        val title = pair.first as String
        val description = pair.second as String
        // The handler is rebuilt only when future or title changes.
        FutureTile(title, description, Icons.Outlined.AutoAwesome, remember(future, title) { ShowAboutIdea(title, future) })
    }
}
