package com.elrania.dedicatedpress.webservices

import androidx.appcompat.app.AppCompatActivity
import com.elrania.dedicatedpress.R
import com.elrania.dedicatedpress.utils.AlertDialogCustom

// Base of the screens that run web-service tasks: a failed task is told to the user.
open class WebServiceActivity : AppCompatActivity(), CallbackBase {

    override fun successfulResult() {}

    override fun failedResult() {
        AlertDialogCustom.createSimpleAlert(this, getString(R.string.dialog_title), getString(R.string.ws_error))
    }
}
