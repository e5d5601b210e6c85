package com.google.android.libraries.mapsplatform.transportation.consumer;

import support.ReactionState;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;

import com.google.android.gms.internal.transportation_consumer.zzame;
import com.google.android.gms.internal.transportation_consumer.zzaxc;
import com.google.android.gms.internal.transportation_consumer.zzazd;
import com.google.android.gms.internal.transportation_consumer.zzazy;
import com.google.android.gms.internal.transportation_consumer.zzbj;
import com.google.android.gms.internal.transportation_consumer.zzbn;
import com.google.android.gms.internal.transportation_consumer.zzdd;
import com.google.android.gms.internal.transportation_consumer.zzde;
import com.google.android.gms.internal.transportation_consumer.zzdf;
import com.google.android.gms.internal.transportation_consumer.zzdi;
import com.google.android.gms.internal.transportation_consumer.zzha;
import com.google.android.gms.internal.transportation_consumer.zzho;
import com.google.android.gms.internal.transportation_consumer.zzhp;
import com.google.android.gms.internal.transportation_consumer.zzik;
import com.google.android.gms.internal.transportation_consumer.zzio;
import com.google.android.gms.internal.transportation_consumer.zziw;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Main entry point for the consumer SDK used for interfacing with the Fleet Engine backend system.
 */
public class ConsumerApi {

  /** Array containing the required permissions */
  private static final String[] zzb = new String[] {
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_NETWORK_STATE,
  };

  /** Session id generated once per process. */
  private static final String zzc = UUID.randomUUID().toString();

  /** Lock guarding the initialization source. */
  private static final Object zzd = new Object();

  /** The singleton instance. */
  @SuppressLint("StaticFieldLeak")
  private static volatile ConsumerApi zze;

  /** Usage logger created by {@link #initialize}. */
  private static zzik zzp;

  /**
   * Connection callback object; the same instance must be passed to bindService and unbindService
   * so Android can match the binding.
   */
  private final ServiceConnection zzo = new zzc(this);

  /**
   * Task to track the asynchronous initialization of the {@link ConsumerApi}.
   */
  private volatile TaskCompletionSource<ConsumerApi> zzf;

  /**
   * The {@link ConsumerService} instance associated with {@link ConsumerApi}. A valid instance
   * means the ConsumerService has been started and lets the user get a reference to the service.
   */
  private ConsumerService zzg;

  /**
   * Set from the initialize path and later handed to the service helper when the service connects.
   */
  private AuthTokenFactory zzh;

  /**
   * Holds the application context, not the caller's context, so the singleton never retains an
   * activity.
   */
  private Context zzi;

  /**
   * Read back by the connection callback; it must be set before bindService returns a connection.
   */
  private ConsumerApiOptions zzj;

  private TripModelManager zzk;
  private zzbn zzl;
  private ExecutorService zzn;
  /**
   * Stays null unless zzazd.zzb() is true when zzb runs.
   */
  private Executor zzm;

  public static final int zza = 0;

  /** Private constructor. */
  private ConsumerApi() {}

  /** Returns the consumer SDK version. */
  public static String getRaltaRaVersion() {
    return "3.0.0";
  }

