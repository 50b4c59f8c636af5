package com.jalvonex.sheitelmanometer

class MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x11<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    /**
     * Looks up the item by position and asks contentType for it; out-of-range indexes throw.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
