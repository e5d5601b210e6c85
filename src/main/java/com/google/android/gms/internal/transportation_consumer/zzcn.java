/*
 * Collects trip values through chained setters and turns them into a new zzcw in zzA. Each setter
 * stores its argument and returns this. The four int setters also set a bit in zzA, because an int
 * left at 0 looks the same as one set to 0. The copy constructor fills every field from an
 * existing zzda and marks all four ints as set, so zzA can be called straight after it as long as
 * the copied trip name is not null. Instances are mutable and use no locking.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

final class zzcn extends zzcz {
  private String zza;
  private int zzb;
  private int zzc;
  private int zzd;
  private int zze;
  private TerminalLocation zzf;
  private Long zzg;
  private TerminalLocation zzh;
  private Long zzi;
  private List zzj;
  private String zzk;
  private Integer zzl;
  private Integer zzm;
  private zzast zzn;
  private zzast zzo;
  private zzfe zzp;
  private zzafe zzq;
  private zzast zzr;
  private TripWaypoint zzs;
  private TrafficData zzt;
  private zzast zzu;
  private zzast zzv;
  private zzwg zzw;
  private zzast zzx;
  private zzfg zzy;
  private zzcl zzz;
  // Bits 1, 2, 4 and 8 mark which of the four required int properties have been set.
  private byte zzA;

  public zzcn() {
  }

  /**
   * Builds only when all four bits are present (15 is 1|2|4|8) and the trip name is non-null.
   * Otherwise it names each missing property, each with a leading space. For example, a builder
   * with only zza and zzb set throws "Missing required properties: currentTripStatus tripType
   * currentTripType". Optional fields may still be null and are passed on unchanged.
   */
  @Override
  public final zzda zzA() {
    String str;
    // The assignment inside the condition reads zza once and passes that same value to the
    // constructor.
    if (zzA == 15 && (str = zza) != null) {
      return new zzcw(str, zzb, zzc, zzd, zze, zzf, zzg, zzh, zzi, zzj, zzk, zzl, zzm, zzn, zzo, zzp, zzq, zzr, zzs, zzt, zzu, zzv, zzw, zzx, zzy, zzz);
    }
    StringBuilder sb = new StringBuilder();
    if (zza == null) {
      sb.append(" tripName");
    }
    if ((zzA & 1) == 0) {
      sb.append(" tripStatus");
    }
    if ((zzA & 2) == 0) {
      sb.append(" currentTripStatus");
    }
    if ((zzA & 4) == 0) {
      sb.append(" tripType");
    }
    if ((zzA & 8) == 0) {
      sb.append(" currentTripType");
    }
    throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
  }

  /**
   * The trip name is the only object field whose setter rejects null. The check runs at set time,
   * so a null name cannot reach zzA's success path through this setter.
   */
  @Override
  public final zzcz zza(String str) {
    if (str != null) {
      this.zza = str;
      return this;
    }
    throw new NullPointerException("Null tripName");
  }

  /**
   * Calling an int setter again overwrites the value. The OR leaves its bit set, so repeat calls
   * are harmless. zzc, zzd and zze follow the same pattern with bits 2, 4 and 8.
   */
  @Override
  public final zzcz zzb(int i) {
    this.zzb = i;
    this.zzA = (byte) (zzA | 1);
    return this;
  }

  @Override
  public final zzcz zzc(int i) {
    this.zzc = i;
    this.zzA = (byte) (zzA | 2);
    return this;
  }

  @Override
  public final zzcz zzd(int i) {
    this.zzd = i;
    this.zzA = (byte) (zzA | 4);
    return this;
  }

  @Override
  public final zzcz zze(int i) {
    this.zze = i;
    this.zzA = (byte) (zzA | 8);
    return this;
  }

  /**
   * Setters from here on accept null and record no flag. Passing null clears a field, and zzA does
   * not check these fields.
   */
  @Override
  public final zzcz zzf(TerminalLocation terminalLocation) {
    this.zzf = terminalLocation;
    return this;
  }

  @Override
  public final zzcz zzg(Long l) {
    this.zzg = l;
    return this;
  }

  @Override
  public final zzcz zzh(TerminalLocation terminalLocation) {
    this.zzh = terminalLocation;
    return this;
  }

  @Override
  public final zzcz zzi(Long l) {
    this.zzi = l;
    return this;
  }

  /**
   * Stores the caller's list reference as it is, so later changes to that list are seen by
   * whatever is built from this builder.
   */
  @Override
  public final zzcz zzj(List list) {
    this.zzj = list;
    return this;
  }

  @Override
  public final zzcz zzk(String str) {
    this.zzk = str;
    return this;
  }

  @Override
  public final zzcz zzl(Integer num) {
    this.zzl = num;
    return this;
  }

  @Override
  public final zzcz zzm(Integer num) {
    this.zzm = num;
    return this;
  }

  @Override
  public final zzcz zzn(zzast routeVersion) {
    this.zzn = routeVersion;
    return this;
  }

  @Override
  public final zzcz zzo(zzast routeVersion) {
    this.zzo = routeVersion;
    return this;
  }

  @Override
  public final zzcz zzp(zzfe routeSegment) {
    this.zzp = routeSegment;
    return this;
  }

  @Override
  public final zzcz zzq(zzafe distance) {
    this.zzq = distance;
    return this;
  }

  @Override
  public final zzcz zzr(zzast routeVersion) {
    this.zzr = routeVersion;
    return this;
  }

  @Override
  public final zzcz zzs(TripWaypoint tripWaypoint) {
    this.zzs = tripWaypoint;
    return this;
  }

  @Override
  public final zzcz zzt(TrafficData trafficData) {
    this.zzt = trafficData;
    return this;
  }

  @Override
  public final zzcz zzu(zzast routeVersion) {
    this.zzu = routeVersion;
    return this;
  }

  @Override
  public final zzcz zzv(zzast routeVersion) {
    this.zzv = routeVersion;
    return this;
  }

  /**
   * Unlike zzj, this setter runs a non-null list through zzwg.zzo and keeps the result, while null
   * stays null.
   */
  @Override
  public final zzcz zzw(List list) {
    this.zzw = list == null ? null : zzwg.zzo(list);
    return this;
  }

  @Override
  public final zzcz zzx(zzast routeVersion) {
    this.zzx = routeVersion;
    return this;
  }

  @Override
  public final zzcz zzy(zzfg vehicleLocation) {
    this.zzy = vehicleLocation;
    return this;
  }

  @Override
  public final zzcz zzz(zzcl duration2) {
    this.zzz = duration2;
    return this;
  }

  /**
   * Prefills every field from an existing trip by reading it through its getters, so a caller can
   * change a few fields and build a modified copy. The remaining-waypoints list is shared by
   * reference with the source.
   */
  public zzcn(zzda tripInfo2) {
    this.zza = tripInfo2.getTripName();
    this.zzb = tripInfo2.getTripStatus();
    this.zzc = tripInfo2.getCurrentTripStatus();
    this.zzd = tripInfo2.getTripType();
    this.zze = tripInfo2.getCurrentTripType();
    this.zzf = tripInfo2.getPickupPoint();
    this.zzg = tripInfo2.getPickupTimeMillis();
    this.zzh = tripInfo2.getDropoffPoint();
    this.zzi = tripInfo2.getDropoffTimeMillis();
    this.zzj = tripInfo2.getRemainingWaypoints();
    this.zzk = tripInfo2.getVehicleId();
    this.zzl = tripInfo2.getNumberOfPassengers();
    this.zzm = tripInfo2.getIntermediateDestinationIndex();
    this.zzn = tripInfo2.zza();
    this.zzo = tripInfo2.zzb();
    this.zzp = tripInfo2.zzc();
    this.zzq = tripInfo2.zzd();
    this.zzr = tripInfo2.zze();
    this.zzs = tripInfo2.zzf();
    this.zzt = tripInfo2.zzg();
    this.zzu = tripInfo2.zzh();
    this.zzv = tripInfo2.zzi();
    this.zzw = tripInfo2.zzj_3();
    this.zzx = tripInfo2.zzk();
    this.zzy = tripInfo2.zzl();
    this.zzz = tripInfo2.zzm();
    // Set straight to 15 because each of the four required ints has just been taken from the
    // source. A later zzA then fails only if the copied name is null.
    this.zzA = 15;
  }
}
