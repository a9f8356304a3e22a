/*
 * Maps Android permission names to pairs of string resources, first the label, then the
 * description. Both storage permissions share one label and differ only in read or write text, the
 * three image and video permissions share one label, and audio has its own. A permission that is
 * not listed gets null from get.
 */
package app.login.listeners;

import com.draritia.genie.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class PermissionStrings {
    /**
     * Filled once in the static block; the map is public and mutable, so a put elsewhere changes
     * every later lookup.
     */
    public static final HashMap<String, Pair<Integer, Integer>> permissionLabels;

    static {
        permissionLabels = new HashMap<String, Pair<Integer, Integer>>();
        PermissionStrings.permissionLabels.put("android.permission.READ_EXTERNAL_STORAGE", TuplesKt.to(R.string.name_permission_storage, R.string.desc_permission_read));
        PermissionStrings.permissionLabels.put("android.permission.WRITE_EXTERNAL_STORAGE", TuplesKt.to(R.string.name_permission_storage, R.string.desc_permission_write));
        PermissionStrings.permissionLabels.put("android.permission.READ_MEDIA_IMAGES", TuplesKt.to(R.string.name_permission_image_and_video, R.string.desc_permission_read));
        PermissionStrings.permissionLabels.put("android.permission.READ_MEDIA_VIDEO", TuplesKt.to(R.string.name_permission_image_and_video, R.string.desc_permission_read));
        PermissionStrings.permissionLabels.put("android.permission.READ_MEDIA_VISUAL_USER_SELECTED", TuplesKt.to(R.string.name_permission_image_and_video, R.string.desc_permission_read));
        PermissionStrings.permissionLabels.put("android.permission.READ_MEDIA_AUDIO", TuplesKt.to(R.string.name_permission_music_and_audio, R.string.desc_permission_read));
    }
}
