/*
 * Binds a grid cell's two child views into a HandBrushListAdapter.ViewHolder: the name text at
 * tv_hands_sum and the image at iv_hands_image. No listeners are set, so the unbinder only nulls
 * the two fields. It may run once, and a second unbind throws IllegalStateException.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class HandBrushListAdapter$ViewHolder$$ViewBinder<T extends HandBrushListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for both ids, so every inflated cell layout must contain both
    // views.
    view = finder.findRequiredView(source, R.id.tv_hands_sum, "field 'tvHandBrushListName'");
    target.tvHandBrushListName = finder.castView(view, R.id.tv_hands_sum, "field 'tvHandBrushListName'");
    view = finder.findRequiredView(source, R.id.iv_hands_image, "field 'ivHandBrushListImage'");
    target.ivHandBrushListImage = finder.castView(view, R.id.iv_hands_image, "field 'ivHandBrushListImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HandBrushListAdapter.ViewHolder> implements Unbinder {
    private T target;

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
      target.tvHandBrushListName = null;
      target.ivHandBrushListImage = null;

    }
  }
}
