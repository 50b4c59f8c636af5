package com.jalvonex.sheitelmanometer

class AboutIdeasContentType<T>(val contentType: (T) -> Any?, val items: List<T>) :
    (Int) -> Any? {
    /**
     * Looks up the content type of the item at this index; an index outside items throws from the
     * list lookup.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
