// Stand-in for the RxPermissions library (not served here): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Permissions already granted are answered at once. The others are asked for through a headless
 * fragment (Fragment.requestPermissions) and answered from its onRequestPermissionsResult.
 * Subscribe on the main thread, as with the library.
 */
public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** One value: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .all(permission -> permission.granted)
                .toObservable();
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(final String... permissions) {
        // An empty list gives an empty stream here, so request() emits true, whereas the library
        // fails with IllegalArgumentException asking for at least one permission.
        return Observable.defer(() -> {
            Context context = activity != null ? activity : fragment.requireContext();
            List<Permission> granted = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String name : permissions) {
                // A permission revoked by device policy is asked for here, where the library
                // answers it denied at once without a request.
                if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(name, true, false));
                } else {
                    missing.add(name);
                }
            }
            Observable<Permission> now = Observable.fromIterable(granted);
            if (missing.isEmpty()) {
                return now;
            }
            return now.concatWith(requestFragment().request(missing.toArray(new String[0])));
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }

    /** Headless fragment that asks for permissions and hands back the answers. */
    @SuppressWarnings("deprecation")
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final Map<String, Subject<Permission>> pending = new HashMap<>();

        public RequestFragment() {
        }

        Observable<Permission> request(String[] names) {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String name : names) {
                Subject<Permission> answer = pending.get(name);
                if (answer == null) {
                    answer = ReplaySubject.create();
                    pending.put(name, answer);
                    toAsk.add(name);
                }
                answers.add(answer);
            }
            if (!toAsk.isEmpty()) {
                requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
            }
            return Observable.concat(answers);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer(permissions[i], granted);
            }
            // An interrupted request comes back empty: whatever is still pending counts as denied.
            if (permissions.length == 0) {
                for (String name : new ArrayList<>(pending.keySet())) {
                    answer(name, false);
                }
            }
        }

        private void answer(String name, boolean granted) {
            Subject<Permission> answer = pending.remove(name);
            if (answer == null) {
                return;
            }
            answer.onNext(new Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)));
            answer.onComplete();
        }
    }
}
