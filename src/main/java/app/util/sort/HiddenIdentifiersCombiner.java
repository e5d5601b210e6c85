/*
 * Merges two identifier sets into a new set holding every externally hidden identifier plus every
 * card billing identifier, with duplicates kept once. Both arguments are checked for null first.
 */
package app.util.sort;

import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import checks.NullChecks;

public final class HiddenIdentifiersCombiner implements Function2 {
   @Override
   public final Object invoke(Object o, Object o1) {
      Set cardBillingIdentifiers = (Set) o;
      Set externalHiddenIdentifiers = (Set) o1;
      NullChecks.checkParameterNotNull(cardBillingIdentifiers, "cardBillingIdentifiers");
      NullChecks.checkParameterNotNull(externalHiddenIdentifiers, "externalHiddenIdentifiers");
      return SetsKt.plus(externalHiddenIdentifiers, (Iterable) cardBillingIdentifiers);
   }
}
