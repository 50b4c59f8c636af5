package com.jalvonex.sheitelmanometer

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvonex.sheitelmanometer.ui.theme.forest

/** Opens the address outside the app, in the browser. */
fun openPublicUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

@Composable
fun PageHeading(eyebrow: String, title: String, lead: String) {
    Column(Modifier.padding(top = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(eyebrow, color = forest, letterSpacing = 1.sp, style = MaterialTheme.typography.labelMedium)
        Text(title, fontFamily = FontFamily.Serif, style = MaterialTheme.typography.headlineMedium)
        Text(lead, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
fun SectionHeading(text: String) {
    Text(text, Modifier.padding(top = 12.dp), fontFamily = FontFamily.Serif, style = MaterialTheme.typography.titleLarge)
}

@Composable
fun Notice(title: String, body: String) {
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, color = forest, style = MaterialTheme.typography.titleSmall)
            Text(body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun SocialLinks() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AnimalContent.socialLinks.forEach { SourceLink(it) }
    }
}

@Composable
fun SourceLink(link: PublicLink) {
    val context = LocalContext.current
    Surface(onClick = { openPublicUrl(context, link.url) }, shape = RoundedCornerShape(16.dp), color = Color.White) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(link.title, Modifier.weight(1f), color = forest, style = MaterialTheme.typography.titleSmall)
            Icon(Icons.AutoMirrored.Outlined.OpenInNew, contentDescription = null, tint = forest)
        }
    }
}

@Composable
fun EpisodeCard(episode: Episode, watch: (Episode) -> Unit) {
    Surface(shape = RoundedCornerShape(24.dp), color = Color.White) {
        Column {
            Image(
                painterResource(episode.image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9),
                contentScale = ContentScale.Crop,
            )
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(episode.tag, color = forest, letterSpacing = 1.sp, style = MaterialTheme.typography.labelSmall)
                Text(episode.title, fontFamily = FontFamily.Serif, style = MaterialTheme.typography.titleLarge)
                Text(episode.description, style = MaterialTheme.typography.bodyMedium)
                Text(
                    "${episode.date} · ${episode.duration}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Button(onClick = { watch(episode) }, content = MainActivityComposables.watchEpisodeButtonContent)
            }
        }
    }
}

@Composable
fun CompactEpisode(episode: Episode, watch: (Episode) -> Unit) {
    Surface(onClick = { watch(episode) }, shape = RoundedCornerShape(16.dp), color = Color.White) {
        Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painterResource(episode.image),
                contentDescription = null,
                modifier = Modifier.width(112.dp).aspectRatio(16f / 9).clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop,
            )
            Column(Modifier.padding(start = 14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(episode.title, style = MaterialTheme.typography.titleSmall)
                Text(
                    "${episode.date} · ${episode.duration}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
fun FutureTile(title: String, description: String, icon: ImageVector, onClick: () -> Unit) {
    Surface(onClick = onClick, shape = RoundedCornerShape(16.dp), color = Color.White) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = forest)
            Column(Modifier.padding(start = 14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(description, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun ShelterCard(shelter: Shelter) {
    val context = LocalContext.current
    Surface(shape = RoundedCornerShape(16.dp), color = Color.White) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(shelter.name, style = MaterialTheme.typography.titleMedium)
            Text(shelter.city, color = forest, style = MaterialTheme.typography.labelMedium)
            Text(shelter.description, style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = { openPublicUrl(context, shelter.url) }) { Text("Сайт приюта") }
        }
    }
}
