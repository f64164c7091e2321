/*
 * Fills the six view fields of a RegisterActivity from its layout by resource id and returns an
 * unbinder that later sets those fields back to null. bind looks up each view with
 * findRequiredView and then casts it with castView to the field's declared type. The quoted field
 * names serve only as text in lookup or cast failures. The returned InnerUnbinder holds the target
 * until its unbind is called, and that call is allowed only once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so the returned object already holds the target; it keeps no views
    // because bind attaches no listeners.
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.edit_phone, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.btn_sms_msg, "field 'smsBtn'");
    target.smsBtn = finder.castView(view, R.id.btn_sms_msg, "field 'smsBtn'");
    view = finder.findRequiredView(source, R.id.et_verificationCode, "field 'verificationCodeEdit'");
    target.verificationCodeEdit = finder.castView(view, R.id.et_verificationCode, "field 'verificationCodeEdit'");
    view = finder.findRequiredView(source, R.id.et_passWord, "field 'passWordEdit'");
    target.passWordEdit = finder.castView(view, R.id.et_passWord, "field 'passWordEdit'");
    view = finder.findRequiredView(source, R.id.et_rePassWord, "field 'rePassWordEdit'");
    target.rePassWordEdit = finder.castView(view, R.id.et_rePassWord, "field 'rePassWordEdit'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'nicknameEdit'");
    target.nicknameEdit = finder.castView(view, R.id.et_nickname, "field 'nicknameEdit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, a second unbind call fails here instead of
      // writing to the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigned, so no view reference stays on the activity
     * after unbinding.
     */
    protected void unbind(T target) {
      target.phoneEdit = null;
      target.smsBtn = null;
      target.verificationCodeEdit = null;
      target.passWordEdit = null;
      target.rePassWordEdit = null;
      target.nicknameEdit = null;
    }
  }
}
