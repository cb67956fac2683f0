package com.cyvinix.one4widgets.studio;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.android.gms.internal.ads.Xp;

import blocks.DatabaseLambda;
import functions.Invokable;
import ids.IdsLambda;
import json.JsonMapper;
import math.MathUtils;
import app.lazylist.DispatchLambda;
import publish.PublishLambda;
import sync.SyncLambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Kinds/members of StudioCache that no file of the program constructs or calls, moved verbatim;
 * left out of the build (README): the pin request lookup
 * (findPendingPinRequest) and syncPurchases. (bindInstance, loadPinRequest,
 * deletePinRequest, loadCollections, canCreateInstance and saveComponent went back: ResolveNodeCoroutine saves a group as a component through saveComponent, ReceiverWorker binds pins through bindInstance,
 * StudioPinStore.discard drops a refused pin request, findCollection lists the collections, ShowHomeWithDocument's open is the editor's unlock check.)
 */
public final class StudioCacheUncalled {
  public synchronized PinRequest findPendingPinRequest() {
    // Only unbound requests from the last ten minutes are still pending
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT token FROM pin_requests WHERE bound_id IS NULL AND created>=? ORDER BY created LIMIT 1",
        new String[]{String.valueOf(System.currentTimeMillis() - 600000)})) {
      if (cursor.moveToFirst()) {
        return loadPinRequest(cursor.getString(0));
      }
      return null;
    }
  }

  public synchronized String syncPurchases(WidgetDocument document, String documentPurchase,
      boolean entitlements) {
    return (String) runInTransaction(
      new SyncLambda(documentPurchase, entitlements, this, document, 6)
    );
  }

}
