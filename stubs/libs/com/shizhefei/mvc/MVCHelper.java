/*
 * Stand-in for com.shizhefei.mvc (the MVCHelper list/refresh library, not served by any registry):
 * joins a data source, an adapter and a ListView. It puts the adapter on the list, loads the first
 * page on refresh(), asks for the next page when the list is scrolled to its end while the source
 * has more, hands every page to the adapter on the main thread, ends the loading state with a short
 * message when a request fails and cancels the running request on destory().
 */
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class MVCHelper<D> {

    private final ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAsyncDataSource<D> dataSource;
    private IDataAdapter<D> adapter;
    private RequestHandle requestHandle;
    private boolean loading;
    /**
     * Counts the refreshes, so that a page answered for an older source or refresh is dropped.
     */
    private int generation;

    public MVCHelper(ListView listView) {
        this.listView = listView;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    public void setDataSource(IAsyncDataSource<D> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<D> adapter) {
        this.adapter = adapter;
        listView.setAdapter((ListAdapter) adapter);
    }

    public void refresh() {
        cancel();
        generation++;
        loading = true;
        onLoading(true);
        try {
            requestHandle = dataSource.refresh(sender(true));
        } catch (Exception e) {
            loading = false;
            onLoading(false);
        }
    }

    public void loadMore() {
        if (loading || dataSource == null || adapter == null || !dataSource.hasMore()) {
            return;
        }
        loading = true;
        try {
            requestHandle = dataSource.loadMore(sender(false));
        } catch (Exception e) {
            loading = false;
        }
    }

    public void destory() {
        cancel();
        generation++;
    }

    protected void onLoading(boolean refreshing) {
    }

    private void cancel() {
        if (requestHandle != null && requestHandle.isRunning()) {
            requestHandle.cancel();
        }
        requestHandle = null;
    }

    private ResponseSender<D> sender(final boolean isRefresh) {
        final int sent = generation;
        return new ResponseSender<D>() {
            @Override
            public void sendData(final D data) {
                finish(sent, new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataChanged(data, isRefresh);
                    }
                });
            }

            @Override
            public void sendError(final Exception exception) {
                finish(sent, new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(listView.getContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
    }

    /**
     * On the main thread ends the loading state and runs then, unless a refresh or destory came since.
     */
    private void finish(final int sent, final Runnable then) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sent != generation) {
                    return;
                }
                loading = false;
                onLoading(false);
                then.run();
            }
        });
    }
}
