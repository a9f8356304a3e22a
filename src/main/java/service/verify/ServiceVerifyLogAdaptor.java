/*
 * Supplies one shared LogAdaptor, tagged "ServiceVerifyKit", for routing verification logs through
 * the AppGallery logging library.
 */
package service.verify;

import com.huawei.appgallery.log.LogAdaptor;

public final class ServiceVerifyLogAdaptor extends LogAdaptor {
    public static final ServiceVerifyLogAdaptor INSTANCE = new ServiceVerifyLogAdaptor();

    public ServiceVerifyLogAdaptor() {
        super("ServiceVerifyKit", 1);
    }
}
