package phonelogin.ui

import app.subscribe.ui2.LazyHolder

// Moved out of DeviceUtils.kt, whose other members the login pages use: needs the pay part's LazyHolder.
fun getHelper() = LazyHolder.INSTANCE
