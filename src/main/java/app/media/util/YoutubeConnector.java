/*
 * Base for YouTube video searches. It builds one search.list request in the constructor and keeps
 * it, together with a page token, as shared mutable state. A subclass's search resets paging, sets
 * its own filter on the request, runs it and records the next-page token. loadNextPage then reuses
 * the same request with that token to fetch the following page. The request object is reused
 * across calls, so any filter a subclass sets stays in effect until it is changed.
 */
package app.media.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.SearchResultSnippet;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.api.services.youtube.model.ThumbnailDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.dto.VideoItem;

public abstract class YoutubeConnector {
    static final String TAG = "YoutubeConnector";
    /**
     * Null only when the constructor's list call threw; every method that uses it then throws
     * NullPointerException.
     */
    public YouTube.Search.List searchRequest;
    /**
     * Token for the next page. It is null after resetPaging and after a response that carries no
     * next page.
     */
    public String pageToken;

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public final YouTube.Search.List getSearchRequest() {
        return searchRequest;
    }

    public final void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * Returns an empty list at once when there is no token, so callers can call this freely after
     * the last page.
     */
    public final ArrayList<VideoItem> loadNextPage() {
        ArrayList<VideoItem> items = new ArrayList<>();
        if (!TextUtils.isEmpty(pageToken)) {
            YouTube.Search.List pagedRequest = searchRequest;
            if (pagedRequest == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The token is set on the shared request, so the filter from the last search call
            // still applies to this page.
            pagedRequest.setPageToken(pageToken);

            try {
                AbstractGoogleClientRequest request = searchRequest;
                if (request == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                SearchListResponse response = (SearchListResponse) request.execute();
                Intrinsics.checkExpressionValueIsNotNull(response, "response");
                List<SearchResult> results = response.getItems();
                // The token is stored before the results are mapped, so a mapping exception still
                // leaves paging advanced past this page.
                pageToken = response.getNextPageToken();
                Iterator<SearchResult> iterator = results.iterator();

                // Each result must carry a snippet with publishedAt, a default thumbnail and an
                // id, or these checks throw.
                while (iterator.hasNext()) {
                    SearchResult result = iterator.next();
                    VideoItem item = new VideoItem();
                    Intrinsics.checkExpressionValueIsNotNull(result, "result");
                    SearchResultSnippet snippet = result.getSnippet();
                    Intrinsics.checkExpressionValueIsNotNull(snippet, "result.snippet");
                    item.setTitle(snippet.getTitle());
                    snippet = result.getSnippet();
                    Intrinsics.checkExpressionValueIsNotNull(snippet, "result.snippet");
                    item.setDescription(snippet.getDescription());
                    SearchResultSnippet resultSnippet = result.getSnippet();
                    Intrinsics.checkExpressionValueIsNotNull(resultSnippet, "result.snippet");
                    item.setPublishedAt(resultSnippet.getPublishedAt().toString());
                    resultSnippet = result.getSnippet();
                    Intrinsics.checkExpressionValueIsNotNull(resultSnippet, "result.snippet");
                    ThumbnailDetails thumbnails = resultSnippet.getThumbnails();
                    Intrinsics.checkExpressionValueIsNotNull(thumbnails, "result.snippet.thumbnails");
                    Thumbnail thumbnail = thumbnails.getDefault();
                    Intrinsics.checkExpressionValueIsNotNull(thumbnail, "result.snippet.thumbnails.default");
                    item.setThumbnailURL(thumbnail.getUrl());
                    ResourceId resultId = result.getId();
                    Intrinsics.checkExpressionValueIsNotNull(resultId, "result.id");
                    item.setId(resultId.getVideoId());
                    items.add(item);
                }
            } catch (IOException e) {
                // On an I/O failure the method logs the error and returns what was mapped, which
                // is empty when execute failed.
                Log.e(TAG, "getNextPage: ", e);
            }
        }

        return items;
    }

    public abstract ArrayList<VideoItem> search(String query);

    /**
     * Clears the token both here and on the request, so the next execute starts from the first
     * page.
     */
    public void resetPaging() {
        pageToken = (String) null;
        YouTube.Search.List request = searchRequest;
        if (request == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        request.setPageToken((String) null);
    }

    public YoutubeConnector(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The root URL comes from the system property "youtube.root.url" when it is set, and from
        // the library default otherwise.
        YouTube youtube = (new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), NoOpRequestInitializer.INSTANCE)).setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL)).setApplicationName(context.getString(R.string.app_name)).build();

        try {
            // "id,snippet" selects the parts that the fields mask below narrows further.
            this.searchRequest = youtube.search().list("id,snippet");
            YouTube.Search.List request = this.searchRequest;
            if (request == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            request.setKey("YOUR_API_KEY");
            request = this.searchRequest;
            if (request == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            request.setType("video");
            request = this.searchRequest;
            if (request == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // Each page, from search or loadNextPage, holds at most 10 items.
            request.setMaxResults(10L);
            request = this.searchRequest;
            if (request == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The response carries only these fields. The mapping loops read exactly these fields,
            // so removing publishedAt, the default thumbnail URL or videoId from this mask makes
            // them throw.
            request.setFields("items(id/videoId,snippet/title,snippet/description,snippet/thumbnails/default/url,snippet/publishedAt),nextPageToken");
            request = this.searchRequest;
            if (request == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            request.setVideoEmbeddable("true");
        } catch (IOException e) {
            // If list throws, searchRequest stays null and the connector cannot search.
            Log.e(TAG, "YoutubeConnector: ", e);
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
