/*
 * Callback taking a Composer that calls one of three functions by variant code, each with the same
 * modifier and flags. Variant 0 calls ItemBlocks.typedContent with a ScreenItem.TypedItem, variant
 * 1 calls PermissionsContent.statusContent with an ItemStatus, and other values call
 * BannerContent.banner with a BannerModel.
 */
package app.ui.components;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.wrappers.PermissionsContent;

import composables.BannerContent;
import composables.BannerModel;

import model.ItemStatus;
import model.ScreenItem;

public final class TypedContent implements kotlin.jvm.functions.Function2 {
   // selects which composable is invoked
   public final int $variant;
   /**
    * Its runtime type must match $variant; a mismatch throws ClassCastException inside invoke.
    */
   public final Object $target;
   public final Modifier $modifier;
   public final int $$changed;

   public TypedContent(int changed, int variant, Modifier modifier, Object target) {
      this.$variant = variant;
      this.$target = target;
      this.$modifier = modifier;
      this.$$changed = changed;
   }

   /**
    * Fixes the variant at 0, so the target is known to be a TypedItem.
    */
   public TypedContent(Modifier modifier, ScreenItem.TypedItem target, int changed) {
      this.$variant = 0;
      this.$modifier = modifier;
      this.$target = target;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object changed) {
      int variant = this.$variant;
      Composer composer = (Composer) o;
      switch(variant) {
      case 0: {
         // Every branch sets the lowest bit of the captured flags before O0_2.d, so 6 becomes 7.
         int changedFlags = O0_2.d(this.$$changed | 1);
         ItemBlocks.typedContent(this.$modifier, (ScreenItem.TypedItem) this.$target, composer, changedFlags);
         return kotlin.Unit.INSTANCE;
      }
      case 1: {
         int changedFlags = O0_2.d(this.$$changed | 1);
         PermissionsContent.statusContent((ItemStatus) this.$target, this.$modifier, composer, changedFlags);
         return kotlin.Unit.INSTANCE;
      }
      default: {
         int changedFlags = O0_2.d(this.$$changed | 1);
         BannerContent.banner((BannerModel) this.$target, this.$modifier, composer, changedFlags);
         return kotlin.Unit.INSTANCE;
      }
      }
   }
}
