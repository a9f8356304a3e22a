/* Stand-in for the OAID helper's ActivityThread reflection holder (package q0 as the callers name it). */
package q0

import java.lang.reflect.Method

object ActivityThreadReflector {
    /** ActivityThread.currentApplication, looked up once by the caller. */
    var currentApplicationMethod: Method? = null
}
