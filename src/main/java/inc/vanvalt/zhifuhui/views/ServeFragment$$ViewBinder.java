/*
 * Wires ServeFragment's three RelativeLayout rows with ButterKnife. For each id, bind stores the
 * view in the fragment's field, keeps its own reference in the unbinder and sets a click listener
 * that forwards to clickEvent. unbind reverses this, removing each listener before nulling the
 * matching field. The unbinder keeps the views itself so it can still clear the listeners after
 * the fragment's fields are nulled.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class ServeFragment$$ViewBinder<T extends ServeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.credit_card_layout, "field 'creditCardLayout' and method 'clickEvent'");
    target.creditCardLayout = finder.castView(view, R.id.credit_card_layout, "field 'creditCardLayout'");
    // Kept in the unbinder so that unbind can remove the listener from this exact view.
    unbinder.creditCardLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread next runs posted
    // work, so a quick double tap reaches clickEvent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked view to RelativeLayout, the parameter type that clickEvent
        // declares; a mismatch throws an error naming both methods.
        target.clickEvent(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.flh_layout, "field 'flhLayout' and method 'clickEvent'");
    target.flhLayout = finder.castView(view, R.id.flh_layout, "field 'flhLayout'");
    unbinder.flhLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickEvent", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.dk_layout, "field 'dkLayout' and method 'clickEvent'");
    target.dkLayout = finder.castView(view, R.id.dk_layout, "field 'dkLayout'");
    unbinder.dkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(finder.<RelativeLayout>castParam(p0, "doClick", 0, "clickEvent", 0));
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServeFragment> implements Unbinder {
    private T target;

    View creditCardLayoutView;

    View flhLayoutView;

    View dkLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the listener drops the anonymous listener's hold on target and finder.
      creditCardLayoutView.setOnClickListener(null);
      target.creditCardLayout = null;
      flhLayoutView.setOnClickListener(null);
      target.flhLayout = null;
      dkLayoutView.setOnClickListener(null);
      target.dkLayout = null;
    }
  }
}
