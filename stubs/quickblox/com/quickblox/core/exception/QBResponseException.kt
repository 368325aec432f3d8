// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.core.exception

class QBResponseException(message: String) : Exception(message)
