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
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x2({ (it as Pair<*, *>).first!! }, ideas),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x3(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x1, ideas),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x4(ideas, future).invoke(this, it) }
                        item(content = pieces.aboutVersion)
                    }
                    topic != null -> {
                        item { PageHeading("МАРШРУТ ПО ТЕМЕ", topic.title, topic.summary) }
                        item(content = pieces.topicEpisodesHeading)
                        val ids = topic.episodeIds
                        items(
                            ids.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x6({ it }, ids),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x7(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x5, ids),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x8(ids, watch).invoke(this, it) }
                        item(content = pieces.topicSourcesHeading)
                        item(content = pieces.topicSourcesNote)
                        val sources = topic.sources
                        items(
                            sources.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x10({ it.url }, sources),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x11(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x9, sources),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x12(sources).invoke(this, it) }
                    }
                    section == 0 -> {
                        item(content = pieces.homeHeading)
                        item { EpisodeCard(AnimalContent.episodes.first(), watch) }
                        item(content = pieces.moreEpisodesHeading)
                        val more = AnimalContent.episodes.drop(1)
                        items(
                            more.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x14({ it.id }, more),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x15(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x13, more),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x16(more, watch).invoke(this, it) }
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
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x18({ (it as Episode).id }, episodes),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x19(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x17, episodes),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x20(episodes, watch).invoke(this, it) }
                        item(content = pieces.allEpisodesLink)
                        item(content = pieces.watchNote)
                    }
                    section == 2 -> {
                        item(content = pieces.learnHeading)
                        val topics = AnimalContent.topics.indices.toList()
                        items(
                            topics.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x22({ it as Int }, topics),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x23(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x21, topics),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x24(topics, topicIndex).invoke(this, it) }
                        item(content = pieces.learnIdeasHeading)
                        val ideas = AnimalContent.learnIdeas
                        items(
                            ideas.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x26({ it as String }, ideas),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x27(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x25, ideas),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x28(ideas, future).invoke(this, it) }
                    }
                    else -> {
                        item(content = pieces.helpHeading)
                        item(content = pieces.helpBanner)
                        val shelters = AnimalContent.shelters
                        items(
                            shelters.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x30({ it.name }, shelters),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x31(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x29, shelters),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x32(shelters).invoke(this, it) }
                        item(content = pieces.sheltersNote)
                        item(content = pieces.helpIdeasHeading)
                        val ideas = AnimalContent.helpIdeas
                        items(
                            ideas.size,
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x34({ it }, ideas),
                            MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x35(MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x33, ideas),
                        ) { MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x36(ideas, future).invoke(this, it) }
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
