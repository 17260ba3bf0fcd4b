package app.recorded;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

/**
 * After confirmation, deletes the row captured when the popup opened.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ActionSelectListener selectListener;

    public DeleteConfirmListener(ActionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionSelectListener listener = selectListener;
        // If the row to delete is the playing one, the player is stopped and cleared. This is
        // checked first, since the delete moves the playing row's index.
        if (listener.position == listener.fragment.mRvAudioAdapter.getSelectedPosition()) {
            selectListener.fragment.mBinding.musicPlayer.pause();
            selectListener.fragment.mBinding.musicPlayer.reset();
        }
        selectListener.fragment.mRvAudioAdapter.deleteItem(selectListener.position);
        // Removing the last row brings back the empty-state view.
        if (selectListener.fragment.mRvAudioAdapter.getItemCount() <= 0) {
            LinearLayout llItemEmpty = selectListener.fragment.mBinding.viewEmpty.container;
            llItemEmpty.setVisibility(View.VISIBLE);
        }
    }
}
