package com.nornenix.im.sortlist;

import java.util.ArrayList;

/** Friends in index-letter order. */
public class SortedFriendList<T> extends ArrayList<SortItem<T>> {
}
