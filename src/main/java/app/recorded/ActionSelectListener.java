/*
 * Turns the label picked in a recording row's popup menu into the matching fragment action for
 * that row: rename opens the rename dialog, delete asks for confirmation first, and share sends
 * the row's single file.
 */
package app.recorded;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.ralvefen.singandrecord.R;
import vn.com.ralvefen.singandrecord.dto.AudioItem;

public final class ActionSelectListener implements Function1 {
    public final RecordedFragment fragment;
    public final int position;
    public final AudioItem item;

    public ActionSelectListener(RecordedFragment fragment, int position, AudioItem item) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    /**
     * Function1 is used raw, so this bridge casts the argument to String and returns Unit to
     * satisfy the Kotlin function contract.
     */
    @Override
    public Object invoke(Object action) {
        invoke((String) action);
        return Unit.INSTANCE;
    }

    public final void invoke(String action) {
        // Labels are matched by string equality against PopupAction labels; any other label does
        // nothing.
        if (action.equals(RecordedFragment.Companion.PopupAction.RENAME.getLabel())) {
            fragment.showRenameDialog(position, item);
        } else if (action.equals(RecordedFragment.Companion.PopupAction.DELETE.getLabel())) {
            RecordedFragment recordedFragment = fragment;
            String message = recordedFragment.getString(R.string.delete_message, new Object[]{item.getName()});
            // The delete itself runs later in DeleteConfirmListener, which reads this listener's
            // fragment and position.
            recordedFragment.showConfirmDialog(message, new DeleteConfirmListener(this));
        } else if (action.equals(RecordedFragment.Companion.PopupAction.SHARE.getLabel())) {
            String path = item.getPath();
            fragment.shareFiles(Collections.singletonList(path));
        }
    }
}
