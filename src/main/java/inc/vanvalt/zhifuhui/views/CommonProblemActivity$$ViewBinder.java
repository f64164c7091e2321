/*
 * Binds CommonProblemActivity's list view and routes its item clicks to the activity's
 * onClick(int). bind() finds the required view, stores it in the Unbinder, and installs an
 * item-click listener that forwards only the clicked position. unbind() removes that listener
 * before nulling the field, and a second unbind() throws IllegalStateException.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class CommonProblemActivity$$ViewBinder<T extends CommonProblemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_commonProblem, "field 'lvCommonProblem' and method 'onClick'");
    target.lvCommonProblem = finder.castView(view, R.id.lv_commonProblem, "field 'lvCommonProblem'");
    // Kept so unbind() can detach the listener from the same view even after the target's field
    // has been cleared.
    unbinder.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Tapping the third row passes 2; the parent, row view and row id arguments are dropped.
        target.onClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommonProblemActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) view).setOnItemClickListener(null);
      target.lvCommonProblem = null;
    }
  }
}
