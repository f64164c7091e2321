/*
 * Binds FeedBackActivity's two text inputs and its submit button through Butter Knife. bind stores
 * the inputs in the activity fields and attaches a debouncing click listener that calls the
 * activity's onClick. The returned unbinder keeps the button view so that unbind can clear the
 * input fields and detach that listener.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_FeedbackInformationTitle, "field 'feedbackInformationTitleEt'");
    target.feedbackInformationTitleEt = finder.castView(view, R.id.et_FeedbackInformationTitle, "field 'feedbackInformationTitleEt'");
    view = finder.findRequiredView(source, R.id.et_Details, "field 'detailsEt'");
    target.detailsEt = finder.castView(view, R.id.et_Details, "field 'detailsEt'");
    view = finder.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    // The button view is kept on the unbinder because the activity has no field for it, and unbind
    // needs it to remove the listener.
    unbinder.feedbackBtnView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackActivity> implements Unbinder {
    private T target;

    View feedbackBtnView;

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
      target.feedbackInformationTitleEt = null;
      target.detailsEt = null;

      feedbackBtnView.setOnClickListener(null);
    }
  }
}
