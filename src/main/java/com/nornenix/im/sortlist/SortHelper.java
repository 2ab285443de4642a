/*
 * Turns a list of beans into SortItems tagged with an index letter, sorts them for an indexed
 * list, and counts each letter's entries into a map the caller supplies.
 */
package com.nornenix.im.sortlist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SortHelper {

    public interface NameOf<T> {
        String name(T bean);
    }

    /**
     * Sorts by index letter ('#' last), then by name, and counts the entries of each letter into
     * letterCounts.
     */
    public static <T> List<SortItem<T>> sort(List<T> list, Map<String, Integer> letterCounts, NameOf<T> nameOf) {
        List<SortItem<T>> items = new ArrayList<>();
        for (T bean : list) {
            String letter = letterOf(nameOf.name(bean));
            Integer count = letterCounts.get(letter);
            // The counts are added to the map and never cleared first, so a map reused from an
            // earlier call keeps its old counts.
            letterCounts.put(letter, count == null ? 1 : count + 1);
            items.add(new SortItem<>(bean, letter));
        }
        Collections.sort(items, (a, b) -> {
            int byLetter = key(a.getLetter()).compareTo(key(b.getLetter()));
            // String.valueOf turns a null name into "null", so it sorts as that text instead of
            // throwing.
            return byLetter != 0 ? byLetter : String.valueOf(nameOf.name(a.getBean())).compareTo(String.valueOf(nameOf.name(b.getBean())));
        });
        return items;
    }

    private static String letterOf(String name) {
        char c = name == null || name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        // Anything outside A to Z, digits and non-Latin letters included, goes to "#". For
        // example, "bob" gives "B" and "9x" gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private static String key(String letter) {
        // '{' comes after 'Z' in char order, so "#" entries sort after every letter.
        return "#".equals(letter) ? "{" : letter;
    }
}
