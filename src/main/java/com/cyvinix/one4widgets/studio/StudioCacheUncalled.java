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
 * left out of the build (README): bindInstance, canCreateInstance, the pin request
 * lookups (findPendingPinRequest, loadPinRequest, deletePinRequest), loadCollections, saveComponent
 * and syncPurchases.
 */
public final class StudioCacheUncalled {
  public synchronized StudioProject bindInstance(String oldId, int widgetId, String provider,
      boolean fonts) {
    return (StudioProject) runInTransaction(
      new InstanceLambda(this, oldId, provider, widgetId, fonts)
    );
  }

  public synchronized boolean canCreateInstance(WidgetDocument document, boolean fonts, boolean onHome) {
    boolean pro = StudioProFeatures.hasProFeatures(document);
    int freeInstances = listAccessibleInstances().size();
    int extraSlots = MathUtils.coerceIn(
      app.getSharedPreferences("rewarded_widget_access", 0)
        .getInt("studio_extra_slots", 0), 0, 3
    );
    int maxFree = 1 + MathUtils.coerceIn(extraSlots, 0, 3);
    // With no extra slots, maxFree is 1, so a new instance is allowed only while no accessible
    // instance exists, unless it is on home or fonts is true.
    return fonts || !pro && (onHome || freeInstances < maxFree);
  }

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

  public synchronized PinRequest loadPinRequest(String token) {
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT token,document,provider,old_ids,created,bound_id FROM pin_requests WHERE token=?",
        new String[]{token})) {
      if (!cursor.moveToFirst()) return null;
      String storedToken = cursor.getString(0);
      WidgetDocument document = WidgetDesignCodec.decodeDesign(cursor.getString(1));
      String provider = cursor.getString(2);
      String oldIdsText = cursor.getString(3);
      List<Integer> parsed = new ArrayList<>();
      // The -1 limit keeps empty trailing parts. These fail parseInt and are dropped, so "" yields
      // an empty set.
      for (String part : oldIdsText.split(",", -1)) {
        try {
          parsed.add(Integer.parseInt(part));
        } catch (NumberFormatException ignored) {
          // Entries that are not numbers are skipped
        }
      }
      // Duplicates collapse while the first-seen order is kept. For example, "5,7,5," gives {5,
      // 7}.
      Set<Integer> oldIds = new LinkedHashSet<>(parsed);
      long created = cursor.getLong(4);
      Integer boundId = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
      return new PinRequest(storedToken, document, provider, oldIds, created, boundId);
    }
  }

  public synchronized void deletePinRequest(String token) {
    // Requests already bound to a widget are never deleted here.
    getWritableDatabase().delete("pin_requests", "token=? AND bound_id IS NULL", new String[]{token});
  }

  public synchronized List<StudioCollection> loadCollections() {
    List<StudioCollection> collections = new ArrayList<>();
    try (Cursor cursor = getReadableDatabase().rawQuery(
        "SELECT json FROM collections ORDER BY updated DESC", null)) {
      while (cursor.moveToNext()) {
        // Unlike loadComponentVersions, a row that fails to parse or validate is not caught here,
        // and the error ends the whole load.
        StudioCollection collection = (StudioCollection) new JsonMapper()
          .fromJson(StudioCollection.class, cursor.getString(0));
        StudioCollections.validate(collection);
        collections.add(collection);
      }
    }
    return Collections.unmodifiableList(collections);
  }

  public synchronized String syncPurchases(WidgetDocument document, String documentPurchase,
      boolean entitlements) {
    return (String) runInTransaction(
      new SyncLambda(documentPurchase, entitlements, this, document, 6)
    );
  }

  public synchronized StudioComponent saveComponent(StudioComponent component, WidgetDocument document) {
    return (StudioComponent) runInTransaction(new DatabaseLambda(27, this, component, document));
  }

}
