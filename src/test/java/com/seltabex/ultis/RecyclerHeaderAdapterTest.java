/*
 * Tests an adapter that puts an optional header above a subclass's rows. The subclass tags each
 * row with its base position and the header with its view's class name. show lays out a real
 * RecyclerView under Robolectric and joins the children's tags in order, so each expected string
 * shows the header's presence and source and the shifted row positions.
 */
package com.seltabex.ultis;

import static org.junit.Assert.*;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecyclerHeaderAdapterTest {
    /**
     * JUnit builds a fresh instance per test, so count, headerType and the header start anew each
     * time.
     */
    RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    int count = 3, headerType;
    RecyclerHeaderAdapter adapter = new RecyclerHeaderAdapter() {
        public int getItemCountBase() { return count; }
        public RecyclerView.ViewHolder onCreateViewHolderBase(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        public void onBindViewHolderBase(RecyclerView.ViewHolder holder, int position) { holder.itemView.setTag(position); }
        // A header inflated from simple_list_item_1 reads TextView, and a plain View reads View.
        public void onBindHeader(HeaderViewHolder holder) { holder.view.setTag(holder.view.getClass().getSimpleName()); }
        public int getItemViewTypeForHeader() { return headerType; }
    };

    String show() {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(0, 0);
        // The 1000-pixel layout height lets every child be created and bound before the tags are
        // read.
        list.layout(0, 0, 100, 1000);
        String shown = "";
        for (int i = 0; i < list.getChildCount(); i++) shown += list.getChildAt(i).getTag() + " ";
        return shown;
    }

    @Test public void headerFromLayoutIdIsBoundAboveShiftedRows() {
        adapter.setHeader(android.R.layout.simple_list_item_1);
        // Adapter positions 1 to 3 reach onBindViewHolderBase as 0 to 2.
        assertEquals("TextView 0 1 2 ", show());
        count = 0;
        // With zero base items the header is still the only child.
        assertEquals("TextView ", show());
    }

    @Test public void givenViewWinsOverLayoutIdAndNullIsIgnored() {
        adapter.setHeader(new View(list.getContext()));
        adapter.setHeader((View) null);
        assertEquals("View 0 1 2 ", show());
        adapter.setHeader(android.R.layout.simple_list_item_1);
        assertEquals("View 0 1 2 ", show());
    }

    @Test public void withoutHeaderRowsAreNotShifted() {
        adapter.setHeader((View) null);
        assertEquals("0 1 2 ", show());
    }

    @Test public void ownHeaderTypeKeepsRowsOutOfIt() {
        headerType = 1;
        adapter.setHeader(new View(list.getContext()));
        assertEquals("View 0 1 2 ", show());
    }
}
