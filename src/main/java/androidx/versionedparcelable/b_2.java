/*
 * Writes and reads fields in a Parcel as length-prefixed records: a size int, an id int, then
 * data, where size counts from the size int to the record's end. c opens a field and first calls b
 * to backfill the size of the field before it. b(fieldId) scans forward from cursor g and leaves
 * the parcel at the matching field's data. Nested instances share the Parcel but cover a narrower
 * range.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

/**
 * A {@link VersionedParcel} backed by a {@link Parcel}.
 */
@RestrictTo
class b_2 extends VersionedParcel {
    /**
     * Exclusive end offset of the range this instance scans for fields.
     */
    private final int d;
    /**
     * Id of the field being written, or -1 before the first c call, which makes b() do nothing.
     */
    private int f = -1;
    /**
     * Read cursor at the next unscanned record header. It starts at c and only moves forward, so
     * asking for a field that lies before it scans to d and fails.
     */
    private int g = 0;
    private final String e;
    private final Parcel b;
    private final int c;
    /**
     * Maps each written field id to the position of its size placeholder, used when the size is
     * backfilled.
     */
    private final SparseIntArray a = new SparseIntArray();

    b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    b_2(Parcel p, int start, int end, String prefix) {
        b = p;
        c = start;
        d = end;
        g = c;
        e = prefix;
    }

    @Override
    public boolean b(int fieldId) {
        final int flushedFieldId = d(fieldId);
        if (flushedFieldId == -1) {
            return false;
        }
        b.setDataPosition(flushedFieldId);
        return true;
    }

    @Override
    public void c(int fieldId) {
        // Closes the previous field first, so its size is final before a new header is written.
        b();
        f = fieldId;
        a.put(fieldId, b.dataPosition());

        a(0); // placeholder for size of field data
        a(fieldId);
    }

    @Override
    public void b() {
        int fieldId = f;
        if (fieldId >= 0) {
            // Size covers the header too: a header at 100 with writing ending at 120 gives 20, the
            // step d() adds to g to reach the next record.
            int position = a.get(fieldId);
            int currentPosition = b.dataPosition();
            b.setDataPosition(position);
            b.writeInt(currentPosition - position);
            // Restores the position so later writes append after this field.
            b.setDataPosition(currentPosition);
        }
    }

    @Override
    protected VersionedParcel c() {
        // The child starts at the current position and ends at g, the next record's start, or at d
        // if nothing has been scanned yet (g still equals c); its prefix grows by two spaces.
        return new b_2(b, b.dataPosition(),
                g == c ? d : g,
                e + "  ");
    }

    @Override
    public void a(byte[] bytes) {
        if (bytes != null) {
            b.writeInt(bytes.length);
            b.writeByteArray(bytes);
        } else {
            // -1 marks null, matching the len < 0 check in f().
            b.writeInt(-1);
        }
    }

    @Override
    public void a(int i) {
        b.writeInt(i);
    }

    @Override
    public void a(String val) {
        b.writeString(val);
    }

    @Override
    public void a(Parcelable p) {
        b.writeParcelable(p, 0);
    }

    @Override
    public int d() {
        return b.readInt();
    }

    @Override
    public String e() {
        return b.readString();
    }

    @Override
    public byte[] f() {
        int len = b.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] bytes = new byte[len];
            b.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public <T extends Parcelable> T g() {
        return b.readParcelable(getClass().getClassLoader());
    }

    /**
     * Reads size and id at g and moves g past the record. On a match it returns the position just
     * after the id, so g at 100 with size 20 leaves g at 120 and returns 108.
     */
    private int d(int fieldId) {
        // Seek forward to fieldId and then return the position of its data
        while (g < d) {
            b.setDataPosition(g);
            int size = b.readInt();
            int id = b.readInt();
            g += size;
            if (id == fieldId) {
                return b.dataPosition(); // We found field
            }
        }
        return -1; // We didn't find field
    }
}
