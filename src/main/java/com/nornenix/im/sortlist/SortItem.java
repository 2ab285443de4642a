/*
 * Pairs a bean with the index letter it is sorted under; both values are set once in the
 * constructor and are only read after that.
 */
package com.nornenix.im.sortlist;

public class SortItem<T> {
    private final T bean;
    private final String letter;

    public SortItem(T bean, String letter) {
        this.bean = bean;
        this.letter = letter;
    }

    public T getBean() {
        return bean;
    }

    public String getLetter() {
        return letter;
    }
}
