/*
 * Static entry points that wrap a Fragment or FragmentActivity in a PermissionMediator and check
 * whether a permission is already granted.
 */
package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;

public class PermissionHelper {
    public PermissionHelper() {
        super();
    }

    public static PermissionMediator forFragment(Fragment fragment) {
        return new PermissionMediator(fragment);
    }

    public static PermissionMediator forActivity(FragmentActivity fragmentActivity) {
        return new PermissionMediator(fragmentActivity);
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result, such as denied, gives
        // false.
        return ContextCompat.checkSelfPermission(context, permission) == 0 ? true : false;
    }

}
