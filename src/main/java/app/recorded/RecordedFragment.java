/*
 * Lists the app's recordings in a RecyclerView with an embedded music player, an empty-state view
 * and a banner ad. Files are read from a folder named after the app in external storage and
 * another in the internal files directory, merged, and sorted newest first. Each resume runs
 * checkPermissionAndLoad, which loads the list once storage permissions are held and otherwise
 * requests them; the grant callback then loads it. Row popup choices go through
 * ActionSelectListener back into showRenameDialog, showConfirmDialog and shareFiles, while a long
 * click starts an ActionMode for multi-select delete or share. Player callbacks keep the adapter's
 * highlighted row matched to the loaded file's path.
 */
package app.recorded;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.databinding.layouts.AudioListBaseBinding;
import app.media.util.KeyboardHelper;
import app.player.PlayerStatus;
import app.player.StatusListener;
import app.ui.quickaction.QuickActionPopup;
import app.ui.adapter.AudioListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.dto.AudioItem;
import vn.com.ralvefen.singandrecord.musicplayer.MPAudioData;

/**
 * The fragment is its own ActionMode callback, so the contextual bar started on long click calls
 * back into onCreateActionMode, onActionItemClicked and onDestroyActionMode here.
 */
public final class RecordedFragment extends Fragment implements ActionMode.Callback, EasyPermissions.PermissionCallbacks {
    public static final Companion COMPANION = new Companion();
    /**
     * Assigned in onCreateView before setupViews runs; every method that touches the player, ad or
     * empty view depends on that order.
     */
    public AudioListBaseBinding mBinding;
    public AudioListAdapter mRvAudioAdapter;
    public QuickActionPopup quickActionPopup;
    /**
     * Non-null only while the multi-select bar is shown; click handlers use it as the flag for
     * selection mode, and onDestroyActionMode sets it back to null.
     */
    public ActionMode actionMode;
    public HashMap viewCache;

    /**
     * External items come first and internal ones second, but the sort makes that order
     * irrelevant. With no context, StringBuilder appends the text "null" to the internal path, and
     * that folder then simply yields whatever listFiles finds there.
     */
    public final List<AudioItem> loadAudioItems() {
        List<AudioItem> list = new ArrayList<>();
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        List<AudioItem> externalItems = getAudioItemsFromSDCard(externalStorageDirectory.getAbsolutePath()
                + File.separator + getString(R.string.app_name) + File.separator);
        StringBuilder builder = new StringBuilder();
        Context context = getContext();
        File filesDir;
        String absolutePath;
        if (context != null && (filesDir = context.getFilesDir()) != null) {
            absolutePath = filesDir.getAbsolutePath();
        } else {
            absolutePath = null;
        }
        List<AudioItem> internalItems = getAudioItemsFromSDCard(builder.append(absolutePath).append(File.separator)
                .append(getString(R.string.app_name)).append(File.separator).toString());
        list.addAll(externalItems);
        list.addAll(internalItems);
        // DateComparator orders by lastModified descending; lists of zero or one item skip the
        // sort.
        if (list.size() > 1) {
            Collections.sort(list, new DateComparator<AudioItem>());
        }
        return list;
    }

