package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the consumer SDK's generated component builder. The SDK's own component
 * ({@code zzdh}) wires its gRPC trip service, which is not rebuilt; this one wires the same
 * pieces around {@link FleetEngineTripModelManager}, which follows trips on Fleet Engine's REST
 * resource at the options' address. Trip calls take their tokens from the service helper, which
 * {@code ConsumerApi} hands the app's token factory after the component is made.
 */
final class zzdg implements zzde {
    private String providerId;
    private String fleetEngineAddress;
    private Context context;
    private String sessionId;

    zzdg(byte[] unused) {
    }

    @Override
    public zzde zza(String providerId) {
        this.providerId = Objects.requireNonNull(providerId);
        return this;
    }

    @Override
    public zzde zzb(String fleetEngineAddress) {
        this.fleetEngineAddress = Objects.requireNonNull(fleetEngineAddress);
        return this;
    }

    @Override
    public zzde zzc(Context context) {
        this.context = Objects.requireNonNull(context);
        return this;
    }

    @Override
    public zzde zzd(String sessionId) {
        this.sessionId = Objects.requireNonNull(sessionId);
        return this;
    }

    @Override
    public zzdf zze() {
        Objects.requireNonNull(providerId, "providerId");
        Objects.requireNonNull(fleetEngineAddress, "fleetEngineAddress");
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(sessionId, "sessionId");
        return new Component(fleetEngineAddress);
    }

    private static final class Component implements zzdf {
        private final RestServiceHelper serviceHelper = new RestServiceHelper();
        private final zzhf tracker = new zzhf();
        private final FleetEngineTripModelManager tripModelManager;

        Component(String fleetEngineAddress) {
            tripModelManager = new FleetEngineTripModelManager(fleetEngineAddress,
                    context -> serviceHelper.tokens().getToken(context));
        }

        @Override
        public TripModelManager zza() {
            return tripModelManager;
        }

        @Override
        public zzbn zzb() {
            return serviceHelper;
        }

        @Override
        public ScheduledExecutorService zzc() {
            return tripModelManager.executor();
        }

        @Override
        public zzhf zzd() {
            return tracker;
        }
    }

    /** The service client of trips followed on REST: it holds the token factory; no gRPC channel. */
    private static final class RestServiceHelper implements zzbn {
        private volatile AuthTokenFactory tokens;

        AuthTokenFactory tokens() {
            return tokens;
        }

        @Override
        public zzazt zza() {
            throw new IllegalStateException("Trips are followed on REST: there is no gRPC channel");
        }

        @Override
        public void zzb(AuthTokenFactory authTokenFactory) {
            this.tokens = authTokenFactory;
        }

        @Override
        public void zzc() {
        }

        @Override
        public void zzd() {
        }
    }
}
