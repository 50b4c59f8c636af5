/*
 * Plays one known episode in an embedded YouTube player, switching between a portrait layout with
 * episode details and a compact black layout for landscape or picture-in-picture. An incoming
 * intent's video id is checked against AnimalContent.episodes and stored in Compose state, and
 * that state drives what the content shows. AutoPlayYouTubePlayer hands back its WebView and
 * reports playback changes and errors, and those values decide whether picture-in-picture can
 * start and whether retry is offered. Lifecycle callbacks pause the page's player, and a flag set
 * before opening YouTube externally keeps the leave hint from shrinking the video into a window.
 */
package com.jalvonex.sheitelmanometer

import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.jalvonex.sheitelmanometer.ui.theme.AnimalTheme

class VideoPlayerActivity : ComponentActivity() {
    /**
     * These four fields are Compose state, so assigning any of them recomposes the content in
     * setContent.
     */
    private var videoId by mutableStateOf("")
    private var inPip by mutableStateOf(false)
    private var playing by mutableStateOf(false)
    private var error by mutableStateOf(false)
    /**
     * Only set by onWebViewReady, so it stays null until the player composes, and every use goes
     * through a null-safe call.
     */
    private var webView: WebView? = null
    /**
     * Set just before handing the episode to an outside app and cleared in onResume, so
     * onUserLeaveHint skips picture-in-picture during that hand-off.
     */
    private var openingExternal = false

    /**
     * Needs both API 26 or newer and the device feature, and is re-checked on every read.
     */
    private val supportsPip: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        applyVideoIntent(intent)
        setContent {
            AnimalTheme {
                // Null hides the details column; unknown ids never get this far because
                // applyVideoIntent finishes the activity.
                val episode = AnimalContent.episodes.firstOrNull { it.id == videoId }
                val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                // In compact mode the header and details are dropped and the video fills the
                // remaining height.
                val compactVideo = inPip || landscape
                Surface(Modifier.fillMaxSize(), color = if (compactVideo) Color.Black else MaterialTheme.colorScheme.background) {
                    // System bar padding is skipped in picture-in-picture so the small window is
                    // filled by video only.
                    Column(Modifier.fillMaxSize().then(if (inPip) Modifier else Modifier.systemBarsPadding())) {
                        if (!inPip && !landscape) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(8.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                IconButton(onClick = { finish() }, content = ComposableSingletons.backIcon)
                                Text("Смотреть", Modifier.padding(top = 12.dp), style = MaterialTheme.typography.titleLarge)
                            }
                        }

                        // weight(1f) gives the player all leftover column height when compact;
                        // otherwise its height follows its width at 16:9.
                        AutoPlayYouTubePlayer(
                            videoId = videoId,
                            modifier = if (compactVideo) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                            onWebViewReady = { webView = it },
                            onPlaybackChanged = { playing = it },
                            onError = { error = true },
                        )

                        if (!compactVideo && episode != null) {
                            Column(Modifier.padding(22.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                Text(episode.title, style = MaterialTheme.typography.titleLarge)
                                Text("${episode.date} · ${episode.duration}", style = MaterialTheme.typography.bodySmall)
                                if (error) {
                                    Text(
                                        "YouTube не смог запустить видео. Проверьте соединение или откройте выпуск на YouTube.",
                                        color = MaterialTheme.colorScheme.error,
                                    )
                                    // Retry clears the error flag and reloads the player page into
                                    // the same WebView, using an https base URL built from the
                                    // package name as the origin.
                                    TextButton(onClick = {
                                        error = false
                                        val origin = "https://${packageName}"
                                        webView?.loadDataWithBaseURL(origin, youtubeHtml(videoId, origin), "text/html", "utf-8", null)
                                    }, content = ComposableSingletons.retryButtonContent)
                                } else {
                                    Text("Поверните телефон для просмотра на весь экран. Во время воспроизведения можно свернуть видео в небольшое окно.", style = MaterialTheme.typography.bodyMedium)
                                }
                                if (supportsPip) {
                                    // Enabled only while playing, which matches the playing check
                                    // inside enterPip.
                                    OutlinedButton(
                                        onClick = { enterPip() },
                                        enabled = playing,
                                        content = ComposableSingletons.pictureInPictureButtonContent,
                                    )
                                } else {
                                    Text(
                                        "Картинка в картинке доступна на Android 8 и новее.",
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                                // The flag is set before the app is left, because onUserLeaveHint
                                // fires during that switch and would otherwise start
                                // picture-in-picture.
                                TextButton(onClick = {
                                    openingExternal = true
                                    pausePlayback()
                                    openPublicUrl(this@VideoPlayerActivity, episode.url)
                                }, content = ComposableSingletons.openOnYouTubeButtonContent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the newest request rather than
        // the launch one.
        setIntent(intent)
        applyVideoIntent(intent)
    }

    private fun applyVideoIntent(source: Intent?) {
        // A missing extra becomes an empty string, which matches no episode and closes the
        // activity.
        val requestedVideoId = source?.getStringExtra(EXTRA_VIDEO_ID).orEmpty()
        val isKnownVideo = AnimalContent.episodes.any { it.id == requestedVideoId }
        if (!isKnownVideo) {
            finish()
            return
        }
        // State is reset only for a different id; re-delivering the current id leaves playback and
        // error state untouched.
        if (videoId != requestedVideoId) {
            playing = false
            error = false
            videoId = requestedVideoId
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Pressing Home or switching apps while a video plays moves it into a floating window.
        if (!openingExternal) enterPip()
    }

    private fun enterPip() {
        // Returns early below API 26, when the feature is absent, or when nothing is playing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !supportsPip || !playing) return
        val sourceBounds = Rect()
        // Uses the player's on-screen bounds as the transition hint; with no WebView or nothing
        // visible the rect stays empty and no hint is set.
        webView?.getGlobalVisibleRect(sourceBounds)
        val params = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(16, 9))
            .apply { if (!sourceBounds.isEmpty) setSourceRectHint(sourceBounds) }
            .build()
        // If the system refuses to enter picture-in-picture, the exception is swallowed and the
        // activity stays full screen.
        try {
            enterPictureInPictureMode(params)
        } catch (e: IllegalStateException) {
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Feeds the layout switch in setContent between the full and compact views.
        inPip = isInPictureInPictureMode
    }

    private fun pausePlayback() {
        // The script checks that the page's player exists first, and playing is cleared right away
        // instead of waiting for a playback callback.
        webView?.evaluateJavascript("if(window.player && player.pauseVideo) player.pauseVideo();", null)
        playing = false
    }

    /**
     * Pausing here rather than in onPause keeps playback running in picture-in-picture, where the
     * activity is paused but not stopped.
     */
    override fun onStop() {
        super.onStop()
        pausePlayback()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        openingExternal = false
        webView?.onResume()
    }

    companion object {
        private const val EXTRA_VIDEO_ID = "video_id"

        /**
         * SINGLE_TOP with CLEAR_TOP reuses a running instance, which then gets the new id through
         * onNewIntent instead of a second player opening.
         */
        fun createIntent(context: Context, videoId: String): Intent =
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