    /**
     * Registers the adapter and player callbacks, then shows the empty view by default until a
     * load reports items.
     */
    public final void setupViews() {
        mRvAudioAdapter = new AudioListAdapter();
        mRvAudioAdapter.setActionListener(new AudioListAdapter.OnAudioActionListener() {
            @Override
            public void onPlaybackStopped() {
                mBinding.musicPlayer.pause();
            }

            @Override
            public void onPlayAudio(AudioItem audioItem) {
                mBinding.musicPlayer.loadAudio(new MPAudioData(audioItem.getName(), audioItem.getPath()));
            }
        });
        mRvAudioAdapter.setItemListener(new AudioListAdapter.OnAudioItemClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Outside selection mode a plain click has no effect here; playback is driven
                // through the action listener instead.
                if (actionMode != null) {
                    updateSelectionTitle(position);
                }
            }

            @Override
            public void onItemLongClicked(int position, AudioItem item) {
                // A long click while the bar is already open is ignored, so only one ActionMode
                // runs at a time.
                if (actionMode != null) {
                    return;
                }
                mBinding.musicPlayer.pause();
                // Selection is disabled for the duration of the mode; onDestroyActionMode
                // re-enables it.
                mRvAudioAdapter.setSelectionEnabled(false);
                Activity activity = getActivity();
                // The long-pressed row becomes the first checked row, so the title starts at a
                // count of one.
                actionMode = activity.startActionMode(RecordedFragment.this);
                updateSelectionTitle(position);
            }

            @Override
            public void onMoreClicked(View view, int position, AudioItem item) {
                showItemMenu(view, position, item);
            }
        });
        RecyclerView audioList = mBinding.audioList;
        audioList.setAdapter(mRvAudioAdapter);
        audioList.setLayoutManager(new LinearLayoutManager(audioList.getContext(), RecyclerView.VERTICAL, false));
        audioList.setHasFixedSize(true);
        mBinding.musicPlayer.setMusicPlayerViewListener(new StatusListener() {
            @Override
            public void onError(Throwable throwable) {
                // Only a missing-file error is handled here. The player falls back to the first
                // listed item, or stops and resets when the list is empty or that item's file is
                // missing too. Other errors are ignored.
                if (Objects.equals(throwable.getMessage(), "FILE_NOT_FOUND_EXCEPTION")) {
                    // On a missing file, the first row is tried only if its file exists on disk;
                    // the highlight then moves to row 0 to match.
                    if (mRvAudioAdapter.getItemCount() > 0
                            && new File(mRvAudioAdapter.getAudioItemsOrEmpty().get(0).getPath()).exists()) {
                        AudioItem item = mRvAudioAdapter.getAudioItemsOrEmpty().get(0);
                        mBinding.musicPlayer.loadAudio(new MPAudioData(item.getName(), item.getPath()));
                        mRvAudioAdapter.setSelectedPosition(0);
                    } else {
                        mBinding.musicPlayer.pause();
                        mBinding.musicPlayer.reset();
                    }
                }
            }

            @Override
            public void onStatusChanged(PlayerStatus status) {
                // Finds the index of the first row whose path equals the player's current path.
                // For paths [a, b, c] with b loaded, index is 1; if nothing matches, index becomes
                // -1 and the highlight is left unchanged.
                Iterator<AudioItem> iterator = mRvAudioAdapter.getAudioItemsOrEmpty().iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    String path = iterator.next().getPath();
                    MPAudioData data = status.getAudioData();
                    if (Objects.equals(path, data != null ? data.getPath() : null)) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    mRvAudioAdapter.setSelectedPosition(index);
                }
            }

            @Override
            public void onStatusPaused(PlayerStatus status) {
                // -1 clears the highlighted row; played, paused and playlist-changed events all
                // reset it this way.
                mRvAudioAdapter.setSelectedPosition(-1);
            }

            @Override
            public void onPlaylistChanged() {
                mRvAudioAdapter.setSelectedPosition(-1);
            }

            @Override
            public void onStatusPlayed(PlayerStatus status) {
                mRvAudioAdapter.setSelectedPosition(-1);
            }

            @Override
            public void onStatusResumed(PlayerStatus status) {
                // Same path search as onStatusChanged, so a resumed track re-highlights its row.
                Iterator<AudioItem> iterator = mRvAudioAdapter.getAudioItemsOrEmpty().iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    String path = iterator.next().getPath();
                    MPAudioData data = status.getAudioData();
                    if (Objects.equals(path, data != null ? data.getPath() : null)) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    mRvAudioAdapter.setSelectedPosition(index);
                }
            }
        });
        // Stays visible until a load finds at least one item.
        LinearLayout llItemEmpty = mBinding.viewEmpty.container;
        llItemEmpty.setVisibility(View.VISIBLE);
        // Loaded once per view creation; onPause, onResume and onDestroyView pause, resume and
        // destroy the same ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        mBinding.adView.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews, because it reads mBinding's list, player and
        // ad views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recorded, container, false);
        setupViews();
        return mBinding.getRoot();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; after an ordinary denial, the
        // next onResume asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The name is edited without its extension, and ".3gp" is appended again on rename. For
     * "song.3gp", the field shows "song"; entering "take2" targets parent/take2.3gp and sets the
     * name to "take2.3gp".
     */
    public final void showRenameDialog(final int position, final AudioItem item) {
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.view_rename_file, null);
        final TextInputEditText editText = (TextInputEditText) view.findViewById(R.id.tiet_rename_file);
        editText.setSingleLine();
        String name = item.getName();
        // Show the name without its ".3gp" extension
        editText.setText(name != null
                ? (name.endsWith(".3gp") ? name.substring(0, name.length() - ".3gp".length()) : name)
                : null);
        editText.selectAll();
        editText.requestFocus();
        Activity activity = getActivity();
        new AlertDialog.Builder(activity).setTitle("Recording Name:").setView(view).setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                String newName = String.valueOf(editText.getText());
                // A rename is attempted only when the field text differs from the item's stored
                // name.
                if (!String.valueOf(editText.getText()).equals(item.getName())) {
                    long lastModified = item.getLastModified();
                    StringBuilder builder = new StringBuilder();
                    String parent = new File(item.getPath()).getParent();
                    String newPath = builder.append(parent).append(File.separator).append(newName).append(".3gp")
                            .toString();
                    File file = new File(item.getPath());
                    File renamedFile = new File(newPath);
                    renamedFile.setLastModified(lastModified);
                    // The item and its row are updated only if renameTo succeeds; on failure the
                    // row keeps its old name and path.
                    if (file.renameTo(renamedFile)) {
                        item.setPath(newPath);
                        item.setName(newName + ".3gp");
                        mRvAudioAdapter.replaceItem(position, item);
                    }
                }
                // Both buttons hide the keyboard, and setCancelable(false) makes these buttons the
                // only way to close the dialog.
                KeyboardHelper.INSTANCE.hideKeyboard(getContext(), editText);
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                KeyboardHelper.INSTANCE.hideKeyboard(getContext(), editText);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * isAdded guards against a detached fragment, where getContext would be null. The popup is
     * built once and reused, but its click listener is replaced on every call so the newest row's
     * position and item are acted on.
     */
    public final void showItemMenu(View view, int position, AudioItem item) {
        if (isAdded()) {
            String message = "view = " + view + ", item = " + item;
            if (quickActionPopup == null) {
                Context context = getContext();
                quickActionPopup = new QuickActionPopup(context);
                quickActionPopup.selectAction(Companion.PopupAction.RENAME.getLabel());
                quickActionPopup.selectAction(Companion.PopupAction.DELETE.getLabel());
                quickActionPopup.selectAction(Companion.PopupAction.SHARE.getLabel());
            }
            PopupWindow popupWindow = quickActionPopup;
            if (popupWindow != null) {
                popupWindow.showAsDropDown(view);
            }
            if (quickActionPopup != null) {
                quickActionPopup.setOnItemClick(new ActionSelectListener(this, position, item));
            }
        }
    }

    /**
     * Only OK runs the given listener; Cancel has no listener and just dismisses the dialog.
     */
    public final void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        Activity activity = getActivity();
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", listener).setNegativeButton("Cancel", null).create().show();
    }

    public final void shareFiles(List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        int size = paths.size();
        for (int i = 0; i < size; i++) {
            File file = new File(paths.get(i));
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
            } else {
                Context context = getContext();
                StringBuilder builder = new StringBuilder();
                Context applicationContext = getContext().getApplicationContext();
                uri = FileProvider.getUriForFile(context,
                        builder.append(applicationContext.getPackageName()).append(".provider.GenericFileProvider")
                        .toString(), file);
            }
            uris.add(uri);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files:");
        intent.setType("audio/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the receiving app open the content URIs without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Same load as the granted branch of checkPermissionAndLoad, run after the user accepts
        // the request.
        List<AudioItem> list = loadAudioItems();
        mRvAudioAdapter.setAudioItems(list);
        // This only hides the empty view; an empty result leaves it in its current state.
        if (mRvAudioAdapter.getItemCount() > 0) {
            LinearLayout llItemEmpty = mBinding.viewEmpty.container;
            llItemEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry in the folder becomes an item, with no filtering by type and no recursion. When
     * listFiles returns null (missing folder, not a directory, or an I/O error), the result is
     * empty.
     */
    public final List<AudioItem> getAudioItemsFromSDCard(String path) {
        String message = "getAudioItemsFromSDCard() called with: path = [" + path + "]";
        ArrayList<AudioItem> list = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            int length = files.length;
            int i = 0;
            if (length != 0) {
                String countMessage = "getAudioItemsFromSDCard: " + files.length;
                int fileCount = files.length;
                for (; i < fileCount; i++) {
                    File file = files[i];
                    String name = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    long lastModified = file.lastModified();
                    list.add(new AudioItem(name, absolutePath, lastModified));
                }
            }
        }
        return list;
    }

    /**
     * Toggles the row's checked state first, then titles the bar with the new count; with three
     * rows checked, the selected_count format receives "3".
     */
    public final void updateSelectionTitle(int position) {
        mRvAudioAdapter.toggleChecked(position);
        String format = getString(R.string.selected_count);
        String text = String.format(format, String.valueOf(mRvAudioAdapter.getCheckedCount()));
        ActionMode mode = actionMode;
        if (mode != null) {
            mode.setTitle(text);
        }
    }

    @Override
    public void onDestroyView() {
        // The ad view is destroyed before the view hierarchy goes away.
        mBinding.adView.destroy();
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        mBinding.adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.adView.resume();
        // Because this runs on every resume, files changed on disk while away show up on return.
        checkPermissionAndLoad();
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_delete) {
            if (itemId != R.id.action_share) {
                return false;
            }
            shareFiles(mRvAudioAdapter.getCheckedPaths());
            actionMode.finish();
            return true;
        }
        List<Integer> checkedPositions = mRvAudioAdapter.getCheckedPositions();
        int size = checkedPositions.size();
        // Delete from the last position so earlier indexes stay valid
        while (--size >= 0) {
            // With checked positions 1 and 4 in ascending order, row 4 is removed first, so row 1
            // is still at index 1 when its turn comes.
            int position = checkedPositions.get(size).intValue();
            mRvAudioAdapter.deleteItem(position);
        }
        // The player is stopped when the highlighted index is among the deleted positions.
        if (checkedPositions.contains(mRvAudioAdapter.getSelectedPosition())) {
            mBinding.musicPlayer.pause();
            mBinding.musicPlayer.reset();
        }
        if (mRvAudioAdapter.getItemCount() <= 0) {
            LinearLayout llItemEmpty = mBinding.viewEmpty.container;
            llItemEmpty.setVisibility(View.VISIBLE);
        }
        // finish triggers onDestroyActionMode, which clears the checks and re-enables selection.
        actionMode.finish();
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Inflates the delete and share actions handled in onActionItemClicked.
        actionMode.getMenuInflater().inflate(R.menu.menu_recorded, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.actionMode = null;
        mRvAudioAdapter.clearSelection();
        mRvAudioAdapter.setSelectionEnabled(true);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu needs no refresh.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final void checkPermissionAndLoad() {
        Context context = getContext();
        // Both read and write storage are requested together under request code 111; the answer
        // comes back through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")) {
            EasyPermissions.requestPermissions(this, "Please allow Read External Storage permission.", 111,
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            List<AudioItem> list = loadAudioItems();
            mRvAudioAdapter.setAudioItems(list);
            if (mRvAudioAdapter.getItemCount() > 0) {
                LinearLayout llItemEmpty = mBinding.viewEmpty.container;
                llItemEmpty.setVisibility(View.GONE);
            }
        }
    }

    public static final class Companion {
        /**
         * Creates the fragment with a plain constructor and no arguments bundle.
         */
        public final RecordedFragment newInstance() {
            return new RecordedFragment();
        }

        /**
         * Each label is both the text added to the row popup and the key that ActionSelectListener
         * matches on.
         */
        public enum PopupAction {
            RENAME("Rename"),
            DELETE("Delete"),
            SHARE("Share");

            public final String label;

            PopupAction(String label) {
                this.label = label;
            }

            public final String getLabel() {
                return label;
            }
        }
    }
}
