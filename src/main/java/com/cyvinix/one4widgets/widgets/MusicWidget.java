/*
 * Drives the main music widget. It turns the play/pause, next and previous broadcasts into
 * commands on the active media session, and it builds the widget's RemoteViews directly. A
 * MUSIC_UPDATE broadcast is drawn straight from its extras without being saved. onUpdate draws
 * from the last values the other music providers in these files stored in music_data, and it adds
 * fallback text and an access prompt. Both drawing paths bind the same title, artist, play icon,
 * progress bar, control intents, root click action and album art.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.render.WidgetUpdater3;
import app.widget.ui.Util;
import app.widget3.AlbumArtCache;
import app.widget3.WidgetHelper;
import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;

/**
 * Handles the transport buttons and MUSIC_UPDATE, and builds its RemoteViews itself instead of
 * going through WidgetUpdater3.
 */
public final class MusicWidget extends BaseWidgetProvider {
    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        String action = intent.getAction();
        // Intents without an action stop here, because a switch on a null String throws a
        // NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.cyvinix.one4widgets.PLAY_PAUSE":
            case "com.cyvinix.one4widgets.NEXT":
            case "com.cyvinix.one4widgets.PREV":
                try {
                    // With no active controller there is no session to command, so the tap is
                    // dropped without any redraw.
                    MediaController mediaController = WidgetHelper.getActiveMediaController(context);
                    if (mediaController == null) {
                        return;
                    }
                    switch (action) {
                        case "com.cyvinix.one4widgets.PLAY_PAUSE": {
                            MediaController.TransportControls controls = mediaController.getTransportControls();
                            PlaybackState state = mediaController.getPlaybackState();
                            // A null playback state counts as not playing, so the tap sends play.
                            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                                controls.pause();
                            } else {
                                controls.play();
                            }
                            break;
                        }

                        case "com.cyvinix.one4widgets.NEXT":
                            mediaController.getTransportControls().skipToNext();
                            break;
                        case "com.cyvinix.one4widgets.PREV":
                            mediaController.getTransportControls().skipToPrevious();
                            break;
                    }
                } catch (SecurityException e) {
                    // A SecurityException from the controller lookup or the transport calls is
                    // printed and swallowed, so the broadcast finishes normally with no redraw.
                    e.printStackTrace();
                }
                break;

            case "com.cyvinix.one4widgets.MUSIC_UPDATE": {
                // A missing extra gives an empty title or artist and a paused state, and unlike in
                // the other providers these values are not written to music_data.
                String title = intent.getStringExtra("extra_title");
                if (title == null) {
                    title = "";
                }
                String artist = intent.getStringExtra("extra_artist");
                if (artist == null) {
                    artist = "";
                }
                boolean isPlaying = intent.getBooleanExtra("extra_is_playing", false);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // Every instance of this provider gets its own RemoteViews, built from the same
                // track values.
                int[] appWidgetIds = Util.getWidgetIds(context, MusicWidget.class, appWidgetManager);

                for (int appWidgetId : appWidgetIds) {
                    // This is called before any WidgetTheme getter in the loop, so those lookups
                    // run after this id has been set as the current widget.
                    WidgetTheme.setCurrentWidget(appWidgetId);
                    // A fresh RemoteViews is made for each id, so no view state carries over from
                    // one instance to the next.
                    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_music);

                    // Title 15sp bold, artist 12sp regular
                    WidgetHelper.bindMultilineText(
                            views,
                            context,
                            R.id.text_title,
                            R.id.text_title_img,
                            title,
                            15.0F,
                            WidgetTheme.getPrimaryTextColor(context),
                            WidgetHelper.getBoldFontResId(context),
                            WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150),
                            1,
                            0.0F,
                            0.0F,
                            7168
                    );
                    // The artist uses the accent colour where the title uses the primary text
                    // colour, and the width, line count and trailing arguments match the title
                    // call.
                    WidgetHelper.bindMultilineText(
                            views,
                            context,
                            R.id.text_artist,
                            R.id.text_artist_img,
                            artist,
                            12.0F,
                            WidgetTheme.getAccentColor(context),
                            WidgetHelper.getRegularFontResId(context),
                            WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150),
                            1,
                            0.0F,
                            0.0F,
                            7168
                    );

                    // Shows the pause icon while the broadcast reports playing, and the play icon
                    // otherwise.
                    views.setImageViewResource(
                            R.id.btn_play_pause,
                            isPlaying ? R.drawable.ic_pause : R.drawable.ic_play
                    );
                    WidgetUpdater3.bindMusicProgress(context, views);
                    WidgetUpdater3.styleMusicControls(context, views);
                    // Controls are styled and their intents bound on each rebuild, because each
                    // RemoteViews starts from the bare layout.
                    WidgetUpdater3.bindMusicControlIntents(context, views);
                    views.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
                    // The art is rendered at 256 by 256 using the corner padding that WidgetTheme
                    // gives for 12, and a null result hides the art view.
                    Bitmap artBitmap = AlbumArtCache.renderArt(context, 256, 256, WidgetTheme.getCornerPadding(context, 12), 0.0F);
                    if (artBitmap != null) {
                        views.setImageViewBitmap(R.id.music_art, artBitmap);
                        views.setViewVisibility(R.id.music_art, View.VISIBLE);
                    } else {
                        views.setViewVisibility(R.id.music_art, View.GONE);
                    }
                    // Unlike onUpdate, this path sets no fallback text or access prompt.
                    WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
                }
                break;
            }
        }
    }

    @Override
    public final void onUpdate(
            Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds
    ) {
        // Draws the ids the system passes in, using stored state instead of broadcast extras.
        for (int appWidgetId : appWidgetIds) {
            WidgetTheme.setCurrentWidget(appWidgetId);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_music);

            // Styling and control intents are bound the same way as in the broadcast path.
            WidgetUpdater3.styleMusicControls(context, views);
            WidgetUpdater3.bindMusicControlIntents(context, views);

            // Last known track state
            SharedPreferences prefs = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
            // The other music providers' MUSIC_UPDATE handlers write music_data, and when nothing
            // is stored the title is empty and getTrackOrFallback supplies the shown text.
            String title = prefs.getString("title", "");
            if (title == null) {
                title = "";
            }
            String trackText = WidgetUtils.getTrackOrFallback(context, title);
            String artist = prefs.getString("artist", "");
            if (artist == null) {
                artist = "";
            }
            // The artist goes through the same fallback step, and is_playing defaults to false,
            // which gives the play icon.
            String artistText = WidgetUtils.getArtistOrFallback(context, artist);
            boolean isPlaying = prefs.getBoolean("is_playing", false);

            // Title and artist on one line each
            WidgetHelper.bindMultilineText(
                    views,
                    context,
                    R.id.text_title,
                    R.id.text_title_img,
                    trackText,
                    15.0F,
                    WidgetTheme.getPrimaryTextColor(context),
                    WidgetHelper.getBoldFontResId(context),
                    WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150),
                    1,
                    0.0F,
                    0.0F,
                    7168
            );
            WidgetHelper.bindMultilineText(
                    views,
                    context,
                    R.id.text_artist,
                    R.id.text_artist_img,
                    artistText,
                    12.0F,
                    WidgetTheme.getAccentColor(context),
                    WidgetHelper.getRegularFontResId(context),
                    WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150),
                    1,
                    0.0F,
                    0.0F,
                    7168
            );

            // Set Play/Pause Icon
            views.setImageViewResource(
                    R.id.btn_play_pause,
                    isPlaying ? R.drawable.ic_pause : R.drawable.ic_play
            );

            // Progress bar
            WidgetUpdater3.bindMusicProgress(context, views);

            // This must come after the title bind, because binding the same title views again
            // replaces the track text with the access prompt while the artist, controls and art
            // stay as drawn.
            if (!WidgetUtils.isNotificationListenerEnabled(context)) {
                String accessText = context.getString(R.string.grant_music_access);
                WidgetHelper.bindMultilineText(
                        views,
                        context,
                        R.id.text_title,
                        R.id.text_title_img,
                        accessText,
                        15.0F,
                        WidgetTheme.getPrimaryTextColor(context),
                        WidgetHelper.getBoldFontResId(context),
                        WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150),
                        1,
                        0.0F,
                        0.0F,
                        7168
                );
            }

            // A tap anywhere on the widget fires the open-music intent built for this id.
            views.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));

            // Album art, hidden when none is available
            Bitmap artBitmap = AlbumArtCache.renderArt(context, 256, 256, WidgetTheme.getCornerPadding(context, 12), 0.0F);
            if (artBitmap != null) {
                views.setImageViewBitmap(R.id.music_art, artBitmap);
                views.setViewVisibility(R.id.music_art, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.music_art, View.GONE);
            }

            // Pushes the finished views for this id, and each loop pass ends with exactly one such
            // call.
            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
        }
    }
}
