package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import interaction.ContentModifier

/*
 * The form blocks, with their restart lambdas in this package (FormHeaderContent,
 * FormFieldContent, FormSectionContent), and the holder's content ContentPreview shows:
 * a field shows its label over its content, a section its header over its
 * content unless collapsed.
 */

/** The content of [state]; the holder carries nothing to show. */
@Composable
fun DialogContent(state: DialogHolder, enabled: Boolean) {
  Box(Modifier)
}

/**
 * The dropdown's field (its one caller is DropdownFieldContent, which fixes
 * [showContent] to true): the holder's content, then the field's own content when [showContent].
 */
@Composable
fun DialogField(
  showContent: Boolean, state: DialogHolder, modifier: Modifier, content: @Composable () -> Unit,
  enabled: Boolean, readOnly: Boolean, focusRequester: r0.B_2, flags: Int = 0,
) {
  Column(modifier) {
    DialogContent(state, enabled)
    if (showContent) content()
  }
}

object FormComposables {
  @JvmStatic
  fun FormHeader(dialogHolder: DialogHolder, enabled: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1_203_917_481)
    Column {
      DialogContent(dialogHolder, enabled)
    }
    composer.endRestartGroup()?.updateScope(FormHeaderContent(changed, dialogHolder, enabled) as (Composer, Int) -> Unit)
  }

  @JvmStatic
  fun FormField(
    dialogHolder: DialogHolder, modifier: Modifier, content: (Composer, Int) -> Unit, enabled: Boolean, labelRes: Int?,
    readOnly: Boolean, isError: Boolean, contentModifier: ContentModifier, defaults: Int, composer: Composer, changed: Int
  ) {
    composer.startRestartGroup(-1_203_917_482)
    Column(modifier) {
      if (labelRes != null) Text(stringResource(labelRes))
      content(composer, 0)
    }
    composer.endRestartGroup()?.updateScope(
      FormFieldContent(dialogHolder, modifier, content, enabled, labelRes, readOnly, isError, contentModifier, defaults, changed) as (Composer, Int) -> Unit
    )
  }

  @JvmStatic
  fun FormSection(
    enabled: Boolean, dialogHolder: DialogHolder, modifier: Modifier, header: (Composer, Int) -> Unit, collapsed: Boolean,
    showDivider: Boolean, contentModifier: ContentModifier, content: (Composer, Int) -> Unit, spacing: Int, composer: Composer,
    changed: Int, defaults: Int
  ) {
    composer.startRestartGroup(-1_203_917_483)
    Column(modifier) {
      header(composer, 0)
      if (showDivider) Divider()
      if (!collapsed) content(composer, 0)
    }
    composer.endRestartGroup()?.updateScope(
      FormSectionContent(enabled, dialogHolder, modifier, header, collapsed, showDivider, contentModifier, content, spacing, changed, defaults) as (Composer, Int) -> Unit
    )
  }
}
