/*
 * Requests the count of notifications for a guest id as service 005D, passes the count string to
 * CallbackCountNoti and then signals success.
 */
package com.elrania.dedicatedpress.tasks

import android.content.Context
import com.elrania.dedicatedpress.models.services.CountNotificationResponse
import com.elrania.dedicatedpress.webservices.ApiService
import com.elrania.dedicatedpress.webservices.CallbackBase
import com.elrania.dedicatedpress.webservices.RetrofitClient
import com.elrania.dedicatedpress.webservices.WSBaseTask
import retrofit2.Call

class CountNotificationTask(context: Context, callback: CallbackCountNoti) :
    WSBaseTask<CountNotificationResponse, CountNotificationTask.CallbackCountNoti>(context, callback) {
    fun start(guestId: String) {
        // For guest id 42 the text encrypted is 005D|42.
        super.startWS(guestId)
    }

    override fun createCalled(encryptedParameters: String): Call<CountNotificationResponse> =
        RetrofitClient.createService(ApiService::class.java).getCountNotifications(encryptedParameters)

    /**
     * Only a null body is rejected; the count's content is not checked.
     */
    override fun validAnswer(response: CountNotificationResponse?) = null != response

    override fun processResponse(response: CountNotificationResponse?) {
        // The count is handed on as a string, unparsed.
        callback.getCountNoti(response!!.count)
        callback.successfulResult()
    }

    override fun setIdService() = "005D"
    interface CallbackCountNoti : CallbackBase {
        fun getCountNoti(count: String)
    }
}
