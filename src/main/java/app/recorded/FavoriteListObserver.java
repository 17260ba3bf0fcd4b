/*
 * LiveData observer that replaces the adapter's whole content with each emitted list of favorite
 * videos.
 */
package app.recorded;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.adapter.FavoriteVideoAdapter;
import vn.com.ralvefen.singandrecord.model.FavoriteVideo;

public final class FavoriteListObserver<T> implements Observer {
    public final FavoriteVideoAdapter adapter;

    @Override
    public void onChanged(Object t) {
        // The raw Object is cast to a List; a value of another type fails here with
        // ClassCastException.
        this.updateList((List)t);
    }

    public final void updateList(List<FavoriteVideo> it) {
        // Clearing first leaves no stale rows, so an empty list empties the adapter; a null list
        // still gets cleared and then fails the not-null check below.
        adapter.clear();
        FavoriteVideoAdapter favoriteAdapter = adapter;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        favoriteAdapter.addFavoriteVideos(it);
    }

    public FavoriteListObserver(FavoriteVideoAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
