package q0

import java.lang.reflect.Method

/** Caches the reflected ActivityThread.currentApplication method for OpenIdHelper. */
object ActivityThreadReflector {
    var currentApplicationMethod: Method? = null
}
