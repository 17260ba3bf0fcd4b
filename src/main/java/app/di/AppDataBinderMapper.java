/*
 * Resolves data binding classes for this app's layouts. SPARSE_LAYOUT_IDS turns a layout resource
 * id into a case number from 1 to 17. getDataBinder checks the root view's tag for that case and
 * constructs the matching binding. getLayoutId runs the reverse path, from tag to layout id,
 * through LAYOUT_IDS_BY_TAG. Both tables are filled once in the static initializer and only read
 * afterwards. Layouts the tables do not hold yield null or 0, and collectDependencies names one
 * further mapper, the base adapters one.
 */
package app.di;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.layouts.AdItemBinding;
import app.databinding.layouts.AdListBindingImpl;
import app.databinding.layouts.AppVersionBinding;
import app.databinding.layouts.AudioItemBinding;
import app.databinding.layouts.AudioListBinding;
import app.databinding.layouts.FavoriteItemBinding;
import app.databinding.layouts.LinearContainerBindingImpl;
import app.databinding.layouts.LoadingContentBindingImpl;
import app.databinding.layouts.LoadingItemBinding;
import app.databinding.layouts.ProgressLoadingBindingImpl;
import app.databinding.layouts.QuickActionItemBindingImpl;
import app.databinding.layouts.SettingsBindingImpl;
import app.databinding.layouts.SongRecordBindingImpl;
import app.databinding.layouts.TabbedMainBindingImpl;
import app.databinding.layouts.ToolbarLayoutBindingImpl;
import app.databinding.layouts.VideoItemBindingImpl;
import app.databinding.layouts.VideoSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.ralvefen.singandrecord.R;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Maps each R.layout id to its case number in getDataBinder. The numbers run from 1 to 17 with
     * none repeated, and the initial capacity of 17 matches the number of entries.
     */
    public static final SparseIntArray SPARSE_LAYOUT_IDS = new SparseIntArray(17);

    /**
     * Maps each root tag "layout/<name>_0" back to its layout id, for getLayoutId.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(17);

    static {
        // Adding a layout needs entries here and a switch case with the same number in
        // getDataBinder.
        SPARSE_LAYOUT_IDS.put(R.layout.activity_ad, 1);
        SPARSE_LAYOUT_IDS.put(R.layout.activity_effect, 2);
        SPARSE_LAYOUT_IDS.put(R.layout.activity_main, 3);
        SPARSE_LAYOUT_IDS.put(R.layout.activity_record, 4);
        SPARSE_LAYOUT_IDS.put(R.layout.activity_settings, 5);
        SPARSE_LAYOUT_IDS.put(R.layout.fragment_favorite, 6);
        SPARSE_LAYOUT_IDS.put(R.layout.fragment_more, 7);
        SPARSE_LAYOUT_IDS.put(R.layout.fragment_recorded, 8);
        SPARSE_LAYOUT_IDS.put(R.layout.fragment_search, 9);
        SPARSE_LAYOUT_IDS.put(R.layout.item_ad, 10);
        SPARSE_LAYOUT_IDS.put(R.layout.item_audio, 11);
        SPARSE_LAYOUT_IDS.put(R.layout.item_favorite, 12);
        SPARSE_LAYOUT_IDS.put(R.layout.item_loading, 13);
        SPARSE_LAYOUT_IDS.put(R.layout.item_quick_action, 14);
        SPARSE_LAYOUT_IDS.put(R.layout.item_video, 15);
        SPARSE_LAYOUT_IDS.put(R.layout.view_empty, 16);
        SPARSE_LAYOUT_IDS.put(R.layout.view_loading, 17);
        // Each key is the tag that the inflated root of that layout carries, and getDataBinder
        // compares against the same literal in that layout's case. A key spelled differently here
        // makes getLayoutId return 0 for the real tag.
        LAYOUT_IDS_BY_TAG.put("layout/activity_ad_0", R.layout.activity_ad);
        LAYOUT_IDS_BY_TAG.put("layout/activity_effect_0", R.layout.activity_effect);
        LAYOUT_IDS_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS_BY_TAG.put("layout/activity_record_0", R.layout.activity_record);
        LAYOUT_IDS_BY_TAG.put("layout/activity_settings_0", R.layout.activity_settings);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_more_0", R.layout.fragment_more);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_recorded_0", R.layout.fragment_recorded);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_search_0", R.layout.fragment_search);
        LAYOUT_IDS_BY_TAG.put("layout/item_ad_0", R.layout.item_ad);
        LAYOUT_IDS_BY_TAG.put("layout/item_audio_0", R.layout.item_audio);
        LAYOUT_IDS_BY_TAG.put("layout/item_favorite_0", R.layout.item_favorite);
        LAYOUT_IDS_BY_TAG.put("layout/item_loading_0", R.layout.item_loading);
        LAYOUT_IDS_BY_TAG.put("layout/item_quick_action_0", R.layout.item_quick_action);
        LAYOUT_IDS_BY_TAG.put("layout/item_video_0", R.layout.item_video);
        LAYOUT_IDS_BY_TAG.put("layout/view_empty_0", R.layout.view_empty);
        LAYOUT_IDS_BY_TAG.put("layout/view_loading_0", R.layout.view_loading);
    }

    /**
     * Called with the root view of an inflated layout and its resource id. Each matching case
     * constructs a new binding, so no binding is reused between calls.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, and no case uses 0. A layout id
        // missing from the table therefore skips the whole block, and the method returns null.
        int localizedLayoutId = SPARSE_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is found, so views from layouts this mapper does
            // not list never reach the null-tag check.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.item_audio maps to 11, case 11 sees the tag layout/item_audio_0,
            // and it returns a new AudioItemBinding. The binding class is fixed by the case rather
            // than by the layout name, so case 1 for activity_ad builds a
            // LoadingContentBindingImpl.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_ad_0".equals(tag)) {
                        return new LoadingContentBindingImpl(component, view);
                    }
                    // A tag that differs from the expected one, such as the tag of another layout,
                    // throws here, so no other case is tried for this view.
                    throw new IllegalArgumentException("The tag for activity_ad is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_effect_0".equals(tag)) {
                        return new ToolbarLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_effect is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new TabbedMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_record_0".equals(tag)) {
                        return new SongRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_favorite_0".equals(tag)) {
                        return new AdListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new AppVersionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_recorded_0".equals(tag)) {
                        return new AudioListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recorded is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new VideoSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_ad_0".equals(tag)) {
                        return new AdItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/item_audio_0".equals(tag)) {
                        return new AudioItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_favorite_0".equals(tag)) {
                        return new FavoriteItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/item_loading_0".equals(tag)) {
                        return new LoadingItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/item_quick_action_0".equals(tag)) {
                        return new QuickActionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_quick_action is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/item_video_0".equals(tag)) {
                        return new VideoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/view_empty_0".equals(tag)) {
                        return new LinearContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/view_loading_0".equals(tag)) {
                        return new ProgressLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in SPARSE_LAYOUT_IDS. The null tells the caller that
        // this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] would be read.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view version, so an unknown id returns null without the tags
        // being read.
        int localizedLayoutId = SPARSE_LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked. There is no case for multi-root layouts
            // here, so even a properly tagged view ends at the null below.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag alone; for example, layout/fragment_search_0 gives
     * R.layout.fragment_search.
     */
    @Override
    public int getLayoutId(String tag) {
        // A tag that is not in the map yields null. It is turned into 0 here rather than unboxed,
        // because unboxing null would throw NullPointerException.
        Integer layoutId = LAYOUT_IDS_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // These layouts declare no variables, so BR holds only _all (0).
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency, and a fresh DataBinderMapperImpl from the base
        // adapters library is created on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
