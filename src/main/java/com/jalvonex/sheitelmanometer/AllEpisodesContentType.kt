package com.jalvonex.sheitelmanometer

/**
 * Maps a list index to the item's content type, which may be null.
 */
class AllEpisodesContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
