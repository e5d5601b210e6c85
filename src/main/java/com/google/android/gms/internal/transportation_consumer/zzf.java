package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.Api;

/** The client builder of the logging API that {@link zzg} registers (no client is ever built). */
final class zzf extends Api.AbstractClientBuilder {
}
