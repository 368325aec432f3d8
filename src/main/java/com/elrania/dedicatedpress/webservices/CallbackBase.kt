package com.elrania.dedicatedpress.webservices

interface CallbackBase {
    fun successfulResult()

    // The call failed, or its answer was not valid.
    fun failedResult()
}
