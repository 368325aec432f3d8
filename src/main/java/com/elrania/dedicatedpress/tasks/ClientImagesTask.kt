/*
 * Asks for the client's images as service 003D and passes the unwrapped ClientImages to
 * CallbackClientImage before reporting success.
 */
package com.elrania.dedicatedpress.tasks

import android.content.Context
import com.elrania.dedicatedpress.models.ClientImages
import com.elrania.dedicatedpress.models.services.ClientImagesResponse
import com.elrania.dedicatedpress.webservices.ApiService
import com.elrania.dedicatedpress.webservices.CallbackBase
import com.elrania.dedicatedpress.webservices.RetrofitClient
import com.elrania.dedicatedpress.webservices.WSBaseTask
import retrofit2.Call

class ClientImagesTask(context: Context, callback: CallbackClientImage) :
    WSBaseTask<ClientImagesResponse, ClientImagesTask.CallbackClientImage>(context, callback) {
    fun start() {
        // No parameters are sent, so the encrypted text is just the service id, 003D.
        super.startWS()
    }

    override fun createCalled(encryptedParameters: String): Call<ClientImagesResponse> =
        RetrofitClient.createService(ApiService::class.java).getClientImage(encryptedParameters)

    /**
     * A null body, which Retrofit gives for non-2xx answers, leads to failedResult instead.
     */
    override fun validAnswer(response: ClientImagesResponse?) = null != response

    override fun processResponse(response: ClientImagesResponse?) {
        // Only the inner respuesta object is handed on.
        callback.getClientImage(response!!.answer)
        callback.successfulResult()
    }

    override fun setIdService() = "003D"
    interface CallbackClientImage : CallbackBase {
        fun getClientImage(response: ClientImages)
    }
}
