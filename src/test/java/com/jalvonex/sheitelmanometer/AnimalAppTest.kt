/*
 * Drives the whole app in Robolectric on a 411 by 891 dp screen through the Compose test rule,
 * starting past the intro each time. Helpers switch sections by their selectable label, scroll the
 * scrollable list to a text and tap its first match, and check the last activity the app started.
 * The tests cover each section's heading, the about page, a topic page with its episodes and
 * sources, the idea dialog, starting the video player, and opening outside links.
 */
package com.jalvonex.sheitelmanometer

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AnimalAppTest {
    /**
     * An empty rule launches no activity of its own, so the tests find the activity started in
     * launchPastTheIntro.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun launchPastTheIntro() {
        // The flag must be stored before the activity starts, or the launch plays the intro
        // instead of the home screen. commit writes it at once.
        application.getSharedPreferences("animal_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("intro_complete", true).commit()
        // setup takes the activity through creation to resumed and visible, so each test begins on
        // a drawn screen.
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Matching on selectable as well as text picks the navigation item rather than some other text
     * with the same words.
     */
    private fun open(section: String) = compose.onNode(hasText(section) and isSelectable()).performClick()

    private fun tap(text: String) {
        // onNode expects exactly one scrollable node on screen and fails if there is none or
        // several.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        // Index 0 clicks the first match when the same text appears more than once.
        compose.onAllNodesWithText(text)[0].performClick()
    }

    private fun assertOpened(url: String) {
        // Each call takes the next intent the app started, so one assertOpened consumes one
        // started activity.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }

    @Test
    fun eachSectionShowsItsHeading() {
        // The home heading is checked first, and again after returning to Главная, to show that
        // the section switch goes both ways.
        compose.onNodeWithText("ПЁТР И ОЛЕГ ЛЕВЧЕНКО").assertIsDisplayed()
        open("Смотреть")
        compose.onNodeWithText("ВИДЕОАРХИВ").assertIsDisplayed()
        open("Узнавать")
        compose.onNodeWithText("БИБЛИОТЕКА ИДЕЙ").assertIsDisplayed()
        open("Помогать")
        compose.onNodeWithText("ОТ ИНТЕРЕСА К ДЕЙСТВИЮ").assertIsDisplayed()
        open("Главная")
        compose.onNodeWithText("ПЁТР И ОЛЕГ ЛЕВЧЕНКО").assertIsDisplayed()
    }

    @Test
    fun infoOpensAboutAndBackReturns() {
        open("Помогать")
        compose.onNodeWithContentDescription("О проекте").performClick()
        compose.onNodeWithText("О ПРОЕКТЕ").assertIsDisplayed()
        compose.onNodeWithContentDescription("Назад").performClick()
        compose.onNodeWithText("ОТ ИНТЕРЕСА К ДЕЙСТВИЮ").assertIsDisplayed()
    }

    @Test
    fun aTopicCardOpensItsPageAndBackReturns() {
        // The first topic is used, so AnimalContent.topics must not be empty and that topic needs
        // at least one source.
        val topic = AnimalContent.topics[0]
        open("Узнавать")
        tap(topic.title)
        compose.onNodeWithText("МАРШРУТ ПО ТЕМЕ").assertIsDisplayed()
        // The scroll fails if a title is not in the list, so every listed episode id must resolve
        // to an episode shown on the page.
        topic.episodeIds.forEach { id ->
            val title = AnimalContent.episodes.first { it.id == id }.title
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        }
        // Tapping the first source should start an ACTION_VIEW intent at that source's url.
        tap(topic.sources[0].title)
        assertOpened(topic.sources[0].url)
        // Back from the topic page lands on the library, not on home.
        compose.onNodeWithContentDescription("Назад").performClick()
        compose.onNodeWithText("БИБЛИОТЕКА ИДЕЙ").assertIsDisplayed()
    }

    @Test
    fun anIdeaTileOpensTheDialogUntilUnderstood() {
        open("Узнавать")
        tap("Аквариумистика")
        // The tile and the dialog's title.
        compose.onAllNodesWithText("Аквариумистика").assertCountEquals(2)
        // Dismissing must remove the dialog, leaving only the tile's own text.
        compose.onNodeWithText("Понятно").performClick()
        compose.onNodeWithText("Понятно").assertDoesNotExist()
        compose.onAllNodesWithText("Аквариумистика").assertCountEquals(1)
    }

    @Test
    fun watchingAnEpisodeStartsThePlayer() {
        tap("Смотреть выпуск")
        // Lets the button's press animation end here: one left running keeps later tests from idling.
        compose.waitForIdle()
        // The player is its own activity; the tapped button is the first match, which is expected
        // to belong to episodes[0] and to pass its id as the video_id extra.
        val intent = shadowOf(application).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        assertEquals(AnimalContent.episodes[0].id, intent.getStringExtra("video_id"))
    }

    @Test
    fun socialAndShelterLinksOpenTheirAddresses() {
        // Index 1 requires at least two social links; tapping it should open its url through
        // ACTION_VIEW.
        tap(AnimalContent.socialLinks[1].title)
        assertOpened(AnimalContent.socialLinks[1].url)
        open("Помогать")
        // The first Сайт приюта match is expected to be the first shelter's.
        tap("Сайт приюта")
        assertOpened(AnimalContent.shelters[0].url)
    }
}
