/*
 * Pairs a title with a raw list of items, both fixed at construction.
 */
package app.widget3;

import java.util.List;

public final class ItemGroup {
    public final List items;
    public final String title;

    public ItemGroup(String str, String str2, List list) {
        this.title = str2;
        this.items = list;
    }
}
