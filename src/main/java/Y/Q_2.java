// Bridge: androidx.fragment.app.FragmentManager's fields read by its lifecycle-callbacks dispatcher,
// (y = mParent, w = mHost, o = mLifecycleCallbacksDispatcher).
package Y;

import app.api.AppRepository;

public class Q_2 {
    public Parent y;
    public Host w = new Host();
    public final AppRepository o = new AppRepository(this);

    /** The parent fragment as the dispatcher reads it (j = its fragment manager). */
    public static final class Parent {
        public final Q_2 a;

        public Parent(Q_2 manager) {
            this.a = manager;
        }

        public Q_2 j() {
            return a;
        }
    }

    /** The host (m = the hosting context). */
    public static final class Host {
        public Object m;
    }
}
