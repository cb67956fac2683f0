package J5;

import android.content.Context;

/**
 * Stand-in for the Play In-App Review library's review service (com.google.android.play:review is not
 * served by the registries this project uses): the object that app.adapter.MultiTypeHolder kind 4 holds
 * for MainActivityTask's review prompt. Only the constructor the app calls.
 */
public class f_2 {
    public f_2(Context context) {
    }
}
