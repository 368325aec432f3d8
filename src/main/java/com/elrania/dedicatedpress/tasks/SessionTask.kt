/*
 * Requests the active session for a guest QR code through the shared WSBaseTask flow. start passes
 * the raw code to startWS, and the base class calls createCalled with the prepared parameter
 * string to build the Retrofit call. A reply is judged by validAnswer and then handed to
 * processResponse, which delivers it to the callback. setIdService supplies a fixed service
 * identifier for the base class to use.
 */
package com.elrania.dedicatedpress.tasks

import android.content.Context
import com.elrania.dedicatedpress.models.services.SessionResponse
import com.elrania.dedicatedpress.webservices.ApiService
import com.elrania.dedicatedpress.webservices.CallbackBase
import com.elrania.dedicatedpress.webservices.RetrofitClient
import com.elrania.dedicatedpress.webservices.WSBaseTask
import retrofit2.Call

class SessionTask(context: Context, callback: CallbackClientSession) :
    WSBaseTask<SessionResponse, SessionTask.CallbackClientSession>(context, callback) {
    fun start(qrHuesped: String) {
        super.startWS(qrHuesped)
    }

    override fun createCalled(encryptedParameters: String): Call<SessionResponse> {
        return RetrofitClient.createService(ApiService::class.java).getSessionActive(encryptedParameters)
    }

    override fun validAnswer(response: SessionResponse?): Boolean {
        // Only a null body is rejected; any object Gson produced is accepted, whatever its
        // contents.
        return null != response
    }

    override fun processResponse(response: SessionResponse?) {
        callback.getSessionUser(response!!)

        // The session is delivered before success is signalled, so the caller already holds it
        // when successfulResult runs.
        callback.successfulResult()

    }

    override fun setIdService(): String {
        return "004D"
    }
    interface CallbackClientSession : CallbackBase {
        fun getSessionUser(clientServ: SessionResponse)
    }
}
