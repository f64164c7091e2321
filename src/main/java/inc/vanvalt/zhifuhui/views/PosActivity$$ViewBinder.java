/*
 * Looks up the POS grid in the source, stores it in the target activity's posGrid, and passes the
 * position of each tapped item to the target's onClick(int). The unbinder it returns keeps the
 * grid so it can remove the item listener, clears the field, and throws if called a second time.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class PosActivity$$ViewBinder<T extends inc.vanvalt.zhifuhui.views.PosActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gv_pos, "field 'posGrid' and method 'onClick'");
    target.posGrid = finder.castView(view, R.id.gv_pos, "field 'posGrid'");
    unbinder.posGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the clicked view and the row ID are not used.
        target.onClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends inc.vanvalt.zhifuhui.views.PosActivity> implements Unbinder {
    private T target;

    View posGridView;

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
      ((AdapterView<?>) posGridView).setOnItemClickListener(null);
      target.posGrid = null;
    }
  }
}
