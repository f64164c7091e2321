/*
 * Connects AboutUsActivity's versionNumber field to the view with id tv_version_number found in
 * the given source. It returns an Unbinder that later nulls that field. A second unbind() throws
 * IllegalStateException, because the first call drops the target reference.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tv_version_number, "field 'versionNumber'");
    target.versionNumber = finder.castView(view, R.id.tv_version_number, "field 'versionNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AboutUsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference both releases the activity and marks this Unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.versionNumber = null;
    }
  }
}
