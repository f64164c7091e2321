/*
 * Connects a FindPasswordActivity's layout views to its fields and click handler, and later
 * detaches them. bind looks up each required view by id from the source through the Finder, casts
 * it into the target's field, and gives the SMS and finish buttons debounced click listeners that
 * both call target.onClick. The returned InnerUnbinder keeps those two button views so unbind can
 * later remove the listeners and null the fields.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookups so each button view can be recorded in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_find_phone, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.edit_find_phone, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.btn_find_msg, "field 'smsBtn' and method 'onClick'");
    target.smsBtn = finder.castView(view, R.id.btn_find_msg, "field 'smsBtn'");
    unbinder.smsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_find_verificationCode, "field 'verificationCodeEdit'");
    target.verificationCodeEdit = finder.castView(view, R.id.et_find_verificationCode, "field 'verificationCodeEdit'");
    view = finder.findRequiredView(source, R.id.et_find_passWord, "field 'passWordEdit'");
    target.passWordEdit = finder.castView(view, R.id.et_find_passWord, "field 'passWordEdit'");
    view = finder.findRequiredView(source, R.id.et_find_repassword, "field 'rePassWordEdit'");
    target.rePassWordEdit = finder.castView(view, R.id.et_find_repassword, "field 'rePassWordEdit'");
    // The finish button has no field on the target, so the unbinder's reference is the only way to
    // reach it later.
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    unbinder.finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindPasswordActivity> implements Unbinder {
    private T target;

    View smsBtnView;
    View finishBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.phoneEdit = null;
      target.smsBtn = null;
      target.verificationCodeEdit = null;
      target.passWordEdit = null;
      target.rePassWordEdit = null;

      // The listeners are cleared through the saved views, because smsBtn was already set to null
      // above and the finish button has no field.
      smsBtnView.setOnClickListener(null);
      finishBtnView.setOnClickListener(null);
    }
  }
}
