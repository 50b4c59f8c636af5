/*
 * Gives null as the content type of any item it is handed.
 */
package com.jalvonex.sheitelmanometer

object SheltersDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
