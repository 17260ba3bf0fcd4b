/*
 * Abstract binding type for the settings screen. The constructor receives eleven mapped views and
 * stores six of them in public final fields. A subclass must pass the views in parameter order:
 * several share a type, so a mismatch would compile and still bind the wrong view.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
  public final AppCompatTextView appearanceValue;

  public final ConstraintLayout appearanceContainer;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout sendFeedbackContainer;

  public final Toolbar toolbar;

  public final TextView versionText;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appearanceLabel, AppCompatTextView appearanceValue,
      AppCompatTextView sendFeedbackLabel, AppCompatTextView sendFeedbackValue,
      ConstraintLayout appearanceContainer, ConstraintLayout rootLayout,
      ConstraintLayout sendFeedbackContainer, Toolbar toolbar, TextView versionText, View vLine1,
      View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appearanceValue = appearanceValue;
    this.appearanceContainer = appearanceContainer;
    this.rootLayout = rootLayout;
    this.sendFeedbackContainer = sendFeedbackContainer;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }
}
