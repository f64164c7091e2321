/*
 * Binds LoginActivity's register button, login button, username and password fields, and
 * forgot-password text by id, all as required views. The two buttons and the text share one
 * handler: each click goes to the activity's doLogin with the clicked view, and doLogin tells them
 * apart by id. Views that get a listener are also kept in the unbinder, so unbind can remove each
 * listener before nulling the activity's fields. unbind may run only once.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnReg' and method 'doLogin'");
    target.btnReg = finder.castView(view, R.id.btn_register, "field 'btnReg'");
    unbinder.registerView = view;
    // DebouncingOnClickListener ignores a click that comes right after an earlier one, so a quick
    // double tap runs doLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
    // The two edit fields get no listener and so no slot in the unbinder. unbind only nulls them.
    view = finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_userName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_passWord, "field 'etPassWord'");
    target.etPassWord = finder.castView(view, R.id.et_passWord, "field 'etPassWord'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvPass' and method 'doLogin'");
    target.tvPass = finder.castView(view, R.id.tv_forget_password, "field 'tvPass'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View registerView;

    View loginView;

    View forgetPasswordView;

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
      // Each listener is removed through the view kept at bind time, because the activity's fields
      // are cleared in this same method.
      registerView.setOnClickListener(null);
      target.btnReg = null;
      loginView.setOnClickListener(null);
      target.btnLogin = null;
      target.etUserName = null;
      target.etPassWord = null;
      forgetPasswordView.setOnClickListener(null);
      target.tvPass = null;

    }
  }
}
