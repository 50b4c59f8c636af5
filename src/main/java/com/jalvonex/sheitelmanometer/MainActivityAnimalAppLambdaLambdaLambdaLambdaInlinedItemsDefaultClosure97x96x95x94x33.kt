package com.jalvonex.sheitelmanometer

object MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x33 : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(it: Any?): Nothing? = null
}
