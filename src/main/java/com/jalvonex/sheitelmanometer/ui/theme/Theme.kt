package com.jalvonex.sheitelmanometer.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Dark green: fills that carry white text, and labels. */
val forest = Color(0xFF2F5D3A)

/** Icons, on light surfaces and on forest. */
val gold = Color(0xFFC9962B)

/**
 * Only these roles are set; every other role keeps the lightColorScheme default. background and
 * surface share one color.
 */
private val animalColors = lightColorScheme(
    primary = forest,
    onPrimary = Color.White,
    secondary = gold,
    background = Color(0xFFF5F2EA),
    surface = Color(0xFFF5F2EA),
    surfaceVariant = Color(0xFFE6E9DF),
    secondaryContainer = Color(0xFFDCE8D8),
)

@Composable
fun AnimalTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = animalColors, content = content)
}
