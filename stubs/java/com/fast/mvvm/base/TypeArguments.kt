// Stand-in for a part of the small MVVM base library com.fast.mvvm (not served by any registry):
// finds the class that a subclass gave as a type argument to a base class.
package com.fast.mvvm.base

import java.lang.reflect.ParameterizedType

/** The first type argument, on the way up from [start], that is a subclass of [bound]. */
internal fun <T> typeArgument(start: Class<*>, bound: Class<T>): Class<T> {
    var c: Class<*>? = start
    while (c != null) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                @Suppress("UNCHECKED_CAST")
                if (arg is Class<*> && bound.isAssignableFrom(arg)) return arg as Class<T>
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("${start.name} gives no ${bound.simpleName} type argument")
}
