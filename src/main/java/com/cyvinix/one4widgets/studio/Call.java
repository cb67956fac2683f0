/*
 * A value of a name, an argument list and an integer position, compared and hashed over all three
 * fields in the way a Kotlin data class is.
 */
package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;

public final class Call extends StudioAbstractBase {
    public final int at;
    public final String name;
    public final ArrayList args;

    public Call(int at, String name, ArrayList args) {
        super();
        this.name = name;
        this.args = args;
        this.at = at;
    }

    /**
     * Two instances are equal only when name matches (a null name is allowed here), args hold
     * equal elements in the same order under ArrayList.equals, and at is the same.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Call) {
                Call call = (Call) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.name, call.name) && this.args.equals(call.args) && this.at == call.at) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: name "a" (hash 97), empty args (hash 1) and at 0 give (97*31+1)*31+0 = 93248.
        return Integer.hashCode(this.at) + ((this.args.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Call(name=" + this.name + ", args=" + this.args + ", at=" + this.at + ")";
    }
}
