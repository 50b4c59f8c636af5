package com.jalvonex.sheitelmanometer

class HelpIdeasKey<T>(val key: (T) -> Any, val items: List<T>) : (Int) -> Any {
    /**
     * Gives the key of the item at this index; duplicate keys among items make the lazy list fail.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
