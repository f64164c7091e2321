package thirds.vanvalt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over data; each row is built by the subclass in createView. A null list counts as
 * empty.
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {

	private List<T> data;
	protected Context context;
	private LayoutInflater inflater;

	public MBaseAdapter(List<T> data, Context context) {
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent, inflater);
	}

	/**
	 * 创建每一行的视图
	 */
	public abstract View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater);
}
