package com.jalvonex.sheitelmanometer

/**
 * Maps a list index to the caller's key for that item; index must be in range.
 */
class AboutIdeasKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
