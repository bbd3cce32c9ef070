/*
 * Base for row holders: a subclass names the layout for an item and fills its bound views; mLayout
 * records the inflated layout for G7BaseAdapter's reuse check.
 */
package comm.cchong.G7Annotation.Adapter;

import android.content.Context;

public abstract class G7ViewHolder<T> {
    int mLayout;

    public abstract int getViewLayout(T item);

    protected abstract void setData(Context context, T item);
}
