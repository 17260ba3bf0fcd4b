/*
 * Fetches videos related to a given video ID through the YouTube search request that
 * YoutubeConnector builds and configures. search clears any paging state and sets the
 * related-video filter on that shared request. It then runs the request once and maps each result
 * to a VideoItem. It stores the response's next-page token so that loadNextPage in the base class
 * can continue the same related-video listing.
 */
package app.media.util;

import android.content.Context;
import android.util.Log;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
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

import kotlin.jvm.internal.Intrinsics;
import vn.com.ralvefen.singandrecord.dto.VideoItem;

public final class RelatedVideoConnector extends YoutubeConnector {
    @Override
    public ArrayList<VideoItem> search(String videoId) {
        // The name "videoId" replaces the query meaning of the abstract method: this subclass
        // treats its argument as a video ID, not search text.
        Intrinsics.checkParameterIsNotNull(videoId, "videoId");
        // Paging must be reset first, or a token left over from an earlier search would make this
        // call return a later page of the new listing.
        resetPaging();
        ArrayList<VideoItem> items = new ArrayList<>();
        // If the base constructor failed to create the request, this field is null and search
        // throws here rather than returning an empty list.
        YouTube.Search.List searchRequest = getSearchRequest();
        if (searchRequest == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // The filter stays set on the shared request after this call, so later loadNextPage calls
        // page through the same related list.
        searchRequest.setRelatedToVideoId(videoId);

        try {
            AbstractGoogleClientRequest request = getSearchRequest();
            if (request == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            SearchListResponse response = (SearchListResponse) request.execute();
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            List<SearchResult> results = response.getItems();
            // A null token, as on the last page, makes loadNextPage return an empty list without a
            // network call.
            setPageToken(response.getNextPageToken());
            Iterator<SearchResult> iterator = results.iterator();

            while (iterator.hasNext()) {
                SearchResult result = iterator.next();
                VideoItem item = new VideoItem();
                // Each result must carry a snippet with publishedAt, a default thumbnail and an
                // id; otherwise these checks or the toString call throw, and the catch below does
                // not handle those exceptions.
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
            // Only I/O failures are caught; the method then returns the items mapped so far, which
            // is an empty list when execute itself failed.
            Log.e(YoutubeConnector.TAG, "search: ", e);
        }

        return items;
    }

    public RelatedVideoConnector(Context context) {
        super(context);
    }
}
