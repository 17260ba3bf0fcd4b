/*
 * Abstract binding type for the song recording screen, holding its header controls, waveform,
 * title, timer, video list and an included loading binding. The constructor takes eighteen views
 * in a fixed order and keeps twelve of them in public final fields. The loading include is the one
 * nested binding. It is registered as contained right after assignment, so the include's rebind
 * requests go through this binding.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.ralvefen.singandrecord.ui.customview.WaveformView;

public abstract class SongRecordBinding extends ViewDataBinding {
  public final AppCompatImageView karaokeButton;

  public final AppCompatImageView playButton;

  public final AppCompatImageView recordButton;

  public final AppCompatTextView timerText;

  public final AppCompatTextView titleText;

  /**
   * Nested binding for the included loading layout. The subclass's invalidateAll(),
   * executeBindings() and hasPendingBindings() all call into it, so it must not be null.
   */
  public final ProgressLoadingBinding loadingInclude;

  public final ImageView favoriteButton;

  public final ImageView shareButton;

  public final ConstraintLayout infoContainer;

  public final RecyclerView videoList;

  public final Toolbar toolbar;

  public final WaveformView waveformView;

  public SongRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView karaokeButton, AppCompatImageView playButton,
      AppCompatImageView recordButton, AppCompatTextView timerText, AppCompatTextView titleText,
      ConstraintLayout infoPanel, ProgressLoadingBinding loadingInclude, ImageView favoriteButton,
      ImageView shareButton, MotionLayout header, ConstraintLayout infoContainer,
      RecyclerView videoList, NestedScrollView scrollable, Toolbar toolbar, View vLine,
      View vLineTitle1, View vLineTitle2, WaveformView waveformView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.karaokeButton = karaokeButton;
    this.playButton = playButton;
    this.recordButton = recordButton;
    this.timerText = timerText;
    this.titleText = titleText;
    this.loadingInclude = loadingInclude;
    // setContainedBinding() receives the field, so the assignment must come before this call.
    setContainedBinding(this.loadingInclude);
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
    this.infoContainer = infoContainer;
    this.videoList = videoList;
    this.toolbar = toolbar;
    this.waveformView = waveformView;
  }
}
