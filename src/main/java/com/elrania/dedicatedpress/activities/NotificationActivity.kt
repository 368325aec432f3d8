/*
 * A screen that adds nothing of its own to WebServiceActivity.
 */
package com.elrania.dedicatedpress.activities

import com.elrania.dedicatedpress.webservices.WebServiceActivity

class NotificationActivity : WebServiceActivity()
