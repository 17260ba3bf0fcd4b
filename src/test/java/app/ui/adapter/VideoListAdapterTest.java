/*
 * Checks that VideoListAdapter's loading row is added after the videos with view type 0, and that
 * removing it takes that last row away, leaving the videos.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import vn.com.ralvefen.singandrecord.dto.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {

    @Test
    public void theLoadingRowGoesAfterTheVideosAndIsTheOneRemoved() {
        VideoListAdapter adapter = new VideoListAdapter();
        adapter.addItems(Arrays.asList(new VideoItem(), new VideoItem()));
        // The view type of a video row, kept to compare after the loading row is removed.
        int videoType = adapter.getItemViewType(0);

        adapter.addLoadingItem();
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(2));

        adapter.removeLoadingItem();
        assertEquals(2, adapter.getItemCount());
        assertEquals(videoType, adapter.getItemViewType(1));
    }
}
