/*
 * Binds a MoneyFragment's title, tab strip, pager, calculator image and amount field from an
 * inflated view, and wires the image's click to calOnClick. bind looks up each id in source as a
 * required view, casts it into the target's field and returns an InnerUnbinder. That unbinder
 * keeps the clicked view so it can detach the listener later, then nulls every field. It works
 * once per bind, and a second unbind throws.
 */
package inc.vanvalt.zhifuhui.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.flyco.tablayout.SlidingTabLayout;

import inc.vanvalt.zhifuhui.R;

public class MoneyFragment$$ViewBinder<T extends MoneyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.money_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.money_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.money_tab_layout, "field 'moneyTabLayout'");
    target.moneyTabLayout = finder.castView(view, R.id.money_tab_layout, "field 'moneyTabLayout'");
    view = finder.findRequiredView(source, R.id.money_vp, "field 'moneyViewPager'");
    target.moneyViewPager = finder.castView(view, R.id.money_vp, "field 'moneyViewPager'");
    // The lookup's description names both the field and the click method, because this single view
    // serves both.
    view = finder.findRequiredView(source, R.id.money_cal_image, "field 'calIv' and method 'calOnClick'");
    target.calIv = finder.castView(view, R.id.money_cal_image, "field 'calIv'");
    // Stored on the unbinder so the listener can still be removed after the fragment's fields are
    // cleared.
    unbinder.calView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap runs calOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.calOnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.money_input_et, "field 'moneyEdit'");
    target.moneyEdit = finder.castView(view, R.id.money_input_et, "field 'moneyEdit'");
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyFragment> implements Unbinder {
    private T target;

    View calView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call fails here instead
      // of touching released fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleTv = null;
      target.moneyTabLayout = null;
      target.moneyViewPager = null;

      // The listener is removed before the fields are nulled, so the image no longer calls back
      // into the fragment.
      calView.setOnClickListener(null);
      target.calIv = null;
      target.moneyEdit = null;
    }
  }
}
