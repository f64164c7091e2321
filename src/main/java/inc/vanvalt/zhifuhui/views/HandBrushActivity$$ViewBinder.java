/*
 * Wires the hand-brush grid into a HandBrushActivity. bind looks up the required grid by id,
 * stores it in the activity's field and forwards each item tap to the activity's onClick. The
 * returned unbinder keeps the same view so that unbind can remove the listener and clear the
 * field. unbind works once and throws IllegalStateException if called again.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class HandBrushActivity$$ViewBinder<T extends HandBrushActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.gv_handBrush, "field 'gvHandBrush' and method 'onClick'");
    target.gvHandBrush = finder.castView(view, R.id.gv_handBrush, "field 'gvHandBrush'");
    unbinder.gvHandBrushView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onClick(p2);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HandBrushActivity> implements Unbinder {
    private T target;

    View gvHandBrushView;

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
      ((AdapterView<?>) gvHandBrushView).setOnItemClickListener(null);
      target.gvHandBrush = null;

    }
  }
}
