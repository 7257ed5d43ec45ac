// Bridge: the ListAdapter list listener (AsyncListDiffer.ListListener).
package recycler;

public final class ListListener {
    public final Object adapter;

    public ListListener(Object adapter) {
        this.adapter = adapter;
    }

    /** onCurrentListChanged: ListAdapter's default does nothing. */
    public void a() {
    }
}
