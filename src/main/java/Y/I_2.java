// Bridge: FragmentManager's MenuProvider (a = its host, p() = dispatch of the selected item).
package Y;

public final class I_2 {
    public final Host a;

    public I_2(Host host) {
        this.a = host;
    }

    public interface Host {
        boolean p();
    }
}
