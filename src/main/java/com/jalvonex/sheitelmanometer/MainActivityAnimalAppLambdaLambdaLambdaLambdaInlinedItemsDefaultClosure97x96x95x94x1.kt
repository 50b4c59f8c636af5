package com.jalvonex.sheitelmanometer

// Default content type: every item gets null.
object MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x1 : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
