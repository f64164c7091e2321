/*
 * Connects CommonProblemItemActivity to its layout through Butter Knife. bind looks up the
 * required text view by id, casts it and stores it in the activity field. It then returns an
 * unbinder that clears that field and forgets its target.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class CommonProblemItemActivity$$ViewBinder<T extends CommonProblemItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent instead of returning null; the quoted text
    // only names the field in that error.
    view = finder.findRequiredView(source, R.id.tv__common_problem_item, "field 'commonProblemItem'");
    target.commonProblemItem = finder.castView(view, R.id.tv__common_problem_item, "field 'commonProblemItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommonProblemItemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.commonProblemItem = null;
    }
  }
}
