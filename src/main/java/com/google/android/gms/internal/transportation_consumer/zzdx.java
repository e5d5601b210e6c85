/*
 * Single-method receiver of a changed value; zzdy passes lambdas of it to zzu.
 */
package com.google.android.gms.internal.transportation_consumer;

interface zzdx {
  void zza(Object value);
}
