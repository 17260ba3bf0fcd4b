/*
 * A Retrofit interface that asks a suggestion endpoint for completions of a search query and hands
 * back the raw response body unparsed.
 */
package vn.com.ralvefen.singandrecord.helper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchSuggestionAPI {

    /**
     * The client and ds parameters are fixed in the path, and only q varies per call.
     */
    @GET("/complete/search?client=youtube&ds=yt")
    Call<ResponseBody> getSuggestions(@Query("q") String query);
}
