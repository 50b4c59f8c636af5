/*
 * Shows a YouTube video inside a WebView. AutoPlayYouTubePlayer builds the WebView once, registers
 * a bridge under the name AnimalPlayer, and loads the page from youtubeHtml each time the video id
 * changes. The page's script calls the bridge's two methods, which post to the main thread and
 * forward to the latest callbacks the composable received. The WebView is handed out through
 * onWebViewReady as soon as it is built, before any page has loaded.
 */
package com.jalvonex.sheitelmanometer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The page's player reports to the app through this object; the WebView calls it on a background
 * thread, so each report is handed on to the main thread.
 */
internal class YouTubePlayerBridge(
    private val onPlaybackChanged: (Boolean) -> Unit,
    private val onError: () -> Unit,
) {
    /**
     * Every report posts through this one main-looper handler, so the callbacks run on the main
     * thread in the order the page sent them.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Only methods marked with this annotation can be called from the page's script under the
     * interface name.
     */
    @JavascriptInterface
    fun onPlaybackChanged(playing: Boolean) {
        main.post { onPlaybackChanged.invoke(playing) }
    }

    /**
     * The page sends either YouTube's error value as a string or 'api' when the IFrame API script
     * fails to load.
     */
    @JavascriptInterface
    fun onError(reason: String) {
        main.post { onError.invoke() }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AutoPlayYouTubePlayer(
    videoId: String,
    modifier: Modifier,
    onWebViewReady: (WebView) -> Unit,
    onPlaybackChanged: (Boolean) -> Unit,
    onError: () -> Unit,
) {
    // The bridge is made once in factory and reads the callbacks through these delegates. A
    // recomposition with new lambdas therefore reaches the page's reports without rebuilding the
    // WebView.
    val playbackChanged by rememberUpdatedState(onPlaybackChanged)
    val failed by rememberUpdatedState(onError)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The page is script-driven: without JavaScript neither the IFrame API nor the
                // bridge calls would run.
                settings.javaScriptEnabled = true
                // Lets the page's onReady handler call playVideo without a tap from the user.
                settings.mediaPlaybackRequiresUserGesture = false
                // The name AnimalPlayer must match the object that the script in youtubeHtml
                // calls.
                addJavascriptInterface(YouTubePlayerBridge({ playbackChanged(it) }, { failed() }), "AnimalPlayer")
                onWebViewReady(this)
            }
        },
        modifier = modifier,
        update = { webView ->
            // The tag holds the id of the page loaded last, so a new id (onNewIntent) loads again.
            if (videoId.isNotEmpty() && webView.tag != videoId) {
                // The tag is set before loading, so a later update with the same id skips the
                // reload. An empty id loads nothing and leaves the tag as it was.
                webView.tag = videoId
                val origin = "https://${webView.context.packageName}"
                // The base URL gives the inline page that origin as its own; no history URL is
                // kept.
                webView.loadDataWithBaseURL(origin, youtubeHtml(videoId, origin), "text/html", "utf-8", null)
            }
        },
    )
}

/** The player page: YouTube's IFrame Player API in a global `player`, reporting to AnimalPlayer. */
fun youtubeHtml(videoId: String, origin: String): String = """
    <!DOCTYPE html>
    <html><head>
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <style>html, body, #player { margin: 0; width: 100%; height: 100%; background: #000; }</style>
    </head><body>
    <div id="player"></div>
    <script>
    var player;
    function onYouTubeIframeAPIReady() {
        player = new YT.Player('player', {
            width: '100%',
            height: '100%',
            videoId: '$videoId',
            playerVars: { autoplay: 1, playsinline: 1, origin: '$origin' },
            events: {
                onReady: function (event) { event.target.playVideo(); },
                onStateChange: function (event) {
                    AnimalPlayer.onPlaybackChanged(event.data === YT.PlayerState.PLAYING);
                },
                onError: function (event) { AnimalPlayer.onError(String(event.data)); }
            }
        });
    }
    </script>
    <script src="https://www.youtube.com/iframe_api" onerror="AnimalPlayer.onError('api')"></script>
    </body></html>
""".trimIndent()
