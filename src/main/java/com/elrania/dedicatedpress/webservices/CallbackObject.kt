/*
 * Adds one typed value to CallbackBase; UpdateTokenTask calls obtainedValue before
 * successfulResult.
 */
package com.elrania.dedicatedpress.webservices

interface CallbackObject<T> : CallbackBase {
    fun obtainedValue(valor: T)
}
