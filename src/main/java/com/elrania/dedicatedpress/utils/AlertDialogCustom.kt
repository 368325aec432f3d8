/*
 * Shows a dialog with the given title and message at once; its OK button has no listener and only
 * dismisses the dialog.
 */
package com.elrania.dedicatedpress.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

object AlertDialogCustom {
    fun createSimpleAlert(context: Context, title: String, message: String) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
