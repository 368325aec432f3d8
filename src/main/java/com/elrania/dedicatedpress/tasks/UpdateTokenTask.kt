/*
 * Sends a guest id and a token as service 006D and passes the server's SimpleAnswer to a
 * CallbackObject before signalling success.
 */
package com.elrania.dedicatedpress.tasks

import android.content.Context
import com.elrania.dedicatedpress.models.SimpleAnswer
import com.elrania.dedicatedpress.webservices.ApiService
import com.elrania.dedicatedpress.webservices.CallbackObject
import com.elrania.dedicatedpress.webservices.RetrofitClient
import com.elrania.dedicatedpress.webservices.WSBaseTask
import retrofit2.Call

class UpdateTokenTask(context: Context, callback: CallbackObject<SimpleAnswer>) :
    WSBaseTask<SimpleAnswer, CallbackObject<SimpleAnswer>>(context, callback) {
    fun start(guestId: String, token: String) {
        // Both values follow the id in order, as 006D|guestId|token, before encryption.
        super.startWS(guestId, token)
    }

    override fun createCalled(encryptedParameters: String): Call<SimpleAnswer> =
        RetrofitClient.createService(ApiService::class.java).getSimpleAnswer(encryptedParameters)

    /**
     * The answer's text is not inspected; any non-null body counts as success.
     */
    override fun validAnswer(response: SimpleAnswer?) = null != response

    override fun processResponse(response: SimpleAnswer?) {
        callback.obtainedValue(response!!)
        callback.successfulResult()
    }

    override fun setIdService() = "006D"
}
