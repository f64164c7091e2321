/*
 * Binds the shop browser view to YZWebActivity's webView field by resource id, failing at bind
 * time if the layout lacks that id. It returns an unbinder that clears the field once and throws
 * on any later call.
 */
package inc.vanvalt.zhifuhui.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.youzan.sdk.web.plugin.YouzanBrowser;

import inc.vanvalt.zhifuhui.R;

public class YZWebActivity$$ViewBinder<T extends YZWebActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.yz_webview, "field 'webView'");
        // The view must be a YouzanBrowser or the cast fails with the quoted field name.
        target.webView = (YouzanBrowser) finder.castView(view, R.id.yz_webview, "field 'webView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends YZWebActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means this unbinder was already used.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.webView = null;
        }
    }
}
