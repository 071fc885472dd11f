/*
 * Wraps a subclass's list in a RecyclerView adapter that can put one header row at position 0. The
 * subclass supplies the count, holder creation and binding through the Base methods. When a header
 * is set, the final overrides add one to the count and subtract one from positions after the
 * header, so base code sees its own indices. Either setHeader call turns the header on. Its holder
 * is built from the given view, or inflated from the layout id, whenever the view type matches the
 * header type.
 */
package com.seltabex.ultis;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerHeaderAdapter extends RecyclerView.Adapter {

    public abstract int getItemCountBase();
    public abstract RecyclerView.ViewHolder onCreateViewHolderBase(ViewGroup parent, int viewType);
    public abstract void onBindViewHolderBase(RecyclerView.ViewHolder holder, int position);

    private int headerResId;
    private View headerView;
    private boolean hasHeader;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public View view;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    public int getItemViewTypeForHeader() {
        return 0;
    }

    /**
     * Gives base rows a default type that differs from the header type: 1 when the header uses 0,
     * otherwise 0.
     */
    public int getItemViewTypeBase(int position) {
        return getItemViewTypeForHeader() == 0 ? 1 : 0;
    }

    public void onBindHeader(HeaderViewHolder headerHolder) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A supplied view takes precedence over the layout id; if neither is set, creation falls
        // through to the subclass.
        if (viewType == getItemViewTypeForHeader()) {
            if (headerView != null) {
                return new HeaderViewHolder(headerView);
            } else if (headerResId > 0) {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(headerResId, parent, false));
            }
        }
        return onCreateViewHolderBase(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a header, adapter position 3 binds base item 2.
        if (hasHeader && position == 0) {
            onBindHeader((HeaderViewHolder) holder);
        } else {
            onBindViewHolderBase(holder, hasHeader ? position - 1 : position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return hasHeader && position == 0 ? getItemViewTypeForHeader() : getItemViewTypeBase(hasHeader ? position - 1 : position);
    }

    @Override
    public final int getItemCount() {
        return hasHeader ? getItemCountBase() + 1 : getItemCountBase();
    }

    public void setHeader(int resId) {
        headerResId = resId;
        hasHeader = true;
    }

    public void setHeader(View view) {
        // A null view is ignored, so any earlier header setting is left unchanged.
        if (view == null) {
            return;
        }
        headerView = view;
        hasHeader = true;
    }
}
