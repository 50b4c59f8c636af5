package com.jalvonex.sheitelmanometer

// Default content type: every item gets null.
object AboutIdeasDefaultContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
