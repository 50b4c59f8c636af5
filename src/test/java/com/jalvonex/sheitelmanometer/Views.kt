package com.jalvonex.sheitelmanometer

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The first view of the given type in this view's tree. */
fun <T : View> View.find(type: Class<T>): T =
    findOrNull(type) ?: throw AssertionError("no ${type.simpleName} on screen")

/**
 * Depth-first, checking a view before its children and the first child first. Returns null when
 * nothing matches.
 */
fun <T : View> View.findOrNull(type: Class<T>): T? =
    if (type.isInstance(this)) type.cast(this)
    else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findOrNull(type) }
