/*
 * Fetches the carousel entries for a language through WSBaseTask as service 002D, hands the list
 * to CallbackCarousel and then reports success.
 */
package com.elrania.dedicatedpress.tasks

import android.content.Context
import com.elrania.dedicatedpress.models.services.Carousel
import com.elrania.dedicatedpress.webservices.ApiService
import com.elrania.dedicatedpress.webservices.CallbackBase
import com.elrania.dedicatedpress.webservices.RetrofitClient
import com.elrania.dedicatedpress.webservices.WSBaseTask
import retrofit2.Call

class CarouselTask(context: Context, callback: CallbackCarousel) :
    WSBaseTask<ArrayList<Carousel>, CarouselTask.CallbackCarousel>(context, callback) {
    /**
     * The text sent is 002D, the separator and the language id, for example 002D|1 for the default
     * language.
     */
    fun start(languageId: String) {
        super.startWS(languageId)
    }

    override fun createCalled(encryptedParameters: String): Call<ArrayList<Carousel>> =
        RetrofitClient.createService(ApiService::class.java).getCarousel(encryptedParameters)

    /**
     * Only null is rejected, so an empty list still reaches getCarousel.
     */
    override fun validAnswer(response: ArrayList<Carousel>?) = null != response

    override fun processResponse(response: ArrayList<Carousel>?) {
        // The !! holds because validAnswer has already rejected null.
        callback.getCarousel(response!!)
        callback.successfulResult()
    }

    override fun setIdService() = "002D"
    interface CallbackCarousel : CallbackBase {
        fun getCarousel(carousel: ArrayList<Carousel>)
    }
}
