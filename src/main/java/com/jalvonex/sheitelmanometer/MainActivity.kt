/*
 * Shows a one-time brand intro, full-screen in landscape, then the main app in portrait. Whether
 * the intro shows depends on a flag in private shared preferences. A side effect keyed on the
 * intro state sets orientation and system bars each time that state changes. A crossfade swaps
 * between the two screens, and finishing the intro saves the flag before flipping the state.
 */
package com.jalvonex.sheitelmanometer

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jalvonex.sheitelmanometer.ui.theme.AnimalTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AnimalTheme {
                val preferences = remember { getSharedPreferences("animal_preferences", MODE_PRIVATE) }
                // rememberSaveable keeps this choice across activity recreation, such as an
                // orientation change. On a fresh install the missing key reads as false, so the
                // intro shows.
                var showIntro by rememberSaveable {
                    mutableStateOf(!preferences.getBoolean("intro_complete", false))
                }
                // The intro runs full-screen in landscape; the app itself is portrait with visible bars.
                DisposableEffect(showIntro) {
                    val windowInsetsController =
                        WindowCompat.getInsetsController(window, window.decorView)
                    if (showIntro) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        windowInsetsController.systemBarsBehavior =
                            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                    } else {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
                        // Light appearance means dark bar icons, which suit light backgrounds.
                        windowInsetsController.isAppearanceLightStatusBars = true
                        windowInsetsController.isAppearanceLightNavigationBars = true
                    }
                    // There is nothing to undo here, because the next run of the effect overwrites
                    // the orientation and bar settings itself.
                    onDispose { }
                }
                // Fades between intro and app over 450 ms whenever showIntro flips.
                Crossfade(
                    targetState = showIntro,
                    animationSpec = tween(450),
                    label = "intro transition",
                ) { isIntroVisible ->
                    if (isIntroVisible) {
                        // The flag is written with apply(), which saves asynchronously, so later
                        // launches go straight to the app.
                        BrandIntro(onFinish = {
                            preferences.edit().putBoolean("intro_complete", true).apply()
                            showIntro = false
                        })
                    } else {
                        AnimalApp()
                    }
                }
            }
        }
    }
}
