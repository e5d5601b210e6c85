/*
 * Empty marker interface whose only content is the ShowFirstParty annotation.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.internal.ShowFirstParty;

@ShowFirstParty
public interface ShowFirstPartyMarker {
}
