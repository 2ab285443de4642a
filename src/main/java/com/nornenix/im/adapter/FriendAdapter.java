/*
 * Backs a list of friends already sorted into index-letter groups and shows a letter header only
 * on the first row of each group. getPositionForSection finds that first row with a linear scan,
 * so an index letter can also be turned into a scroll position. Rows reuse convertView when one is
 * given. A tap on a row's avatar goes to the registered ItemActionListener with the row position
 * and its Friend.
 */
package com.nornenix.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nornenix.im.R;
import com.nornenix.im.bean.Friend;
import com.nornenix.im.sortlist.SortItem;

import java.util.List;

/** Friends under their index letters; the avatar opens the chat. */
public class FriendAdapter extends BaseAdapter {

    public interface ItemActionListener {
        void onItemSelect(int position, Friend friend);

        void onItemClick(int position, Friend friend);
    }

    private final Context context;
    /**
     * Must be ordered so that each letter's rows sit next to each other, as SortHelper.sort
     * produces. If they are not, only a letter's first row gets a header and its later rows show
     * none.
     */
    private List<SortItem<Friend>> data;
    private ItemActionListener listener;

    public FriendAdapter(Context context, List<SortItem<Friend>> data, int mode) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the whole list rather than merging into it, then makes the list redraw.
     */
    public void setData(List<SortItem<Friend>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /** The first position whose index letter is the given character, or -1. */
    public int getPositionForSection(int section) {
        // The letter's first char is compared with an int, so callers pass a char such as 'B'. For
        // letters A, A, B, passing 'B' returns 2. getView calls this for every row, so each bind
        // scans from the top.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SortItem<Friend> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sort_friend, parent, false);
        SortItem<Friend> item = data.get(position);
        TextView catalog = view.findViewById(R.id.catalog);
        catalog.setText(item.getLetter());
        // For letters A, A, B, rows 0 and 2 show the header and row 1 hides it. Visibility is set
        // in both directions because a recycled view may still hold the other state.
        catalog.setVisibility(getPositionForSection(item.getLetter().charAt(0)) == position ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.nick_name_tv)).setText(item.getBean().getShowName());
        // A new listener is set on every bind and captures this row's position and bean, so a
        // recycled view never reports its earlier row. The listener field is read at click time,
        // so one registered later still applies.
        view.findViewById(R.id.avatar_img).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position, item.getBean());
            }
        });
        return view;
    }
}
