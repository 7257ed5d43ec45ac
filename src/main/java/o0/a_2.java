// Bridge: androidx.versionedparcelable.VersionedParcel
// (a/b/c = read, write and parcelizer caches; a() = createSubParcel, e = readField, h = setOutputField).
package o0;

import q.f_2;

public abstract class a_2 {
    public final f_2 a;
    public final f_2 b;
    public final f_2 c;

    public a_2(f_2 readCache, f_2 writeCache, f_2 parcelizerCache) {
        this.a = readCache;
        this.b = writeCache;
        this.c = parcelizerCache;
    }

    public abstract a_2 a();

    public abstract boolean e(int field);

    public abstract void h(int field);
}
