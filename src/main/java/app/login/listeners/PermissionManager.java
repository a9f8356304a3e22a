/*
 * Wraps an XXPermissions request with an empty permission list; each construction also
 * re-registers ChatController and a new ProductDesLazyInit through XXPermissions' static setters.
 */
package app.login.listeners;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;

public final class PermissionManager {
    public final XXPermissions permissions;
    public final ArrayList permissionList;

    public PermissionManager(XXPermissions permissions) {
        this.permissions = permissions;
        XXPermissions.setPermissionDescription(ChatController.class);
        XXPermissions.setPermissionInterceptor(new ProductDesLazyInit());
        this.permissionList = new ArrayList();
    }
}
