/*
 * Turns a list index into the key computed for that item.
 */
package com.jalvonex.sheitelmanometer

class TopicEpisodesKey<T>(val key: (T) -> Any, val items: List<T>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
