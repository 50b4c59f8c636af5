/*
 * Holds one episode's display data and builds its YouTube watch link from the id on each read.
 */
package com.jalvonex.sheitelmanometer

data class Episode(
    val id: String,
    val title: String,
    val description: String,
    val date: String,
    val duration: String,
    val image: Int,
    val tag: String,
) {
    val url: String
        get() = "https://www.youtube.com/watch?v=$id"
}
