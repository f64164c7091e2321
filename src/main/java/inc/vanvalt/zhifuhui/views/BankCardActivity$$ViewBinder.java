/*
 * Fills BankCardActivity's list field when bind() runs and hands back an Unbinder whose unbind()
 * nulls that field again. The Unbinder holds the target only until its first unbind(), after which
 * it cannot be reused.
 */
package inc.vanvalt.zhifuhui.views;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import inc.vanvalt.zhifuhui.R;

/**
 * Binds lvBankCard to R.id.lv_bankCard. findRequiredView fails if the layout lacks that id.
 */
public class BankCardActivity$$ViewBinder<T extends BankCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_bankCard, "field 'lvBankCard'");
    target.lvBankCard = finder.castView(view, R.id.lv_bankCard, "field 'lvBankCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BankCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound marker: it is nulled right after the field is
      // cleared, so a repeat call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvBankCard = null;
    }
  }
}
