/*
 * Requests runtime permissions for an activity. checkPermission calls back at once when every
 * permission is already granted, otherwise it attaches a headless RequestFragment that launches
 * the system request. When the result arrives, the fragment removes itself and calls
 * requestSuccess only if all permissions are granted by then. A denial produces no callback at
 * all.
 */
package com.pellania.medicine.util.permission;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pellania.medicine.util.permission.callback.OnRequestCallback;

import java.util.Map;

/**
 * 动态权限申请：已全部授予时立即回调，否则通过一个不可见的 Fragment 向系统申请，全部授予后回调
 */
public class PermissionXUtil {

    private static final String TAG = "PermissionXUtil";

    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        // An empty permission list counts as all granted, so the callback fires immediately.
        if (isAllGranted(activity, permissions)) {
            callback.requestSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // commitNow attaches the fragment synchronously, so it is attached before request()
        // launches. The state-loss variant avoids an exception if the activity has already saved
        // its state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.request(callback, permissions);
    }

    private static boolean isAllGranted(FragmentActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (!PermissionX.isGranted(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 不可见的 Fragment，负责发起申请并接收结果
     */
    public static class RequestFragment extends Fragment {

        private OnRequestCallback callback;
        private String[] permissions;

        /**
         * registerForActivityResult must be called before the fragment is created, which is why it
         * runs in a field initializer.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        void request(OnRequestCallback callback, String[] permissions) {
            this.callback = callback;
            this.permissions = permissions;
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The fragment removes itself first. Permissions are then rechecked against the
            // activity rather than read from the result map, so a partial grant never triggers the
            // callback.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // 界面重建后 callback 为空，不再回调
            if (callback != null && isAllGranted(activity, permissions)) {
                callback.requestSuccess();
            }
        }
    }
}
