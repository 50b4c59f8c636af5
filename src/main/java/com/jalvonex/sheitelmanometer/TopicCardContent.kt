/*
 * Lays out the inside of one topic card as a column. The column holds a numbered route label, the
 * topic's title in a serif face, and its summary in a muted color. Below them is a row with a link
 * label and a forward arrow. Everything it shows comes from the index and topic it was built with.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvonex.sheitelmanometer.ui.theme.forest

internal class TopicCardContent(
    private val index: Int,
    private val topic: Topic
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // 22dp of padding on every side, 12dp between each child, and all children held to the
        // start edge.
        Column(
            modifier = Modifier.padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The number is a literal 0 placed before index + 1, so index 0 gives 01 and index 9
            // gives 010.
            Text(
                text = "0${index + 1}  /  МАРШРУТ ПО ТЕМЕ",
                color = forest,
                letterSpacing = 1.sp,
                style = MaterialTheme.typography.labelSmall
            )
            Text(
                text = topic.title,
                fontFamily = FontFamily.Serif,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = topic.summary,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives this text all the width the icon leaves, which pushes the arrow
                // to the row's end.
                Text(
                    text = "Выпуски и источники",
                    modifier = Modifier.weight(1F),
                    color = forest,
                    style = MaterialTheme.typography.labelLarge
                )
                // A null content description marks the arrow as decorative for accessibility
                // services; the text beside it carries the meaning.
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
                    contentDescription = null,
                    tint = forest
                )
            }
        }
    }
}
