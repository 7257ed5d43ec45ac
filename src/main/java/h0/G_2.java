// Bridge: the ListAdapter list listener (AsyncListDiffer.ListListener).
package h0;

public final class G_2 {
    public final Object adapter;

    public G_2(Object adapter) {
        this.adapter = adapter;
    }

    /** onCurrentListChanged: ListAdapter's default does nothing. */
    public void a() {
    }
}
