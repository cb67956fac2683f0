/*
 * Edits a list by position and passes a new list to target. By branch, it moves the element at
 * index up one place, moves it down one place, or removes it. The items list is only read:
 * branches 0 and 1 edit a mutable copy, and the other branch builds a new ArrayList.
 */
package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RuleListEditAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int branch;

    public final Function1 target;

    public final List items;

    public final int index;

    public RuleListEditAction(Function1 onChange, List items, int index, int branch) {
        super(0);
        this.branch = branch;
        this.target = onChange;
        this.items = items;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                // move the item one place up
                List list = CollectionsKt.toMutableList((Collection) this.items);
                int index = this.index;
                // The index must be at least 1. For [a, b, c] with index 2, removing gives [a, b],
                // and inserting at 1 gives [a, c, b].
                list.add(index - 1, list.remove(index));
                this.target.invoke(list);
                return Unit.INSTANCE;
            }
            case 1: {
                // move the item one place down
                List list = CollectionsKt.toMutableList((Collection) this.items);
                int index = this.index;
                // The index must be at most size minus 2. For [a, b, c] with index 0, removing
                // gives [b, c], and inserting at 1 gives [b, a, c].
                list.add(index + 1, list.remove(index));
                this.target.invoke(list);
                return Unit.INSTANCE;
            }
            default: {
                // drop the item at the index
                ArrayList list = new ArrayList<>();
                Iterator iterator = this.items.iterator();
                int position = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = position + 1;
                    // The position can only be negative after int overflow, which throws instead
                    // of skipping the wrong element.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Keeps every element except the one at index; an index outside the list
                    // copies every element unchanged.
                    if (position != this.index) {
                        list.add(item);
                    }
                    position = next;
                }
                this.target.invoke(list);
                return Unit.INSTANCE;
            }
        }
    }
}
