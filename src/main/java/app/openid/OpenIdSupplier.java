package app.openid;

import android.content.Context;

/** Gives the device's OAID, or null. */
public interface OpenIdSupplier {
    String getOaid(Context context);
}
