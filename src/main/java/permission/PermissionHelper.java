package permission;

import android.content.Context;

import androidx.core.content.d_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionHelper {
    public PermissionHelper() {
        super();
    }

    public static PermissionBuilder forFragment(Fragment fragment) {
        return new PermissionBuilder(fragment);
    }

    public static PermissionBuilder forActivity(FragmentActivity fragmentActivity) {
        return new PermissionBuilder(fragmentActivity);
    }

    public static boolean hasPermission(Context context, String permission) {
        return d_2.checkSelfPermission(context, permission) == 0 ? true : false;
    }

}
