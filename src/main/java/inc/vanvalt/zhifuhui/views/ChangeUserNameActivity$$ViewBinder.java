/*
 * Binds ChangeUserNameActivity's nameEt to the EditText with id et_name in the given source,
 * failing immediately if that view is absent. The returned Unbinder clears nameEt once and throws
 * IllegalStateException on any later unbind() call.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class ChangeUserNameActivity$$ViewBinder<T extends ChangeUserNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.et_name, "field 'nameEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeUserNameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a null here means the bindings were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nameEt = null;
    }
  }
}
