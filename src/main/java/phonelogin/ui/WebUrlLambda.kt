/*
 * Reads the "url" string extra from the activity's launch intent, returning null when it is
 * absent.
 */
package phonelogin.ui

import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

public class WebUrlLambda(

    public val activity: PhoneLoginWebClientActivity,
) : Function0<String?> {
    override fun invoke(): String? = activity.getIntent().getStringExtra("url")
}