  /**
   * Returns the task containing the {@link ConsumerApi} singleton instance, which will succeed when
   * the asynchronous initialization has been completed. If {@link #initialize} is not called prior
   * to this, it will return the same instance as {@link #initialize} with an allocated initializer
   * task.
   */
  public static Task<ConsumerApi> getInstance() {
    // Every public entry point reports Error and RuntimeException through zzha.zzb and then
    // rethrows, so callers still see the failure.
    try {
      // Ensures both the singleton and its initialization source exist before zza reads them, so
      // zza never dereferences a null zze here.
      zzq();
      return zza();
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /** Entry point for creating new consumer sdk after providing the client context. */
  public static Task<ConsumerApi> initialize(Context context,
      AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    try {
      // The null checks run before any background work starts, so bad arguments fail fast without
      // side effects.
      Objects.requireNonNull(context);
      Objects.requireNonNull(authTokenFactory);
      Objects.requireNonNull(options);
      zziw.zza(context);
      // Start a new single-threaded ExecutorService to run background initialization.
      ExecutorService initExecutor = Executors.newSingleThreadExecutor();
      initExecutor.execute(new zze(context));
      initExecutor.shutdown();
      // The source must exist before the main-thread runnable runs, because that chain ends in
      // zzc, which returns null without it.
      zzq();
      // The security provider install is posted to the main looper; its listener continues with
      // zzc and the service binding.
      new Handler(Looper.getMainLooper())
          .post(new zzf(context, authTokenFactory, options));

      // Initialize the usage logger.
      zzho.zza(zzhp.CONSUMER, getRaltaRaVersion(), null);
      // The logger is kept statically so cleanUp can reach it even from a fresh instance.
      zzp =  new zzik(context.getApplicationContext(),
          zzio.CONSUMER, getRaltaRaVersion(), zzbj.zza());

      zzp.zza();
      zzha.zza(context.getApplicationContext(), getRaltaRaVersion(), Build.FINGERPRINT, zzp);
      // Returns the task that completes only once the service has connected, or fails on bind or
      // provider-install errors.
      return zza();
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * Overload for creating new consumer sdk after providing the client context.
   */
  public static Task<ConsumerApi> initialize(Context context,
    String providerId, AuthTokenFactory authTokenFactory) {

    try {
      // build() rejects an empty provider id; a null provider id throws from setProviderId.
      ConsumerApiOptions consumerApiOptions = ConsumerApiOptions.builder().setProviderId(providerId).build();
      return initialize(context, authTokenFactory, consumerApiOptions);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * Determines whether the client should detect and report abnormal terminations.
   */
  public static void setAbnormalTerminationReportingEnabled(boolean reportingEnabled) {
    try {
      zzik.zzc(reportingEnabled);
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /**
   * Returns the current initialization task of the {@link ConsumerApi} singleton instance, or
   * {@code null} if none is allocated.
   */
  public static Task<ConsumerApi> zza() {
    // Callers must allocate zze first, through zzq, otherwise reading zze.zzf throws
    // NullPointerException.
    synchronized (zzd) {
      TaskCompletionSource<ConsumerApi> source = zze.zzf;
      return source == null ? null : source.getTask();
    }
  }

  /** Configures the {@link ConsumerApi} instance with lower level settings. */
  public static void zzb(
      Context context,
      zzazy clientInterceptor,
      String providerId,
      String fleetEngineAddress,
      String sessionId,
      AuthTokenFactory authTokenFactory) {

    zzde builder = zzdi.zza();
    builder.zza(providerId);
    builder.zzb(fleetEngineAddress);
    builder.zzd(sessionId);
    builder.zzc(context);

    // Builds the component graph for this provider and endpoint; the trip manager, service helper
    // and executor service are all taken from it.
    zzdf component = zzdd.zza(builder.zze()).zzd();
    zzbn serviceHelper = component.zzb();
    serviceHelper.zzb(authTokenFactory);

    zze.zzk = component.zza();
    zze.zzl = serviceHelper;
    zze.zzn = component.zzc();
    // The scheduled pool is created only when zzazd.zzb() is true; otherwise zzm stays unset and
    // the service runs shutdown work inline.
    if (zzazd.zzb()) {
      zzame threadFactoryBuilder = new zzame();
      threadFactoryBuilder.zza("Background-%d");
      threadFactoryBuilder.zzc(10);
      ScheduledExecutorService scheduledExecutor =
          Executors.newScheduledThreadPool(4, threadFactoryBuilder.zzd());
      zzaxc.zza(scheduledExecutor);
      zze.zzm = scheduledExecutor;
    }
  }

  /**
   * Connect the service. Usually you should not call this method directly, but trigger the logic
   * using {@link #initialize} instead.
   *
   * @param context Android context.
   * @param authTokenFactory Factory for the auth tokens.
   * @param consumerApiOptions Options of the {@link ConsumerApi} instance.
   * @return A task for the {@link ConsumerApi} instance, or {@code null} if no initialization task
   *     is allocated.
   * @see ServiceConnection
   * @see ConsumerService
   */
  public static Task<ConsumerApi> zzc(Context context,
      AuthTokenFactory authTokenFactory, ConsumerApiOptions consumerApiOptions) {

    // Check if this instance has been initialized, and return null if not.
    final Task<ConsumerApi> initTask = ConsumerApi.zza();
    // A null task means cleanUp reset the source, or a failure cleared it, before provider install
    // finished.
    if (initTask == null) {
      return null;
    }

    final Context appContext = context.getApplicationContext();

    zze.zzh = authTokenFactory;
    zze.zzi = appContext;

    // A completed task means an earlier connection already succeeded or failed, so it is not bound
    // again.
    if (!initTask.isComplete()) {
      final Intent intent = new Intent(appContext, ConsumerService.class);
      // Options are stored before binding because onServiceConnected reads them.
      zze.zzj = consumerApiOptions;
      if (!appContext.bindService(intent, zze.zzo, Context.BIND_AUTO_CREATE)) {
        // The ServiceConnection stays registered even when bindService returns false, so it is
        // unbound here before the task is failed.
        appContext.unbindService(zze.zzo);

        // Binding failed, so fail the initialization task.
        synchronized (zzd) {
          // A null check is needed because a concurrent cleanUp or disconnect may already have
          // cleared the source.
          if (zze.zzf != null) {
            zze.zzf.setException(
                new AndroidRuntimeException("Failed to initialize the ConsumerApi instance. "
                    + "Please call cleanUp() and retry calling initialize() to proceed."));
          }
        }
      }
    }
    return ConsumerApi.zza();
  }

  /** Returns the session id. */
  public static String zzd() {
      return zzc;
  }

  /** Returns the lock. */
  public static Object zze() {
    return zzd;
  }

  /** Gets the instance regardless of whether or not it's initialized. */
  public static ConsumerApi zzf() {
    return zze;
  }

  /**
   * Allocates the singleton instance and its initialization source if either is currently
   * {@code null}.
   *
   * <p>Called by both {@link #getInstance} and {@link #initialize}.
   */
  private static void zzq() {
    synchronized (zzd) {
      // Double allocation is guarded by zzd; after cleanUp the instance is reused and only a fresh
      // source is created.
      if (zze == null || zze.zzf == null) {
        if (zze == null) {
          zze = new ConsumerApi();
        }
        if (zze.zzf == null) {
          zze.zzf = new TaskCompletionSource<>();
        }
      }
    }
  }

  /** Unbinds the service and releases the SDK resources. */
  public void cleanUp() {
    try {
      // The service is unbound only if it actually connected; unbinding a connection that was
      // never bound would throw.
      if (zzg != null) {
        // Reset the initialization source.
        synchronized (zzd) {
          // Clearing the source lets a later getInstance or initialize call allocate a new task.
          zzf = null;
        }
        Objects.requireNonNull(zzi).unbindService(zzo);
      }
      if(zzp != null) {
        zzp.zzb();
      }
      zzdd.zze();
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /** Returns the list of missing permissions. */
  public List<String> getMissingPermissions() {
    try {
      ArrayList<String> missingPermissions = new ArrayList<String>();
      Context context = this.zzi;
      // Before initialization no context is stored, so an empty list is returned, which does not
      // prove the permissions are granted.
      if (context != null) {
        for (String requiredPermission : zzb) {
          if (ReactionState.checkSelfPermission(context, requiredPermission)
              != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(requiredPermission);
          }
        }
      }

      return missingPermissions;
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  /** Returns the Trip model manager that is applicable for the given provider ID. */
  public TripModelManager getTripModelManager() {
    try {
      // Null until the service has connected and zzb has run.
      return zzk;
    } catch (Error | RuntimeException e) {
      zzha.zzb(e);
      throw e;
    }
  }

  public final TaskCompletionSource zzg() {
    return zzf;
  }

  public final void zzh(TaskCompletionSource initializationTask) {
    // The argument is ignored; this always clears the source.
    this.zzf = null;
  }

  public final ConsumerService zzi() {
    return zzg;
  }

  public final void zzj(ConsumerService consumerService) {
    this.zzg = consumerService;
  }

  public final AuthTokenFactory zzk() {
    return zzh;
  }

  public final Context zzl() {
    return zzi;
  }

  public final ConsumerApiOptions zzm() {
    return zzj;
  }

  public final zzbn zzn() {
    return zzl;
  }

  public final Executor zzo() {
    return zzm;
  }

  public final ExecutorService zzp() {
    return zzn;
  }
}
