// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.users.model

class QBUser {
    var login: String? = null
    var password: String? = null
}
