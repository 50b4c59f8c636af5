/*
 * Tests the episode player activity in Robolectric. launch builds it with createIntent for an
 * episode id and sets whether the device reports picture-in-picture. Helpers find its WebView, the
 * last page loaded into it, and the YouTubePlayerBridge registered as AnimalPlayer, through which
 * the tests send the page's reports. The cases are the loaded page, an unknown id, enabling
 * picture-in-picture on playback, the note shown without it, an error and its retry, opening on
 * YouTube, and new intents with the same or another id.
 */
package com.jalvonex.sheitelmanometer

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoPlayerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Uses episodes[1]; aNewIntentKeepsTheSameEpisodeAndLoadsAnother also uses episodes[2], so the
     * list needs at least three entries.
     */
    private val episode = AnimalContent.episodes[1]
    private val origin = "https://com.jalvonex.sheitelmanometer"

    private fun launch(id: String = episode.id, pictureInPicture: Boolean = true): ActivityController<VideoPlayerActivity> {
        // The feature is set before the activity is built, so the activity sees it from its first
        // screen.
        shadowOf(application.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, pictureInPicture)
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, VideoPlayerActivity.createIntent(application, id)).setup()
    }

    private fun ActivityController<VideoPlayerActivity>.webView() = get().window.decorView.find(WebView::class.java)

    /**
     * The shadow keeps only the latest loadDataWithBaseURL call, with its base URL and data.
     */
    private fun ActivityController<VideoPlayerActivity>.loaded() = shadowOf(webView()).lastLoadDataWithBaseURL

    /** Plays the page's part: the player reports through the app's JavaScript interface. */
    private fun ActivityController<VideoPlayerActivity>.page(): YouTubePlayerBridge =
        shadowOf(webView()).getJavascriptInterface("AnimalPlayer") as YouTubePlayerBridge

    @Test
    fun aKnownIdLoadsItsPlayerPage() {
        val page = launch().loaded()
        assertEquals(origin, page.baseUrl)
        // The page text must carry the episode id and the origin as youtubeHtml writes them,
        // quotes included.
        assertTrue(page.data.contains("videoId: '${episode.id}'"))
        assertTrue(page.data.contains("origin: '$origin'"))
        compose.onNodeWithText(episode.title).assertIsDisplayed()
    }

    @Test
    fun anUnknownIdFinishes() {
        // An id with no matching episode makes the activity finish during setup.
        assertTrue(launch("notAnEpisode").get().isFinishing)
    }

    @Test
    fun playbackEnablesPictureInPicture() {
        val player = launch()
        // The button starts disabled and turns on only after the page reports that it is playing.
        compose.onNodeWithText("Картинка в картинке").assertIsNotEnabled()
        player.page().onPlaybackChanged(true)
        // The bridge posts to the main looper; waitForIdle lets the posted call run before the
        // check.
        compose.waitForIdle()
        compose.onNodeWithText("Картинка в картинке").assertIsEnabled()
    }

    @Test
    fun withoutPictureInPictureTheAndroid8NoteShows() {
        launch(pictureInPicture = false)
        // Without the feature the note replaces the button entirely.
        compose.onNodeWithText("Картинка в картинке доступна на Android 8 и новее.").assertIsDisplayed()
        compose.onNodeWithText("Картинка в картинке").assertDoesNotExist()
    }

    @Test
    fun aReportedFailureShowsTheErrorAndRetryLoadsAgain() {
        val player = launch()
        // The reason string is arbitrary here; any reported failure shows the error.
        player.page().onError("150")
        compose.waitForIdle()
        compose.onNodeWithText("YouTube не смог", substring = true).assertIsDisplayed()
        // An empty page is loaded first so that the check below sees the retry's reload and not
        // the first load's data.
        player.webView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        compose.onNodeWithText("Повторить загрузку").performClick()
        compose.onNodeWithText("YouTube не смог", substring = true).assertDoesNotExist()
        assertTrue(player.loaded().data.contains(episode.id))
    }

    @Test
    fun openOnYouTubeOpensTheEpisodesAddress() {
        launch()
        compose.onNodeWithText("Открыть на YouTube").performClick()
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(episode.url, intent.dataString)
    }

    @Test
    fun aNewIntentKeepsTheSameEpisodeAndLoadsAnother() {
        val other = AnimalContent.episodes[2]
        val player = launch()
        player.page().onError("150")
        compose.waitForIdle()
        // The same id keeps the current page, matching the tag check in AutoPlayYouTubePlayer, so
        // the earlier error stays on screen.
        player.newIntent(VideoPlayerActivity.createIntent(application, episode.id))
        compose.onNodeWithText("YouTube не смог", substring = true).assertIsDisplayed()
        // A different id changes the title, clears the error and loads a page for the new episode.
        player.newIntent(VideoPlayerActivity.createIntent(application, other.id))
        compose.onNodeWithText(other.title).assertIsDisplayed()
        compose.onNodeWithText("YouTube не смог", substring = true).assertDoesNotExist()
        assertTrue(player.loaded().data.contains("videoId: '${other.id}'"))
    }
}
