package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.util.Pair;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@ShowFirstParty
public final class zzaj extends GoogleApi {
    public static final int zza = 0;

    static {
        Pair.create(zzar.zza(0L), Tasks.forResult(null));
    }

    public zzaj(Context context) {
        // The client is built with no API options and the default settings, so all calls share the
        // zzae.zza API key.
        super(context, zzae.zza, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public final Task zza(String id, int style, String[] areas, byte[] feature) {
        return doRead(TaskApiCall.builder().run(new zzap(id, style, areas, null)).build());
    }

    public final Task zzb(String clusterId, String tripId, String placeId) {
        return doRead(TaskApiCall.builder().run(new zzak(clusterId, "", null)).build());
    }

    public final Task zzc(String id) {
        return doRead(TaskApiCall.builder().run(new zzal(id)).build());
    }

    public final Task zzd() {
        // The call declares feature zzu.zzh and turns off auto-resolution. A service without that
        // feature is not asked to fetch it.
        TaskApiCall.Builder builder = TaskApiCall.builder().run(new zzam(this)).setFeatures(zzu.zzh).setAutoResolveMissingFeatures(false);
        return doRead(builder.build());
    }

    public final Task zze(zzlv listener) {
        ListenerHolder holder = registerListener(listener, "");
        String myProcessName = ProcessUtils.getMyProcessName();
        // ProcessUtils.getMyProcessName may return null. In that case a fixed placeholder name
        // stands in, so zzan always receives a non-null name.
        if (myProcessName == null) {
            myProcessName = "__PH_INTERNAL__NO_PROCESS__";
        }
        // The same holder is given to the builder and to zzan, which ties registration to this
        // listener for the later zzao.zza unregister.
        return doRegisterEventListener(RegistrationMethods.builder().withHolder(holder).register(new zzan(this, myProcessName, holder)).unregister(zzao.zza).setFeatures(zzu.zzc).setAutoResolveMissingFeatures(false).build());
    }
}
