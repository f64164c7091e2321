/*
 * Binds a RunRecordActivity's expandable list and date icon by id and sends clicks on the icon to
 * the activity's onClick through a debouncing listener. The returned InnerUnbinder keeps the icon
 * view so that unbind can remove that listener before nulling both fields. unbind may be called
 * only once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class RunRecordActivity$$ViewBinder<T extends RunRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.expandable_listview_fr, "field 'frExpandableListView'");
    target.frExpandableListView = finder.castView(view, R.id.expandable_listview_fr, "field 'frExpandableListView'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'dateIv' and method 'onClick'");
    target.dateIv = finder.castView(view, R.id.iv_date, "field 'dateIv'");
    // Stored on the unbinder so unbind can reach the view and detach its listener, independent of
    // the target's field.
    unbinder.dateView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // burst of taps opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RunRecordActivity> implements Unbinder {
    private T target;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.frExpandableListView = null;

      // The listener captures target, so it is detached first to stop the view from keeping the
      // activity reachable.
      dateView.setOnClickListener(null);
      target.dateIv = null;
    }
  }
}
