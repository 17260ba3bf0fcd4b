/*
 * Runs a YouTube Data API keyword search and turns the first page of results into VideoItem
 * objects. search() clears the paging state, sets the query on the request from getSearchRequest
 * and executes it. It then saves the next-page token so later paging can continue from this page.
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

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import vn.com.ralvefen.singandrecord.dto.VideoItem;

public final class YouTubeSearcher extends YoutubeConnector {
  public YouTubeSearcher(Context context) {
    super(context);
  }

  @Override
  public ArrayList<VideoItem> search(String keywords) {
    Intrinsics.checkParameterIsNotNull(keywords, "keywords");
    resetPaging();
    ArrayList<VideoItem> items = new ArrayList<VideoItem>();
    // getSearchRequest is called twice, so the query reaches the executed request only if both
    // calls return the same object.
    YouTube.Search.List list = getSearchRequest();
    if (list == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    list.setQ(keywords);
    try {
      AbstractGoogleClientRequest abstractGoogleClientRequest = getSearchRequest();
      if (abstractGoogleClientRequest != null) {
        SearchListResponse response = (SearchListResponse) abstractGoogleClientRequest.execute();
        Intrinsics.checkExpressionValueIsNotNull(response, "response");
        List<SearchResult> results = response.getItems();
        String pageToken = response.getNextPageToken();
        // Stored before mapping, so a failure while mapping results still leaves this response's
        // token in place.
        setPageToken(pageToken);
        // For each result, the title, description, date text, default thumbnail URL and video id
        // are copied. A missing snippet, thumbnails or default thumbnail throws, and since only
        // IOException is caught, that error leaves search().
        for (SearchResult result : results) {
          VideoItem item = new VideoItem();
          Intrinsics.checkExpressionValueIsNotNull(result, "result");
          SearchResultSnippet snippet = result.getSnippet();
          Intrinsics.checkExpressionValueIsNotNull(snippet, "result.snippet");
          item.setTitle(snippet.getTitle());
          snippet = result.getSnippet();
          Intrinsics.checkExpressionValueIsNotNull(snippet, "result.snippet");
          item.setDescription(snippet.getDescription());
          snippet = result.getSnippet();
          Intrinsics.checkExpressionValueIsNotNull(snippet, "result.snippet");
          item.setPublishedAt(snippet.getPublishedAt().toString());
          snippet = result.getSnippet();
          Intrinsics.checkExpressionValueIsNotNull(snippet, "result.snippet");
          ThumbnailDetails thumbnailDetails = snippet.getThumbnails();
          Intrinsics.checkExpressionValueIsNotNull(thumbnailDetails, "result.snippet.thumbnails");
          Thumbnail thumbnail = thumbnailDetails.getDefault();
          Intrinsics.checkExpressionValueIsNotNull(thumbnail, "result.snippet.thumbnails.default");
          item.setThumbnailURL(thumbnail.getUrl());
          ResourceId resourceId = result.getId();
          Intrinsics.checkExpressionValueIsNotNull(resourceId, "result.id");
          // The video id is stored unchecked, so a null id passes into the item.
          item.setId(resourceId.getVideoId());
          items.add(item);
        } 
      } else {
        Intrinsics.throwNpe();
        throw null;
      } 
    } catch (IOException ex) {
      // An IOException from execute() is logged and an empty list is returned, since items are
      // added only after the call succeeds.
      Log.e("YoutubeConnector", "search: ", ex);
    }
    return items;
  }
}
