// Bridge: FragmentManager's MenuProvider (a = its host, p() = dispatch of the selected item).
package fragment;

public final class MenuHost {
    public final Host a;

    public MenuHost(Host host) {
        this.a = host;
    }

    public interface Host {
        boolean p();
    }
}
