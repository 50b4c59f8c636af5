package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NearMe
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class HelpIdeasItemContent<T>(val items: List<T>, val future: MutableState<String?>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Every element must be a String; it serves both as the tile title and as the value tested
        // for the icon.
        val item = items[index] as String
        // Only the title equal to the literal below gets the NearMe icon, and every other title
        // gets Pets. The handler is rebuilt only when future or item changes.
        FutureTile(
            item,
            "\u0412\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u044c \u0431\u0443\u0434\u0443\u0449\u0435\u0439 \u0432\u0435\u0440\u0441\u0438\u0438",
            if (item == "\u041d\u0430\u0439\u0442\u0438 \u043f\u0440\u0438\u044e\u0442 \u0440\u044f\u0434\u043e\u043c") Icons.Outlined.NearMe else Icons.Outlined.Pets,
            remember(future, item) { ShowHelpIdea(item, future) }
        )
    }
}
