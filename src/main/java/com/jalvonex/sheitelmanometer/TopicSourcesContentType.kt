/*
 * Turns a list index into the content type computed for the item there.
 */
package com.jalvonex.sheitelmanometer

class TopicSourcesContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
