/*
 * A screen that adds nothing of its own to WebServiceActivity.
 */
package com.elrania.dedicatedpress.quickblox.ui.activity

import com.elrania.dedicatedpress.webservices.WebServiceActivity

class DialogsActivity : WebServiceActivity()
