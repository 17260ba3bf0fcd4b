/*
 * Exposes favorite-video actions to the UI by forwarding them to FavoriteVideoRepository. Deletes
 * and inserts run as fire-and-forget coroutines in a scope that only the secondary constructor
 * sets. With the primary constructor the scope stays null, so those calls do nothing. The
 * existence check waits for its answer, and the list is the repository's LiveData passed through
 * unchanged.
 */
package app.favorite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import vn.com.ralvefen.singandrecord.favorite.repository.FavoriteVideoRepository

import vn.com.ralvefen.singandrecord.model.FavoriteVideo

class FavoriteVideoViewModel(
    private val mFavoriteVideoRepository: FavoriteVideoRepository
): ViewModel() {

    private var coroutineScope: CoroutineScope? = null

    /**
     * The only way to supply coroutineScope.
     */
    constructor(favoriteVideoRepository: FavoriteVideoRepository, coroutineScope: CoroutineScope) : this(favoriteVideoRepository) {
        this.coroutineScope = coroutineScope
    }


    fun deleteFavoriteVideoById(id: String){
        coroutineScope?.launch {
            mFavoriteVideoRepository.removeFavoriteVideo(id)
        }
    }

    fun insertFavoriteVideo(favoriteVideo: FavoriteVideo){
        coroutineScope?.launch {
            mFavoriteVideoRepository.addFavoriteVideo(favoriteVideo)
        }
    }

    // Blocks the calling thread until the lookup finishes; false when no scope is set
    fun isIdOfFavoriteVideoExist(id: String): Boolean = runBlocking{
        val deferred = coroutineScope?.async {
            mFavoriteVideoRepository.isFavorite(id)
        }
        deferred?.await()?:false
    }


    fun getFavoriteVideos(): LiveData<List<FavoriteVideo>> {
        return mFavoriteVideoRepository.getFavoriteVideos()
    }
}
