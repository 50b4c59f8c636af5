package com.jalvonex.sheitelmanometer

class MainActivityAnimalAppLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure97x96x95x94x31<T>(val contentType: (T) -> Any?, val items: List<T>) :
    (Int) -> Any? {
    /**
     * Gives the content type of the item at this index; items with equal types can reuse each
     * other's layouts.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
