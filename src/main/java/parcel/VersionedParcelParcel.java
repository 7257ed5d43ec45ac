/*
 * Reads and writes versioned fields in a Parcel as blocks, each headed by two ints: the block's
 * byte length, counted from the header's start, and the field id. h opens a block when writing and
 * fills in the previous block's length; e scans forward block by block when reading, with j the
 * next block's start, k the id last read and g the limit. a() makes a child over the same Parcel
 * that shares the three caches.
 */
package parcel;

import runtime.DataClassOutlines;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class VersionedParcelParcel extends VersionedParcel {
    public final int g;
    public final Parcel e;
    public final String prefix;
    public int j;
    public final int f;
    /**
     * Stays -1 until h opens a first block, so the first call has no earlier header to fill in.
     */
    public int i = -1;
    /**
     * Stays -1 until e reads a first block header.
     */
    public int k = -1;
    public final SparseIntArray d = new SparseIntArray();

    public VersionedParcelParcel(Parcel parcel, int start, int end, String prefix, ArrayMap firstMap, ArrayMap secondMap, ArrayMap thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.e = parcel;
        this.f = start;
        this.g = end;
        this.j = start;
        this.prefix = prefix;
    }

    public VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    @Override
    public final VersionedParcelParcel a() {
        Parcel parcel = this.e;
        int dataPosition = parcel.dataPosition();
        int end = this.j;
        // Before any block is read, j still equals f, so the child runs to this reader's end;
        // otherwise it ends where the current block ends.
        if (end == this.f) {
            end = this.g;
        }
        return new VersionedParcelParcel(parcel, dataPosition, end, DataClassOutlines.k(new StringBuilder(), this.prefix, "  "), a, b, this.c);
    }

    // Walks the length-prefixed blocks until the one with the requested id is reached.
    @Override
    public final boolean e(int field) {
        while (true) {
            boolean found = true;
            if (this.j >= this.g) {
                if (this.k != field) {
                    found = false;
                }
                return found;
            }
            int currentField = this.k;
            if (currentField == field) {
                return true;
            }
            // Stops early once the current id, compared as decimal strings, sorts after the
            // requested one.
            if (String.valueOf(currentField).compareTo(String.valueOf(field)) > 0) {
                return false;
            }
            int blockStart = this.j;
            Parcel parcel = this.e;
            parcel.setDataPosition(blockStart);
            int blockSize = parcel.readInt();
            this.k = parcel.readInt();
            this.j += blockSize;
        }
    }

    // Writes the size of the previous block back into its header, then opens a new block.
    @Override
    public final void h(int field) {
        int dataPosition;
        int previousField = this.i;
        SparseIntArray offsets = this.d;
        Parcel parcel = this.e;
        if (previousField >= 0) {
            int blockStart = offsets.get(previousField);
            dataPosition = parcel.dataPosition();
            parcel.setDataPosition(blockStart);
            // For example, a block opened at offset 100 and closed at 148 gets 48 written at 100,
            // with the header's eight bytes included.
            parcel.writeInt(dataPosition - blockStart);
            parcel.setDataPosition(dataPosition);
        }
        this.i = field;
        offsets.put(field, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(field);
    }
}
