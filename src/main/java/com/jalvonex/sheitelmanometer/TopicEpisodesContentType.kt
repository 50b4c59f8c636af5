/*
 * Turns a list index into the content type of that item.
 */
package com.jalvonex.sheitelmanometer

class TopicEpisodesContentType<T>(val contentType: (T) -> Any?, val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
