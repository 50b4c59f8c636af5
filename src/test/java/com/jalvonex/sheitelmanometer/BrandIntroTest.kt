/*
 * Checks the intro clip on first launch. It plays in landscape with the screen kept on, and its
 * end stores intro_complete and turns the app to portrait. A relaunch with the flag set skips it,
 * and a playback error offers a retry or the way home. The tests act for the media player by
 * calling the listeners that the VideoView's Robolectric shadow holds.
 */
package com.jalvonex.sheitelmanometer

import android.content.Context
import android.content.pm.ActivityInfo
import android.widget.VideoView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(AndroidJUnit4::class)
class BrandIntroTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The same preferences file and key that launchPastTheIntro in AnimalAppTest writes; only
     * aRelaunchGoesStraightToTheApp sets the flag before launching.
     */
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("animal_preferences", Context.MODE_PRIVATE)

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Fails the test with an AssertionError if the window holds no VideoView.
     */
    private fun MainActivity.video() = window.decorView.find(VideoView::class.java)

    @Test
    fun firstLaunchPlaysTheIntroInLandscape() {
        val activity = launch()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        val video = shadowOf(activity.video())
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        // The URI must end in the raw resource id of animal_intro, so the clip comes from the
        // app's own raw resources.
        assertTrue(video.videoURIString.endsWith("/${R.raw.animal_intro}"))
        assertTrue(activity.video().keepScreenOn)
    }

    @Test
    fun theClipsEndStoresTheFlagAndShowsTheAppInPortrait() {
        val activity = launch()
        val video = activity.video()
        // A null player is enough for the app's completion listener, which stands for the clip
        // reaching its end.
        shadowOf(video).onCompletionListener.onCompletion(null)
        compose.onNodeWithText("ПЁТР И ОЛЕГ ЛЕВЧЕНКО").assertIsDisplayed()
        assertTrue(preferences.getBoolean("intro_complete", false))
        // The clip's end also releases the screen, so keepScreenOn goes back to false.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(video.keepScreenOn)
    }

    @Test
    fun aRelaunchGoesStraightToTheApp() {
        preferences.edit().putBoolean("intro_complete", true).commit()
        val activity = launch()
        compose.onNodeWithText("ПЁТР И ОЛЕГ ЛЕВЧЕНКО").assertIsDisplayed()
        // findOrNull, not find, because this launch must have no VideoView at all.
        assertNull(activity.window.decorView.findOrNull(VideoView::class.java))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun aClipThatCannotPlayOffersRetryAndTheWayHome() {
        val video = launch().video()
        // The media player's part: it stops and reports the failure.
        video.stopPlayback()
        shadowOf(video).onErrorListener.onError(null, 1, 0)
        compose.onNodeWithText("Повторить").performClick()
        // Retry must put the view back in START, since stopPlayback had stopped it, and the retry
        // button must go away.
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        compose.onNodeWithText("Повторить").assertDoesNotExist()

        // A second failure brings the choice back; taking the way home also stores the flag, so
        // the intro will not play again.
        shadowOf(video).onErrorListener.onError(null, 1, 0)
        compose.onNodeWithText("Перейти на главную").performClick()
        compose.onNodeWithText("ПЁТР И ОЛЕГ ЛЕВЧЕНКО").assertIsDisplayed()
        assertTrue(preferences.getBoolean("intro_complete", false))
    }
}
