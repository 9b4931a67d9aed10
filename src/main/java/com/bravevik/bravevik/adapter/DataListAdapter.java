package com.bravevik.bravevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that the list helper fills page by page; each row is inflated from one layout and
 * bound by the subclass.
 */
public abstract class DataListAdapter<T> extends BaseAdapter implements IDataAdapter<List<T>>, View.OnClickListener {

    protected final LayoutInflater inflater;
    private final int layout;
    private final Callback mCallback;
    private final List<T> items = new ArrayList<>();

    /**
     * What the screen does with a tapped view; each adapter names its own ItemInsideClickCallback.
     */
    public interface Callback {
        void click(View v);
    }

    protected DataListAdapter(Context context, int layout, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.layout = layout;
        this.mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }

    protected abstract void bind(View row, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(layout, parent, false);
        bind(row, items.get(position));
        return row;
    }

    @Override
    public void notifyDataChanged(List<T> data, boolean isRefresh) {
        if (isRefresh) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return items;
    }
}
