package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.material.icons.outlined.PictureInPictureAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas built once, so callers pass the same instance on every recomposition
 * instead of allocating a new lambda each time.
 */
internal object ComposableSingletons {
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = "Назад к выпускам",
        )
    }
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Повторить загрузку",
        )
    }
    /**
     * Icon has a null content description because the text beside it already names the action; a
     * label on both would be read twice by screen readers.
     */
    val pictureInPictureButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Outlined.PictureInPictureAlt, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Картинка в картинке",
        )
    }
    /**
     * The trailing open-in-new icon is decorative and marks that the action leaves the app, so it
     * stays unlabeled and smaller than the text.
     */
    val openOnYouTubeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Открыть на YouTube",
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            imageVector = Icons.Outlined.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}
