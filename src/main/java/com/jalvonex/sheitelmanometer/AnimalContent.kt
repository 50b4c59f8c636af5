package com.jalvonex.sheitelmanometer

data class PublicLink(val title: String, val url: String)

data class Topic(
    val title: String,
    val summary: String,
    val episodeIds: List<String>,
    val sources: List<PublicLink>,
)

data class Shelter(val name: String, val city: String, val description: String, val url: String)

// Plain sample content for the prototype: short made-up texts; every address but the channel's
// is an example.org placeholder.
object AnimalContent {
    val episodes = listOf(
        Episode(
            id = "sampleVid10",
            title = "Кто живёт рядом с нами",
            description = "Городские птицы, ежи и лисы: как делить с ними улицы и дворы.",
            date = "2 сентября 2026",
            duration = "42 мин",
            image = R.drawable.episode_ten,
            tag = "ВЫПУСК 10",
        ),
        Episode(
            id = "sampleVid07",
            title = "Дом для того, кто ждёт",
            description = "Как устроена жизнь приюта и чем может помочь каждый.",
            date = "5 августа 2026",
            duration = "37 мин",
            image = R.drawable.episode_seven,
            tag = "ВЫПУСК 7",
        ),
        Episode(
            id = "sampleVid06",
            title = "Тишина леса",
            description = "Что слышит лес, когда в нём нет людей.",
            date = "22 июля 2026",
            duration = "35 мин",
            image = R.drawable.episode_six,
            tag = "ВЫПУСК 6",
        ),
    )

    val topics = listOf(
        Topic(
            title = "Соседи по городу",
            summary = "Дикие животные в городе и как не мешать друг другу.",
            episodeIds = listOf("sampleVid10", "sampleVid06"),
            sources = listOf(
                PublicLink("Городская природа: введение", "https://example.org/city-wildlife"),
                PublicLink("Как помочь найденному птенцу", "https://example.org/fledglings"),
            ),
        ),
        Topic(
            title = "Ответственность за питомца",
            summary = "Что нужно знать, прежде чем взять животное домой.",
            episodeIds = listOf("sampleVid07"),
            sources = listOf(PublicLink("Памятка будущему хозяину", "https://example.org/adoption")),
        ),
    )

    val futureIdeas = listOf(
        "Карта наблюдений" to "Отмечать встречи с животными и делиться ими с сообществом.",
        "Вопросы авторам" to "Собирать вопросы зрителей к будущим выпускам.",
    )

    val learnIdeas = listOf("Аквариумистика", "Птицы за окном")

    val helpIdeas = listOf(
        "\u041d\u0430\u0439\u0442\u0438 \u043f\u0440\u0438\u044e\u0442 \u0440\u044f\u0434\u043e\u043c",
        "Стать волонтёром",
    )

    val shelters = listOf(
        Shelter("Приют-пример № 1", "Москва", "Собаки и кошки ждут хозяев.", "https://example.org/shelter-one"),
        Shelter("Приют-пример № 2", "Санкт-Петербург", "Передержка и лечение бездомных животных.", "https://example.org/shelter-two"),
    )

    val socialLinks = listOf(
        PublicLink("YouTube", "https://www.youtube.com/@TikhayaRoshcha"),
        PublicLink("Сообщество", "https://example.org/community"),
    )
}
