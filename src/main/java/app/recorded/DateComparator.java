package app.recorded;

import java.util.Comparator;

import vn.com.ralvefen.singandrecord.dto.AudioItem;

// Orders audio items by last modification time, newest first.
public final class DateComparator<T> implements Comparator<T> {
    /**
     * Arguments are swapped so larger timestamps sort first; 200 comes before 100. Elements must
     * be AudioItem, or the casts throw ClassCastException.
     */
    @Override
    public final int compare(T first, T second) {
        return Long.compare(((AudioItem) second).getLastModified(), ((AudioItem) first).getLastModified());
    }
}
