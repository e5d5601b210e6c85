/*
 * Lays out up to four attachment previews in a grid and draws each preview as stacked image
 * layers. AttachmentRow trims the list, sets a remembered StringSemanticsBlock for the description
 * on its outer node, then picks a one, two, three or four slot arrangement built from nested rows
 * and columns, calling AttachmentPreview once per slot with a null description. AttachmentPreview
 * emits an optional background painter and then either a placeholder painter or an image loaded
 * through J5.t_2.a, whose content lambda falls back to the error painter. Both functions pair
 * every start call on the composer with an end call in reverse order, and both register a restart
 * scope that calls them again with bit 0 of changed set.
 */
package app.attachments

import Z.h1_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import attachments.AttachmentModel
import coil.compose.AsyncImagePainter
import semantics.StringSemanticsBlock

/**
 * Each argument owns three bits of changed: model bits 1 to 3 (mask 14), description bits 4 to 6
 * (mask 112), modifier bits 7 to 9 (mask 896), while bit 0 forces a recompose.
 */
fun AttachmentPreview(
    model: AttachmentModel,
    description: String?,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val modelDirty: Int
    val startRestartGroup = composer.startRestartGroup(1847224325)
    // When the caller left model's bits at zero, the composer compares model with its last value:
    // 4 marks it changed, 2 marks it the same.
    if (changed and 14 == 0) {
        modelDirty = (if (startRestartGroup.changed(model)) 4 else 2) or changed
    } else {
        modelDirty = changed
    }
    // The same test for description one slot up, so the marks become 32 and 16.
    val descriptionDirty = if (changed and 112 == 0) {
        modelDirty or if (startRestartGroup.changed(description)) 32 else 16
    } else {
        modelDirty
    }
    // And for modifier two slots up, marking 256 or 128.
    val dirty = if (changed and 896 == 0) {
        descriptionDirty or if (startRestartGroup.changed(modifier)) 256 else 128
    } else {
        descriptionDirty
    }
    // 731 keeps bit 0 and the first and third bit of each slot; 146 is 2 + 16 + 128, all three the
    // same. With changed 0 and nothing new, dirty is 146 and the body is skipped. A new
    // description gives 2 + 32 + 128 = 162, which masks to 130 and redraws.
    if (dirty and 731 != 146 || !startRestartGroup.skipping) {
        // Box node holding the preview layers
        startRestartGroup.startReplaceableGroup(733328855)
        // Every layer emitted below becomes a child of the node this group creates.
        val measurePolicy = E.j_2.f(Alignment.TopStart, false, startRestartGroup, 0)
        startRestartGroup.startReplaceableGroup(-1323940314)
        val currentCompositeKeyHash = startRestartGroup.compoundKeyHash
        val localMap = startRestartGroup.currentCompositionLocalMap
        val nodeFactory = L0.g_2.a_2.b_6
        // Built from the caller's modifier and invoked only once the node and its properties are
        // in place.
        val materializer = J0.D_2.b(modifier)
        startRestartGroup.startReusableNode()
        // A first composition creates the node from nodeFactory, and later passes reuse the
        // existing one.
        if (startRestartGroup.inserting) {
            startRestartGroup.createNode(nodeFactory)
        } else {
            startRestartGroup.useNode()
        }
        // Passes the measure policy and then the local map to M0.O_2.d, each with its own
        // L0.g_2.a_2 member.
        M0.O_2.d(startRestartGroup, measurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(startRestartGroup, localMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        // The key hash is remembered so that apply runs only on insertion or when the hash differs
        // from the stored one, not on every recomposition.
        if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != currentCompositeKeyHash) {
            startRestartGroup.updateRememberedValue(currentCompositeKeyHash)
            startRestartGroup.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        materializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
        startRestartGroup.startReplaceableGroup(2058660585)
        startRestartGroup.startReplaceableGroup(-687888172)
        // When present, the background painter is emitted first among the node's children, with
        // g_2.c as its modifier; a null one is left out.
        val icon = model.backgroundPainter
        if (icon != null) {
            // dirty and 112 keeps description's bits in the second slot, which is also
            // description's place in z.Y_2.a, and 392 is added for the other arguments.
            z.Y_2.a(icon, description, g_2.c, null, null, 0f, null, startRestartGroup, dirty and 112 or 392, 120)
        }
        startRestartGroup.endReplaceableGroup()
        // Without an imageModel only the placeholder painter is drawn, or nothing if it is also
        // null; the background and the placeholder can both appear.
        if (model.imageModel == null) {
            startRestartGroup.startReplaceableGroup(-687887952)
            val placeholder = model.placeholderPainter
            if (placeholder != null) {
                z.Y_2.a(placeholder, description, g_2.c, null, null, 0f, null, startRestartGroup, dirty and 112 or 392, 120)
            }
            startRestartGroup.endReplaceableGroup()
        } else {
            startRestartGroup.startReplaceableGroup(-687887679)
            val fillMaxSize = g_2.c
            // Content lambda handed to J5.t_2.a. It captures model, description and dirty from
            // this call.
            val composableLambda = h0.b_2.b(1718727887, { scope: a3.t_2, innerComposer: Composer, scopeChanged: Int ->
                val scopeDirty: Int
                // scope gets the same 4 or 2 change mark that model gets in the outer function.
                if (scopeChanged and 14 == 0) {
                    scopeDirty = (if (innerComposer.changed(scope)) 4 else 2) or scopeChanged
                } else {
                    scopeDirty = scopeChanged
                }
                if (scopeDirty and 91 != 18 || !innerComposer.skipping) {
                    // Only the Error state, read from scope.b(), switches to the error painter;
                    // every other state goes through a3.r_2.c.
                    val isError = scope.b().state is AsyncImagePainter.State.Error
                    if (isError) {
                        innerComposer.startReplaceableGroup(-1860220605)
                        val errorModel = model.errorPainter
                        // A null errorPainter leaves the slot empty on failure; errorChanged
                        // forwards description's bits with 8 added.
                        if (errorModel != null) {
                            val errorChanged = dirty and 112 or 8
                            z.Y_2.a(errorModel, description, null, null, null, 0f, null, innerComposer, errorChanged, 124)
                        }
                        innerComposer.endReplaceableGroup()
                    } else {
                        innerComposer.startReplaceableGroup(-1860220383)
                        // scopeDirty and 14 forwards only the scope's own change bits.
                        a3.r_2.c(scope, null, null, null, null, null, 0.0f, null, innerComposer, scopeDirty and 14, 127)
                        innerComposer.endReplaceableGroup()
                    }
                } else {
                    innerComposer.skipToGroupEnd()
                }
            }, startRestartGroup)
            // The scale, alpha, color filter and filter quality come from the model, and the
            // changed value reuses dirty and 112 or 392, as for the painters.
            J5.t_2.a(model.imageModel, description, fillMaxSize, null, null, null, model.contentScale, model.alpha, model.colorFilter, model.filterQuality, composableLambda, startRestartGroup, dirty and 112 or 392)
            startRestartGroup.endReplaceableGroup()
        }
        // Closes the content group, the node and then the two outer groups, in reverse order of
        // opening. A missing end call would leave the composer's group stack unbalanced.
        startRestartGroup.endReplaceableGroup()
        startRestartGroup.endNode()
        startRestartGroup.endReplaceableGroup()
        startRestartGroup.endReplaceableGroup()
    } else {
        // When skipped, the composer keeps the earlier output of the whole group.
        startRestartGroup.skipToGroupEnd()
    }
    // When the composer returns a scope, it gets a lambda that re-runs AttachmentPreview with the
    // same arguments and bit 0 set, so that run does not skip.
    val restartScope = startRestartGroup.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateScope { innerComposer: Composer, _: Int ->
            AttachmentPreview(
                model,
                description,
                modifier,
                innerComposer,
                changed or 1
            )
        }
    }
}

/**
 * changed comes first and models last, the order AttachmentRowContent uses when it calls back.
 * There is no skip test, so the body runs on every call.
 */
fun AttachmentRow(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    description: String?,
    models: List<AttachmentModel>
) {
    val startRestartGroup = composer.startRestartGroup(767648466)
    // at most four previews are shown
    val subList = models.subList(0, if (models.size > 4) 4 else models.size)
    // Only the first four models are kept: six give a subList of size 4, two give size 2, and an
    // empty list gives size 0 and reaches the empty else branch.
    val clipped = jl.a_2.a(modifier, L.g_2.a)
    startRestartGroup.startReplaceableGroup(1157296644)
    val descriptionChanged = startRestartGroup.changed(description)
    var contentDescription = startRestartGroup.rememberedValue()
    // The block is rebuilt only when description changed or nothing is remembered yet; otherwise
    // the same instance is passed on.
    if (descriptionChanged || contentDescription === Composer.Empty) {
        contentDescription = StringSemanticsBlock(description, 1)
        startRestartGroup.updateRememberedValue(contentDescription)
    }
    startRestartGroup.endReplaceableGroup()
    // The remembered value is typed Any? and is cast to a function for S0.n_2.a, which receives
    // the clipped modifier, false and the block.
    @Suppress("UNCHECKED_CAST")
    val semantics = S0.n_2.a(clipped, false, contentDescription as (Any?) -> Unit)
    // Box node holding the grid
    startRestartGroup.startReplaceableGroup(733328855)
    val measurePolicy = E.j_2.f(Alignment.TopStart, false, startRestartGroup, 0)
    startRestartGroup.startReplaceableGroup(-1323940314)
    val currentCompositeKeyHash = startRestartGroup.compoundKeyHash
    val localMap = startRestartGroup.currentCompositionLocalMap
    // nodeFactory and the three L0.g_2.a_2 setters read here are reused by every nested row and
    // column below.
    val nodeFactory = L0.g_2.a_2.b_6
    val materializer = J0.D_2.b(semantics)
    startRestartGroup.startReusableNode()
    if (startRestartGroup.inserting) {
        startRestartGroup.createNode(nodeFactory)
    } else {
        startRestartGroup.useNode()
    }
    val setMeasurePolicy = L0.g_2.a_2.f_4
    M0.O_2.d(startRestartGroup, measurePolicy, setMeasurePolicy)
    val setLocalMap = L0.g_2.a_2.e_4
    M0.O_2.d(startRestartGroup, localMap, setLocalMap)
    val setCompositeKeyHash = L0.g_2.a_2.i
    if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != currentCompositeKeyHash) {
        startRestartGroup.updateRememberedValue(currentCompositeKeyHash)
        startRestartGroup.apply(currentCompositeKeyHash, setCompositeKeyHash)
    }
    materializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
    startRestartGroup.startReplaceableGroup(2058660585)
    val baseModifier = Modifier
    val rowScope = E.f0_2.a
    // Each count opens a group with its own key, so a change from three to four attachments does
    // not reuse the old arrangement's groups.
    when (subList.size) {
        1 -> {
            startRestartGroup.startReplaceableGroup(126327581)
            // A single attachment gets g_2.d and g_2.c, both with 1.0f. As in every branch, the
            // preview is passed null, since the description is already set on the outer node.
            AttachmentPreview(subList.get(0), null, g_2.c(g_2.d(baseModifier, 1.0f), 1.0f), startRestartGroup, 432)
            startRestartGroup.endReplaceableGroup()
        }
        2 -> {
            startRestartGroup.startReplaceableGroup(126327871)
            // Row with two previews
            startRestartGroup.startReplaceableGroup(693286680)
            // The row node goes through the same create-or-reuse and key-hash steps as the outer
            // node.
            val rowPolicy = E.b0_2.a(E.d_2.a, Alignment.Top, startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(-1323940314)
            val rowKeyHash = startRestartGroup.compoundKeyHash
            val rowLocalMap = startRestartGroup.currentCompositionLocalMap
            val rowMaterializer = J0.D_2.b(baseModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory)
            } else {
                startRestartGroup.useNode()
            }
            M0.O_2.d(startRestartGroup, rowPolicy, setMeasurePolicy)
            M0.O_2.d(startRestartGroup, rowLocalMap, setLocalMap)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != rowKeyHash) {
                startRestartGroup.updateRememberedValue(rowKeyHash)
                startRestartGroup.apply(rowKeyHash, setCompositeKeyHash)
            }
            rowMaterializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(2058660585)
            // Both previews receive rowScope.a(baseModifier, 0.5f, true), giving them the same
            // 0.5f value, plus g_2.c with 1.0f.
            AttachmentPreview(
                subList.get(0),
                null,
                g_2.c(rowScope.a(baseModifier, 0.5f, true), 1.0f),
                startRestartGroup,
                48
            )
            AttachmentPreview(
                subList.get(1),
                null,
                g_2.c(rowScope.a(baseModifier, 0.5f, true), 1.0f),
                startRestartGroup,
                48
            )
            // Closes the content group, the row node, the node group, the row group and the branch
            // group, in that order.
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endNode()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
        }
        3 -> {
            startRestartGroup.startReplaceableGroup(126328508)
            // Column: one preview on top, a row of two below
            startRestartGroup.startReplaceableGroup(-483455358)
            // The first attachment sits above a row holding the next two.
            val columnPolicy = E.s_2.a(E.d_2.c, Alignment.Start, startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(-1323940314)
            val columnKeyHash = startRestartGroup.compoundKeyHash
            val columnLocalMap = startRestartGroup.currentCompositionLocalMap
            val columnMaterializer = J0.D_2.b(baseModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory)
            } else {
                startRestartGroup.useNode()
            }
            M0.O_2.d(startRestartGroup, columnPolicy, setMeasurePolicy)
            M0.O_2.d(startRestartGroup, columnLocalMap, setLocalMap)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != columnKeyHash) {
                startRestartGroup.updateRememberedValue(columnKeyHash)
                startRestartGroup.apply(columnKeyHash, setCompositeKeyHash)
            }
            columnMaterializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(2058660585)
            // The top preview and the row under it both get E.v_2.a(baseModifier, 0.5f).
            AttachmentPreview(subList.get(0), null, g_2.d(E.v_2.a(baseModifier, 0.5f), 1.0f), startRestartGroup, 48)
            val rowModifier = E.v_2.a(baseModifier, 0.5f)
            startRestartGroup.startReplaceableGroup(693286680)
            val rowPolicy = E.b0_2.a(E.d_2.a, Alignment.Top, startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(-1323940314)
            val rowKeyHash = startRestartGroup.compoundKeyHash
            val rowLocalMap = startRestartGroup.currentCompositionLocalMap
            val rowMaterializer = J0.D_2.b(rowModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory)
            } else {
                startRestartGroup.useNode()
            }
            M0.O_2.d(startRestartGroup, rowPolicy, setMeasurePolicy)
            M0.O_2.d(startRestartGroup, rowLocalMap, setLocalMap)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != rowKeyHash) {
                startRestartGroup.updateRememberedValue(rowKeyHash)
                startRestartGroup.apply(rowKeyHash, setCompositeKeyHash)
            }
            rowMaterializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(2058660585)
            // Items 1 and 2 each take rowScope.a with 0.5f, without the g_2.c that the two-item
            // case adds.
            AttachmentPreview(
                subList.get(1),
                null,
                rowScope.a(baseModifier, 0.5f, true),
                startRestartGroup,
                48
            )
            AttachmentPreview(
                subList.get(2),
                null,
                rowScope.a(baseModifier, 0.5f, true),
                startRestartGroup,
                48
            )
            // The first four calls close the inner row; the remaining five close the column's
            // content group, its node, its two outer groups and the branch group.
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endNode()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endNode()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
        }
        4 -> {
            // Items 0 and 1 go in the top row and items 2 and 3 in the bottom one; a list of five
            // shows these four and drops the fifth.
            startRestartGroup.startReplaceableGroup(126329449)
            // Column of two rows with two previews each
            startRestartGroup.startReplaceableGroup(-483455358)
            val columnPolicy = E.s_2.a(E.d_2.c, Alignment.Start, startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(-1323940314)
            val columnKeyHash = startRestartGroup.compoundKeyHash
            val columnLocalMap = startRestartGroup.currentCompositionLocalMap
            val columnMaterializer = J0.D_2.b(baseModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory)
            } else {
                startRestartGroup.useNode()
            }
            M0.O_2.d(startRestartGroup, columnPolicy, setMeasurePolicy)
            M0.O_2.d(startRestartGroup, columnLocalMap, setLocalMap)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != columnKeyHash) {
                startRestartGroup.updateRememberedValue(columnKeyHash)
                startRestartGroup.apply(columnKeyHash, setCompositeKeyHash)
            }
            columnMaterializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(2058660585)
            // Each row gets its own E.v_2.a(baseModifier, 0.5f), and both rows reuse
            // horizontalArrangement.
            val topRowModifier = E.v_2.a(baseModifier, 0.5f)
            startRestartGroup.startReplaceableGroup(693286680)
            val horizontalArrangement = E.d_2.a
            val topRowPolicy = E.b0_2.a(horizontalArrangement, Alignment.Top, startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(-1323940314)
            val topRowKeyHash = startRestartGroup.compoundKeyHash
            val topRowLocalMap = startRestartGroup.currentCompositionLocalMap
            val topRowMaterializer = J0.D_2.b(topRowModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory)
            } else {
                startRestartGroup.useNode()
            }
            M0.O_2.d(startRestartGroup, topRowPolicy, setMeasurePolicy)
            M0.O_2.d(startRestartGroup, topRowLocalMap, setLocalMap)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != topRowKeyHash) {
                startRestartGroup.updateRememberedValue(topRowKeyHash)
                startRestartGroup.apply(topRowKeyHash, setCompositeKeyHash)
            }
            topRowMaterializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(2058660585)
            AttachmentPreview(subList.get(0), null, rowScope.a(baseModifier, 0.5f, true), startRestartGroup, 48)
            AttachmentPreview(subList.get(1), null, rowScope.a(baseModifier, 0.5f, true), startRestartGroup, 48)
            // The top row is closed, node included, before the bottom row opens, so the two rows
            // become sibling children of the column.
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endNode()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            val bottomRowModifier = E.v_2.a(baseModifier, 0.5f)
            startRestartGroup.startReplaceableGroup(693286680)
            val bottomRowPolicy = E.b0_2.a(horizontalArrangement, Alignment.Top, startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(-1323940314)
            val bottomRowKeyHash = startRestartGroup.compoundKeyHash
            val bottomRowLocalMap = startRestartGroup.currentCompositionLocalMap
            val bottomRowMaterializer = J0.D_2.b(bottomRowModifier)
            startRestartGroup.startReusableNode()
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(nodeFactory)
            } else {
                startRestartGroup.useNode()
            }
            M0.O_2.d(startRestartGroup, bottomRowPolicy, setMeasurePolicy)
            M0.O_2.d(startRestartGroup, bottomRowLocalMap, setLocalMap)
            if (startRestartGroup.inserting || startRestartGroup.rememberedValue() != bottomRowKeyHash) {
                startRestartGroup.updateRememberedValue(bottomRowKeyHash)
                startRestartGroup.apply(bottomRowKeyHash, setCompositeKeyHash)
            }
            bottomRowMaterializer.invoke(h1_2(startRestartGroup), startRestartGroup, 0)
            startRestartGroup.startReplaceableGroup(2058660585)
            AttachmentPreview(subList.get(2), null, rowScope.a(baseModifier, 0.5f, true), startRestartGroup, 48)
            AttachmentPreview(subList.get(3), null, rowScope.a(baseModifier, 0.5f, true), startRestartGroup, 48)
            // Closes the bottom row, then the column's content group, its node, its two outer
            // groups and the branch group.
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endNode()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endNode()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
            startRestartGroup.endReplaceableGroup()
        }
        else -> {
            // With zero models an empty group keeps the group structure in step, and nothing is
            // drawn.
            startRestartGroup.startReplaceableGroup(126330696)
            startRestartGroup.endReplaceableGroup()
        }
    }
    // Closes the outer node's content group, the node and its two groups.
    startRestartGroup.endReplaceableGroup()
    startRestartGroup.endNode()
    startRestartGroup.endReplaceableGroup()
    startRestartGroup.endReplaceableGroup()
    val restartScope = startRestartGroup.endRestartGroup()
    if (restartScope != null) {
        // AttachmentRowContent stores the arguments and calls AttachmentRow again with bit 0 set.
        restartScope.updateScope(AttachmentRowContent(models, description, modifier, changed))
    }
}
