/*
 * Keeps a nullable title and description with a map of string data.
 */
package com.elrania.dedicatedpress.models

class NotificationPush(val title: String?, val description: String?, val data: Map<String, String>)
