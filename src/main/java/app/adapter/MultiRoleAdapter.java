package app.adapter;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.ClientKey;

/**
 * One class serving many unrelated roles. kind, fixed at construction, says which role an instance
 * plays. Methods cast first and second to the types that role's constructor stored, so calling a
 * method meant for another kind throws ClassCastException.
 */
public class MultiRoleAdapter {

    // Selects which role this instance plays and how first/second are interpreted.
    public final int kind;
    /**
     * first and second mean different things for each kind. See the constructor that sets that
     * kind.
     */
    public Object first;
    public Object second;

    public MultiRoleAdapter(String str, AbstractClientBuilder handler, ClientKey task) {
        this.kind = 3;
        this.second = str;
        this.first = handler;
    }
}
