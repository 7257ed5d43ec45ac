// Bridge: androidx.versionedparcelable.VersionedParcel
// (a/b/c = read, write and parcelizer caches; a() = createSubParcel, e = readField, h = setOutputField).
package parcel;

import androidx.collection.ArrayMap;

public abstract class VersionedParcel {
    public final ArrayMap a;
    public final ArrayMap b;
    public final ArrayMap c;

    public VersionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.a = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    public abstract VersionedParcel a();

    public abstract boolean e(int field);

    public abstract void h(int field);
}
