package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material.icons.outlined.VolunteerActivism
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/**
 * The app: four sections under a bottom bar, the About screen and a topic's page over them, and
 * the dialog that a future idea's tile opens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnimalApp() {
    val context = LocalContext.current
    val pieces = MainActivityComposables
    var section by rememberSaveable { mutableIntStateOf(0) }
    var about by rememberSaveable { mutableStateOf(false) }
    val topicIndex = rememberSaveable { mutableIntStateOf(-1) }
    val future = rememberSaveable { mutableStateOf<String?>(null) }
    val watch: (Episode) -> Unit = { context.startActivity(VideoPlayerActivity.createIntent(context, it.id)) }
    val sections = listOf(
        "Главная" to Icons.Outlined.Home,
        "Смотреть" to Icons.Outlined.PlayCircle,
        "Узнавать" to Icons.AutoMirrored.Outlined.MenuBook,
        "Помогать" to Icons.Outlined.VolunteerActivism,
    )
    val topic = AnimalContent.topics.getOrNull(topicIndex.intValue)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name), fontFamily = FontFamily.Serif) },
                navigationIcon = {
                    if (about || topic != null) {
                        // About opens over a topic's page too, so back closes About first.
                        IconButton(onClick = {
                            if (about) about = false else topicIndex.intValue = -1
                        }, content = pieces.backIcon)
                    } else {
                        pieces.logo()
                    }
                },
                actions = { IconButton(onClick = { about = true }, content = pieces.aboutIcon) },
            )
        },
        bottomBar = {
            NavigationBar(containerColor = Color.White) {
                sections.forEachIndexed { index, (label, icon) ->
                    NavigationBarItem(
                        selected = section == index && !about && topic == null,
                        onClick = {
                            section = index
                            about = false
                            topicIndex.intValue = -1
                        },
                        icon = { Icon(icon, contentDescription = null) },
                        label = { Text(label) },
                    )
                }
            }
        },
    ) { padding ->
        // Each screen gets a list of its own, so it opens scrolled to the top.
        key(about, topicIndex.intValue, section) {
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                when {
                    about -> {
                        item(content = pieces.aboutHeading)
                        item(content = pieces.aboutImage)
                        item(content = pieces.aboutText)
                        item(content = pieces.aboutNotice)
                        item(content = pieces.aboutSocialLinks)
                        item(content = pieces.aboutIdeasHeading)
                        val ideas = AnimalContent.futureIdeas
                        items(
                            ideas.size,
                            AboutIdeasKey({ (it as Pair<*, *>).first!! }, ideas),
                            AboutIdeasContentType(AboutIdeasDefaultContentType, ideas),
                        ) { AboutIdeasItemContent(ideas, future).invoke(this, it) }
                        item(content = pieces.aboutVersion)
                    }
                    topic != null -> {
                        item { PageHeading("МАРШРУТ ПО ТЕМЕ", topic.title, topic.summary) }
                        item(content = pieces.topicEpisodesHeading)
                        val ids = topic.episodeIds
                        items(
                            ids.size,
                            TopicEpisodesKey({ it }, ids),
                            TopicEpisodesContentType(TopicEpisodesDefaultContentType, ids),
                        ) { TopicEpisodesItemContent(ids, watch).invoke(this, it) }
                        item(content = pieces.topicSourcesHeading)
                        item(content = pieces.topicSourcesNote)
                        val sources = topic.sources
                        items(
                            sources.size,
                            TopicSourcesKey({ it.url }, sources),
                            TopicSourcesContentType(TopicSourcesDefaultContentType, sources),
                        ) { TopicSourcesItemContent(sources).invoke(this, it) }
                    }
                    section == 0 -> {
                        item(content = pieces.homeHeading)
                        item { EpisodeCard(AnimalContent.episodes.first(), watch) }
                        item(content = pieces.moreEpisodesHeading)
                        val more = AnimalContent.episodes.drop(1)
                        items(
                            more.size,
                            MoreEpisodesKey({ it.id }, more),
                            MoreEpisodesContentType(MoreEpisodesDefaultContentType, more),
                        ) { MoreEpisodesItemContent(more, watch).invoke(this, it) }
                        item(content = pieces.sectionsHeading)
                        item {
                            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                                listOf("Все выпуски канала", "Темы, вопросы и источники", "Приюты и добрые дела")
                                    .forEachIndexed { index, text ->
                                        val (label, icon) = sections[index + 1]
                                        FutureTile(label, text, icon) { section = index + 1 }
                                    }
                            }
                        }
                        item(content = pieces.homeSocialLinks)
                        item(content = pieces.homeFooter)
                    }
                    section == 1 -> {
                        item(content = pieces.watchHeading)
                        val episodes = AnimalContent.episodes
                        items(
                            episodes.size,
                            AllEpisodesKey({ (it as Episode).id }, episodes),
                            AllEpisodesContentType(AllEpisodesDefaultContentType, episodes),
                        ) { AllEpisodesItemContent(episodes, watch).invoke(this, it) }
                        item(content = pieces.allEpisodesLink)
                        item(content = pieces.watchNote)
                    }
                    section == 2 -> {
                        item(content = pieces.learnHeading)
                        val topics = AnimalContent.topics.indices.toList()
                        items(
                            topics.size,
                            TopicCardsKey({ it as Int }, topics),
                            TopicCardsContentType(TopicCardsDefaultContentType, topics),
                        ) { TopicCardsItemContent(topics, topicIndex).invoke(this, it) }
                        item(content = pieces.learnIdeasHeading)
                        val ideas = AnimalContent.learnIdeas
                        items(
                            ideas.size,
                            LearnIdeasKey({ it as String }, ideas),
                            LearnIdeasContentType(LearnIdeasDefaultContentType, ideas),
                        ) { LearnIdeasItemContent(ideas, future).invoke(this, it) }
                    }
                    else -> {
                        item(content = pieces.helpHeading)
                        item(content = pieces.helpBanner)
                        val shelters = AnimalContent.shelters
                        items(
                            shelters.size,
                            SheltersKey({ it.name }, shelters),
                            SheltersContentType(SheltersDefaultContentType, shelters),
                        ) { SheltersItemContent(shelters).invoke(this, it) }
                        item(content = pieces.sheltersNote)
                        item(content = pieces.helpIdeasHeading)
                        val ideas = AnimalContent.helpIdeas
                        items(
                            ideas.size,
                            HelpIdeasKey({ it }, ideas),
                            HelpIdeasContentType(HelpIdeasDefaultContentType, ideas),
                        ) { HelpIdeasItemContent(ideas, future).invoke(this, it) }
                    }
                }
            }
        }
    }
    future.value?.let { title ->
        AlertDialog(
            onDismissRequest = { future.value = null },
            confirmButton = {
                TextButton(onClick = { future.value = null }, content = pieces.futureDialogButtonContent)
            },
            icon = pieces.futureDialogIcon,
            title = { Text(title) },
            text = pieces.futureDialogText,
        )
    }
}
