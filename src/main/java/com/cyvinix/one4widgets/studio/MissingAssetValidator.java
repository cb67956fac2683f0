/*
 * Coroutine body that builds a document's issue list in three parts, concatenated in this order:
 * issues from HomeWidgetStore.validateDocument, one issue per asset key whose file is not found,
 * and text overflow issues from WidgetRenderer. For each missing key it searches the top-level
 * nodes first and the size layouts only afterwards. As a result, an issue carries a layout id only
 * when no top-level node uses the key.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Validates a document: formula issues, assets that no longer resolve to a stored file, and text that overflows its box.
 * Each missing asset becomes an issue pointing at the node (and size layout) that uses it.
 */
public final class MissingAssetValidator extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<? extends StudioIssue>>, Object> {
    public final WidgetDocument $document;
    public final DataSnapshot $snapshot;
    public final Context $context;

    public MissingAssetValidator(final WidgetDocument $document, final DataSnapshot $snapshot, final Context $context, final Continuation $completion) {
        super(2, $completion);
        this.$document = $document;
        this.$snapshot = $snapshot;
        this.$context = $context;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable final Object value, @NotNull final Continuation<?> $completion) {
        return new MissingAssetValidator(this.$document, this.$snapshot, this.$context, $completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull final CoroutineScope p1, @Nullable final Continuation<? super List<? extends StudioIssue>> p2) {
        return ((MissingAssetValidator) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object value) {
        final WidgetDocument document = this.$document;
        final List formulaIssues = HomeWidgetStore.validateDocument(document, this.$snapshot);
        // Follows the order of document.assets(); a key listed twice is checked and reported
        // twice.
        final List<String> missingAssets = new ArrayList<>();
        for (final String it : (Iterable<String>) document.assets()) {
            // An asset counts as stored only if its file exists; any failure while checking counts as missing.
            boolean stored;
            try {
                stored = StudioAssets.INSTANCE.assetFile(this.$context, it).isFile();
            } catch (final Throwable e) {
                stored = false;
            }
            if (!stored) {
                missingAssets.add(it);
            }
        }
        // Sized to the missing count, since exactly one issue is added per missing key.
        final List<StudioIssue> assetIssues = new ArrayList<>(missingAssets.size());
        for (final String key : missingAssets) {
            StudioNode missingNode = null;
            for (final StudioNode node : document.getNodes()) {
                // A node matches when the key is its asset or its style font; the first match
                // wins.
                if (Intrinsics.areEqual(node.getAsset(), key) || Intrinsics.areEqual(node.getStyle().getFont(), key)) {
                    missingNode = node;
                    break;
                }
            }
            StudioSizeLayout sizeWithIt = null;
            // Layouts are searched only when no top-level node matched, so a key used in both
            // places gets no layout id.
            if (missingNode == null) {
                search:
                for (final StudioSizeLayout layout : document.getSizeLayouts()) {
                    final List<StudioNode> nodes = layout.getNodes();
                    // Layouts with a null or empty node list are skipped.
                    if (nodes == null || nodes.isEmpty()) {
                        continue;
                    }
                    for (final StudioNode node : nodes) {
                        if (Intrinsics.areEqual(node.getAsset(), key) || Intrinsics.areEqual(node.getStyle().getFont(), key)) {
                            sizeWithIt = layout;
                            // The labelled break leaves both loops at the first layout that
                            // contains the key.
                            break search;
                        }
                    }
                }
            }
            // When the key was found only in a layout, the node search repeats inside that layout
            // to recover the node id; if neither search matched, both ids stay null.
            String nodeId = missingNode != null ? missingNode.getId() : null;
            if (nodeId == null && sizeWithIt != null) {
                final List<StudioNode> nodes = sizeWithIt.getNodes();
                if (nodes != null) {
                    StudioNode sizeNode = null;
                    for (final StudioNode node : nodes) {
                        if (Intrinsics.areEqual(node.getAsset(), key) || Intrinsics.areEqual(node.getStyle().getFont(), key)) {
                            sizeNode = node;
                            break;
                        }
                    }
                    nodeId = sizeNode != null ? sizeNode.getId() : null;
                }
            }
            // Both ids can be null, for example for an asset that is listed but used by no node,
            // so consumers must accept an issue with no target.
            assetIssues.add(new StudioIssue(8, "Choose the missing photo or font", nodeId, "asset", (sizeWithIt != null) ? sizeWithIt.getId() : null));
        }
        final List issues = CollectionsKt.plus(formulaIssues, assetIssues);
        // The canvas width and height bound the overflow check.
        final float width = document.getCanvas().getWidth();
        final float height = document.getCanvas().getHeight();
        // Overflow issues come last in the returned list.
        return CollectionsKt.plus(issues, WidgetRenderer.findTextOverflows(this.$context, document, this.$snapshot, width, height, null));
    }
}
