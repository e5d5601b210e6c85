/*
 * A Runnable that, while its controller is attached, compares the current semantics tree with the
 * snapshot kept from the previous run and reports text changes through sendTextChange. It first
 * lets the controller process properties and children against previousSnapshot. It then walks the
 * node map from snapshotTree and, for nodes whose config holds the TEXT key, sends the first text
 * when there is no earlier snapshot or when that text differs from the earlier one. Finally it
 * rebuilds nodeMap from the current tree, replaces previousSnapshot so the next run compares
 * against this one, and clears dirty.
 */
package app.contentcapture;

import platform.NodeEntry;
import platform.NodeSnapshot;

import semantics.ComposableUtils;
import semantics.CountPreference;
import semantics.SemanticsConfig;
import semantics.TextFieldComposables;

import text.AnnotatedText;

import util.CollectionUtils2;

import androidx.compose.ui.platform.AndroidComposeView;

import check.Checks;

import lang.NullChecks;

import collection.IntKeyMap;
import collection.ScopeOwner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SemanticsUpdater implements Runnable {
    public final ReactionController owner;


    public SemanticsUpdater(ReactionController owner) {
        this.owner = owner;
    }


    @Override
    public final void run() {
        ReactionController controller = owner;
        // When detached, nothing runs: snapshots, nodeMap and dirty are left unchanged.
        if (controller.isAttached()) {
            AndroidComposeView androidComposeView = controller.composeView;
            androidComposeView.v(true);
            // Both calls must come before previousSnapshot is replaced at the end, since they
            // compare against the prior run's snapshot.
            controller.processProperties(
                    androidComposeView.getSemanticsOwner().a(), controller.previousSnapshot
            );
            controller.processChildren(
                    androidComposeView.getSemanticsOwner().a(), controller.previousSnapshot
            );
            IntKeyMap currentNodes = controller.snapshotTree();
            int[] keys = currentNodes.keys;
            long[] metadata = currentNodes.metadata;
            // lastGroup is the index of the last group scanned; a metadata array of length 1 gives
            // -1, so the walk is skipped entirely.
            int lastGroup = metadata.length - 2;
            ScopeOwner<NodeSnapshot> scopeOwner = controller.nodeMap;
            // Walks the map's control bytes group by group and visits every occupied slot
            if (lastGroup >= 0) {
                int i = 0;
                while (true) {
                    long word = metadata[i];
                    // When the whole word matches this mask test, no slot of the group is visited.
                    if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                        // slotCount is 8 for every group before lastGroup and 7 for lastGroup
                        // itself: with lastGroup 2 and i 2, ~0 is -1 and -1>>>31 is 1, giving 7.
                        int slotCount = 8 - ((~(i - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A low byte under 128 marks a slot holding a key, and the key index
                            // is the group times eight plus the slot, so group 1 slot 3 reads
                            // keys[11].
                            if ((255 & word) < 128) {
                                int nodeId = keys[(i << 3) + slot];
                                // Read before nodeMap is cleared below, so it holds the snapshot
                                // saved by the previous run.
                                NodeSnapshot previous = scopeOwner.get(nodeId);
                                NodeEntry nodeEntry = (NodeEntry) currentNodes.get(nodeId);
                                CountPreference countPreference = nodeEntry != null ? nodeEntry.node : null;
                                if (countPreference != null) {
                                    SemanticsConfig config = countPreference.config;
                                    int id = countPreference.id;

                                    LinkedHashMap linkedHashMap = config.values;

                                    // A node with no earlier snapshot has its first text sent
                                    // without any comparison.
                                    if (previous == null) {
                                        for (Map.Entry entry : config) {
                                            Object key = entry.getKey();
                                            TextFieldComposables<List<AnnotatedText>> textKey =
                                                    ComposableUtils.TEXT;
                                            if (NullChecks.areEqual(key, textKey)) {
                                                Object value = linkedHashMap.get(textKey);
                                                if (value == null) {
                                                    value = null;
                                                }
                                                List texts = (List) value;
                                                // When there is no first text, String.valueOf sends
                                                // the four characters null.
                                                controller.sendTextChange(id, String.valueOf(texts != null ?
                                                        (AnnotatedText) CollectionUtils2.firstOrNull(texts) :
                                                        null)
                                                );
                                            }
                                        }
                                    } else {
                                        for (Map.Entry entry2 : config) {
                                            TextFieldComposables key2 =
                                                    (TextFieldComposables) entry2.getKey();
                                            TextFieldComposables<List<AnnotatedText>> textKey2 =
                                                    ComposableUtils.TEXT;
                                            if (NullChecks.areEqual(key2, textKey2)) {
                                                Object previousValue = previous.config.values.get(textKey2);
                                                if (previousValue == null) {
                                                    previousValue = null;
                                                }
                                                List previousTexts = (List) previousValue;
                                                AnnotatedText previousText = previousTexts != null ?
                                                        (AnnotatedText) CollectionUtils2.firstOrNull(previousTexts) :
                                                        null;
                                                Object currentValue = linkedHashMap.get(textKey2);
                                                if (currentValue == null) {
                                                    currentValue = null;
                                                }
                                                List currentTexts = (List) currentValue;
                                                AnnotatedText currentText = currentTexts != null ?
                                                        (AnnotatedText) CollectionUtils2.firstOrNull(currentTexts) :
                                                        null;
                                                // Only the first AnnotatedText of each list is
                                                // compared, so changes in later list entries send
                                                // nothing.
                                                if (!NullChecks.areEqual(previousText, currentText)) {
                                                    controller.sendTextChange(id, String.valueOf(currentText));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A key from the map's own key array with no entry stops the
                                    // run here, so the rebuild below never happens.
                                    Checks.fail("no value for specified key");
                                    throw null;
                                }
                            }
                            // Shifting brings the next slot's control byte into the low eight bits
                            // for the test above.
                            word >>= 8;
                        }
                        // A short group can only be lastGroup, so the walk ends after it.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (i == lastGroup) {
                        break;
                    }
                    i++;
                }
            }
            // Clearing before refilling drops nodes that left the tree; without it their stale
            // snapshots would be compared next run.
            scopeOwner.clear();
            IntKeyMap updatedNodes = controller.snapshotTree();
            int[] updatedKeys = updatedNodes.keys;
            Object[] values = updatedNodes.values;
            long[] updatedMetadata = updatedNodes.metadata;
            int lastGroup2 = updatedMetadata.length - 2;
            if (lastGroup2 >= 0) {
                int group = 0;
                while (true) {
                    long word2 = updatedMetadata[group];
                    if ((((~word2) << 7) & word2 & -9187201950435737472L) != -9187201950435737472L) {
                        int groupSlots = 8 - ((~(group - lastGroup2)) >>> 31);
                        for (int slotIndex = 0; slotIndex < groupSlots; slotIndex++) {
                            if ((255 & word2) < 128) {
                                int index = (group << 3) + slotIndex;
                                // Each current node is stored with its entry's node and a fresh
                                // snapshotTree result, keyed by the same id the next run reads.
                                scopeOwner.put(updatedKeys[index], new NodeSnapshot(
                                        ((NodeEntry) values[index]).node,
                                        controller.snapshotTree()
                                ));
                            }
                            word2 >>= 8;
                        }
                        if (groupSlots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup2) {
                        break;
                    }
                    group++;
                }
            }
            // Replaced only after all comparisons, so next run's processProperties and
            // processChildren see this tree.
            controller.previousSnapshot = new NodeSnapshot(
                    androidComposeView.getSemanticsOwner().a(),
                    controller.snapshotTree()
            );
            controller.dirty = false;
        }
    }
}
