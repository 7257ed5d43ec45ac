// Bridge: androidx.fragment.app.FragmentManager's fields read by its lifecycle-callbacks dispatcher,
// (y = mParent, w = mHost, o = mLifecycleCallbacksDispatcher).
package fragment;

import app.api.AppRepository;

public class FragmentManager {
    public Parent y;
    public Host w = new Host();
    public final AppRepository o = new AppRepository(this);

    /** The parent fragment as the dispatcher reads it (j = its fragment manager). */
    public static final class Parent {
        public final FragmentManager a;

        public Parent(FragmentManager manager) {
            this.a = manager;
        }

        public FragmentManager j() {
            return a;
        }
    }

    /** The host (m = the hosting context). */
    public static final class Host {
        public Object m;
    }
}
