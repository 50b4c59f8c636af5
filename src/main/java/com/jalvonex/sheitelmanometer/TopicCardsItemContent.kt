/*
 * Draws the topic card at a list index inside a white, rounded, clickable Surface. The item at
 * that index must be an Int topic number. It picks the topic from AnimalContent.topics, and a tap
 * writes it into the shared topicIndex state through SelectTopic.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class TopicCardsItemContent(
    private val items: List<Any?>,
    private val topicIndex: MutableIntState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The cast throws unless the item is an Int, and the lookup below throws if that number
        // lies outside the topics list.
        val topicNum = items[index] as Int
        val topic = AnimalContent.topics[topicNum]
        // Selects this topic when the card is tapped
        val onClick = remember(topicIndex, topicNum) {
            SelectTopic(topicNum, topicIndex)
        }
        // TopicCardContent gets topicNum itself, so topic 0's card is labelled 01.
        Surface(
            onClick = onClick,
            shape = RoundedCornerShape(24.dp),
            color = Color.White,
            content = { TopicCardContent(topicNum, topic).invoke() }
        )
    }
}
