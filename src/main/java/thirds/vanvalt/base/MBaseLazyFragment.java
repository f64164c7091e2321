package thirds.vanvalt.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Loads data once per view, when the view is ready and the fragment is visible; these two events
 * can arrive in either order, so both call prepareLoadData.
 */
public abstract class MBaseLazyFragment extends MBaseFragment {

	// -------------------------------------延迟加载用-------------------------------------//
	/**
	 * 标志当前Fragment的数据是否已经成功加载
	 */
	protected boolean isDataLoaded = false;

	/**
	 * 标志位，标志Fragment的view是否已加载完成
	 */
	protected boolean isViewInitiated;

	/**
	 * 标志当前Fragment是否对用户可见
	 */
	protected boolean isFragmentVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This can arrive before the view exists; the load then waits for onActivityCreated.
		isFragmentVisible = isVisibleToUser;
		prepareLoadData();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		isViewInitiated = true;
		prepareLoadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A view made again, as a pager does on returning to a page, loads its data again.
		isViewInitiated = false;
		isDataLoaded = false;
	}

	protected boolean prepareLoadData() {
		return prepareLoadData(false);
	}

	/**
	 * forceUpdate reloads even after a load; isDataLoaded is set once lazyLoadData returns, not
	 * when any async work it starts finishes.
	 */
	protected boolean prepareLoadData(boolean forceUpdate) {
		if (isFragmentVisible && isViewInitiated
			&& (!isDataLoaded || forceUpdate)) {
			lazyLoadData();
			isDataLoaded = true;
			return true;
		}
		return false;
	}

	/**
	 * 待子类实现的真正数据加载方法
	 */
	protected abstract void lazyLoadData();
}
