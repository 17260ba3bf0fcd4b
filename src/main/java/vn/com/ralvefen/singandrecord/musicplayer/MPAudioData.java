/*
 * A Parcelable holder for one audio item's title and path, either of which may be null.
 * writeToParcel writes the title and then the path. The Parcel constructor, which CREATOR calls,
 * reads them back in that same order. Equality and hash code use both fields, and two null fields
 * count as equal.
 */
package vn.com.ralvefen.singandrecord.musicplayer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MPAudioData implements Parcelable {
    public static final Parcelable.Creator<MPAudioData> CREATOR;
    public String title;
    public String path;

    public MPAudioData() {
        // Mask 3 sets both bits, so both the title and the path start null.
        this(null, null, 3, null);
    }

    public MPAudioData(Parcel parcel) {
        // Java evaluates arguments left to right, so the title is read first and then the path,
        // matching the order writeToParcel wrote them. Swapping the arguments would swap the
        // fields.
        this(parcel.readString(), parcel.readString());
    }

    public MPAudioData(String title, String path) {
        this.title = title;
        this.path = path;
    }

    // Each set bit of mask leaves the matching argument null.
    public MPAudioData(String title, String path, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the title and nulls only the path.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MPAudioData) {
                MPAudioData data = (MPAudioData) o;
                if (Intrinsics.areEqual(title, data.title) && Intrinsics.areEqual(path, data.path)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // The result is 31 * hash(title) + hash(path), with 0 for a null field. An object with
        // both fields null hashes to 0, which fits equals treating null fields as equal.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String path = this.path;
        return result + (path != null ? path.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MPAudioData(title=" + title + ", path=" + path + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.path);
    }

    static {
        new Companion(null);
        // Android calls this to rebuild instances from a Parcel through the Parcel constructor and
        // to allocate typed arrays of them.
        CREATOR = new Parcelable.Creator<MPAudioData>() {
            @Override
            public MPAudioData createFromParcel(Parcel parcel) {
                return new MPAudioData(parcel);
            }

            @Override
            public MPAudioData[] newArray(int size) {
                return new MPAudioData[size];
            }
        };
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
