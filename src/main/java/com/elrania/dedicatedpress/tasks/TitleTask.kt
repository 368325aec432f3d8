/*
 * Loads the screen titles for a language as service 001D, hands a non-empty list to CallbackTitle
 * and then signals success; any other answer goes to failedResult through WSBaseTask.
 */
package com.elrania.dedicatedpress.tasks

import android.content.Context
import com.elrania.dedicatedpress.models.Title
import com.elrania.dedicatedpress.webservices.ApiService
import com.elrania.dedicatedpress.webservices.CallbackBase
import com.elrania.dedicatedpress.webservices.RetrofitClient
import com.elrania.dedicatedpress.webservices.WSBaseTask
import retrofit2.Call

// An empty list of titles is no valid answer.
class TitleTask(context: Context, callback: CallbackTitle) :
    WSBaseTask<ArrayList<Title>, TitleTask.CallbackTitle>(context, callback) {
    fun start(languageId: String) {
        // Sends 001D, the separator and the language id, such as 001D|1.
        super.startWS(languageId)
    }

    override fun createCalled(encryptedParameters: String): Call<ArrayList<Title>> =
        RetrofitClient.createService(ApiService::class.java).getTitles(encryptedParameters)

    override fun validAnswer(response: ArrayList<Title>?) = !response.isNullOrEmpty()

    override fun processResponse(response: ArrayList<Title>?) {
        // At least one Title is present here; if the list is shown through ActivityHomeBinding,
        // entries past its end give empty labels.
        callback.getTitles(response!!)
        callback.successfulResult()
    }

    override fun setIdService() = "001D"
    interface CallbackTitle : CallbackBase {
        fun getTitles(titles: ArrayList<Title>)
    }
}
