/*
 * Stores twenty-six trip values in final fields that only the constructor sets, and returns them
 * through the public getters and the zz-named accessors that zzda declares. equals, hashCode and
 * toString each cover every field and handle nulls in the optional ones. All three dereference zza
 * without a check, so a non-null trip name is a precondition. zzn goes the other way and returns a
 * zzcn builder prefilled from this object for making changed copies.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

class zzco extends zzda {
  private final String zza;
  private final int zzb;
  private final int zzc;
  private final int zzd;
  private final int zze;
  private final TerminalLocation zzf;
  private final Long zzg;
  private final TerminalLocation zzh;
  private final Long zzi;
  private final List zzj;
  private final String zzk;
  private final Integer zzl;
  private final Integer zzm;
  private final zzast zzn;
  private final zzast zzo;
  private final zzfe zzp;
  private final zzafe zzq;
  private final zzast zzr;
  private final TripWaypoint zzs;
  private final TrafficData zzt;
  private final zzast zzu;
  private final zzast zzv;
  private final zzwg zzw;
  private final zzast zzx;
  private final zzfg zzy;
  private final zzcl zzz;

  /**
   * Takes values in field order, zza through zzz, and stores them without checks or copies. The
   * two list arguments are kept by reference, so later changes to a caller's list show through zzj
   * and getRemainingWaypoints.
   */
  public zzco(String str, int i, int i2, int i3, int i4, TerminalLocation terminalLocation, Long l, TerminalLocation terminalLocation2, Long l2, List list, String str2, Integer num, Integer num2, zzast routeVersion, zzast routeVersion2, zzfe routeSegment, zzafe distance, zzast routeVersion3, TripWaypoint tripWaypoint, TrafficData trafficData, zzast routeVersion4, zzast routeVersion5, zzwg immutableList, zzast routeVersion6, zzfg vehicleLocation, zzcl duration2) {
    this.zza = str;
    this.zzb = i;
    this.zzc = i2;
    this.zzd = i3;
    this.zze = i4;
    this.zzf = terminalLocation;
    this.zzg = l;
    this.zzh = terminalLocation2;
    this.zzi = l2;
    this.zzj = list;
    this.zzk = str2;
    this.zzl = num;
    this.zzm = num2;
    this.zzn = routeVersion;
    this.zzo = routeVersion2;
    this.zzp = routeSegment;
    this.zzq = distance;
    this.zzr = routeVersion3;
    this.zzs = tripWaypoint;
    this.zzt = trafficData;
    this.zzu = routeVersion4;
    this.zzv = routeVersion5;
    this.zzw = immutableList;
    this.zzx = routeVersion6;
    this.zzy = vehicleLocation;
    this.zzz = duration2;
  }

  /**
   * Compares against any zzda through its accessors rather than its fields, so another zzda with
   * the same values counts as equal. Null and non-zzda arguments fall through to false.
   */
  @Override
  public final boolean equals(Object obj) {
    TerminalLocation terminalLocation;
    Long l;
    TerminalLocation terminalLocation2;
    Long l2;
    List list;
    String str;
    Integer num;
    Integer num2;
    zzast routeVersion;
    zzast routeVersion2;
    zzfe routeSegment;
    zzafe distance;
    zzast routeVersion3;
    TripWaypoint tripWaypoint;
    TrafficData trafficData;
    zzast routeVersion4;
    zzast routeVersion5;
    zzwg immutableList;
    zzast routeVersion6;
    zzfg vehicleLocation;
    zzcl duration2;
    if (obj == this) {
      return true;
    }
    if (obj instanceof zzda) {
      zzda tripInfo2 = (zzda)obj;
      // Checks the name with equals and the four ints with == first, then each optional field with
      // a null-safe test: both null matches, otherwise the field's own equals decides. The chain
      // stops at the first mismatch. The list is compared with List.equals, which goes element by
      // element in order.
      if (this.zza.equals(tripInfo2.getTripName()) && this.zzb == tripInfo2.getTripStatus() && this.zzc == tripInfo2.getCurrentTripStatus() && this.zzd == tripInfo2.getTripType() && this.zze == tripInfo2.getCurrentTripType() && ((terminalLocation = this.zzf) == null ? tripInfo2.getPickupPoint() == null : terminalLocation.equals(tripInfo2.getPickupPoint())) && ((l = this.zzg) == null ? tripInfo2.getPickupTimeMillis() == null : l.equals(tripInfo2.getPickupTimeMillis())) && ((terminalLocation2 = this.zzh) == null ? tripInfo2.getDropoffPoint() == null : terminalLocation2.equals(tripInfo2.getDropoffPoint())) && ((l2 = this.zzi) == null ? tripInfo2.getDropoffTimeMillis() == null : l2.equals(tripInfo2.getDropoffTimeMillis())) && ((list = this.zzj) == null ? tripInfo2.getRemainingWaypoints() == null : list.equals(tripInfo2.getRemainingWaypoints())) && ((str = this.zzk) == null ? tripInfo2.getVehicleId() == null : str.equals(tripInfo2.getVehicleId())) && ((num = this.zzl) == null ? tripInfo2.getNumberOfPassengers() == null : num.equals(tripInfo2.getNumberOfPassengers())) && ((num2 = this.zzm) == null ? tripInfo2.getIntermediateDestinationIndex() == null : num2.equals(tripInfo2.getIntermediateDestinationIndex())) && ((routeVersion = this.zzn) == null ? tripInfo2.zza() == null : routeVersion.equals(tripInfo2.zza())) && ((routeVersion2 = this.zzo) == null ? tripInfo2.zzb() == null : routeVersion2.equals(tripInfo2.zzb())) && ((routeSegment = this.zzp) == null ? tripInfo2.zzc() == null : routeSegment.equals(tripInfo2.zzc())) && ((distance = this.zzq) == null ? tripInfo2.zzd() == null : distance.equals(tripInfo2.zzd())) && ((routeVersion3 = this.zzr) == null ? tripInfo2.zze() == null : routeVersion3.equals(tripInfo2.zze())) && ((tripWaypoint = this.zzs) == null ? tripInfo2.zzf() == null : tripWaypoint.equals(tripInfo2.zzf())) && ((trafficData = this.zzt) == null ? tripInfo2.zzg() == null : trafficData.equals(tripInfo2.zzg())) && ((routeVersion4 = this.zzu) == null ? tripInfo2.zzh() == null : routeVersion4.equals(tripInfo2.zzh())) && ((routeVersion5 = this.zzv) == null ? tripInfo2.zzi() == null : routeVersion5.equals(tripInfo2.zzi())) && ((immutableList = this.zzw) == null ? tripInfo2.zzj_3() == null : immutableList.equals(tripInfo2.zzj_3())) && ((routeVersion6 = this.zzx) == null ? tripInfo2.zzk() == null : routeVersion6.equals(tripInfo2.zzk())) && ((vehicleLocation = this.zzy) == null ? tripInfo2.zzl() == null : vehicleLocation.equals(tripInfo2.zzl()))) {
        // zzz is compared in a separate step after the long condition, using the same null rule.
        duration2 = this.zzz;
        if (duration2 == null ? tripInfo2.zzm() == null : duration2.equals(tripInfo2.zzm())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int getCurrentTripStatus() {
    return this.zzc;
  }

  @Override
  public final int getCurrentTripType() {
    return this.zze;
  }

  @Override
  public final TerminalLocation getDropoffPoint() {
    return this.zzh;
  }

  @Override
  public final Long getDropoffTimeMillis() {
    return this.zzi;
  }

  @Override
  public final Integer getIntermediateDestinationIndex() {
    return this.zzm;
  }

  /**
   * Returns the same zzwg object that zzj_3 returns, so both accessors expose one list.
   */
  @Override
  public final List getIntermediateDestinations() {
    return this.zzw;
  }

  @Override
  public final Integer getNumberOfPassengers() {
    return this.zzl;
  }

  @Override
  public final TerminalLocation getPickupPoint() {
    return this.zzf;
  }

  @Override
  public final Long getPickupTimeMillis() {
    return this.zzg;
  }

  @Override
  public final List<TripWaypoint> getRemainingWaypoints() {
    return this.zzj;
  }

  @Override
  public final String getTripName() {
    return this.zza;
  }

  @Override
  @Deprecated
  public final int getTripStatus() {
    return this.zzb;
  }

  @Override
  @Deprecated
  public final int getTripType() {
    return this.zzd;
  }

  @Override
  public final String getVehicleId() {
    return this.zzk;
  }

  /**
   * Folds every field into one int in the order equals checks them. It starts with the name's hash
   * XOR 1000003, then for each following field multiplies by 1000003 and XORs in that field's
   * hash, using 0 for a null optional. Int overflow wraps silently. Equal objects hash alike
   * because both methods read the same fields. For example, a name hash of 0 gives 0 ^ 1000003 =
   * 1000003, and with zzb = 1 the next value is (1000003 * 1000003) ^ 1, taken modulo 2^32.
   */
  @Override
  public final int hashCode() {
    TerminalLocation pickupPoint = this.zzf;
    // Stays 0 when zzz is null, the same rule the ternaries apply to the other optional fields.
    int durationHash = 0;
    int pickupPointHash = pickupPoint == null ? 0 : pickupPoint.hashCode();
    Long pickupTime = this.zzg;
    int pickupTimeHash = pickupTime == null ? 0 : pickupTime.hashCode();
    TerminalLocation dropoffPoint = this.zzh;
    int dropoffPointHash = dropoffPoint == null ? 0 : dropoffPoint.hashCode();
    Long dropoffTime = this.zzi;
    int dropoffTimeHash = dropoffTime == null ? 0 : dropoffTime.hashCode();
    List remainingWaypoints = this.zzj;
    int remainingWaypointsHash = remainingWaypoints == null ? 0 : remainingWaypoints.hashCode();
    String vehicleId = this.zzk;
    int vehicleIdHash = vehicleId == null ? 0 : vehicleId.hashCode();
    Integer passengers = this.zzl;
    int passengersHash = passengers == null ? 0 : passengers.hashCode();
    Integer destinationIndex = this.zzm;
    int destinationIndexHash = destinationIndex == null ? 0 : destinationIndex.hashCode();
    zzast waypointsVersion = this.zzn;
    int waypointsVersionHash = waypointsVersion == null ? 0 : waypointsVersion.hashCode();
    zzast waypointsRouteVersion = this.zzo;
    int waypointsRouteVersionHash = waypointsRouteVersion == null ? 0 : waypointsRouteVersion.hashCode();
    zzfe segment = this.zzp;
    int segmentHash = segment == null ? 0 : segment.hashCode();
    zzafe remainingDistance = this.zzq;
    int remainingDistanceHash = remainingDistance == null ? 0 : remainingDistance.hashCode();
    zzast segmentVersion = this.zzr;
    int segmentVersionHash = segmentVersion == null ? 0 : segmentVersion.hashCode();
    TripWaypoint segmentEndPoint = this.zzs;
    int segmentEndPointHash = segmentEndPoint == null ? 0 : segmentEndPoint.hashCode();
    TrafficData traffic = this.zzt;
    int trafficHash = traffic == null ? 0 : traffic.hashCode();
    zzast trafficVersion = this.zzu;
    int trafficVersionHash = trafficVersion == null ? 0 : trafficVersion.hashCode();
    zzast eta = this.zzv;
    int etaHash = eta == null ? 0 : eta.hashCode();
    zzwg destinations = this.zzw;
    int destinationsHash = destinations == null ? 0 : destinations.hashCode();
    zzast destinationsVersion = this.zzx;
    int destinationsVersionHash = destinationsVersion == null ? 0 : destinationsVersion.hashCode();
    zzfg vehicleLocation = this.zzy;
    int vehicleLocationHash = vehicleLocation == null ? 0 : vehicleLocation.hashCode();
    zzcl duration = this.zzz;
    if (duration != null) {
      durationHash = duration.hashCode();
    }
    // Each ^ binds looser than *, so each step is (previous * 1000003) ^ nextHash. Reordering the
    // terms would change every hash value.
    return (((((((((((((((((((((((((this.zza.hashCode() ^ 1000003) * 1000003 ^ this.zzb) * 1000003 ^ this.zzc) * 1000003 ^ this.zzd) * 1000003 ^ this.zze) * 1000003 ^ pickupPointHash) * 1000003 ^ pickupTimeHash) * 1000003 ^ dropoffPointHash) * 1000003 ^ dropoffTimeHash) * 1000003 ^ remainingWaypointsHash) * 1000003 ^ vehicleIdHash) * 1000003 ^ passengersHash) * 1000003 ^ destinationIndexHash) * 1000003 ^ waypointsVersionHash) * 1000003 ^ waypointsRouteVersionHash) * 1000003 ^ segmentHash) * 1000003 ^ remainingDistanceHash) * 1000003 ^ segmentVersionHash) * 1000003 ^ segmentEndPointHash) * 1000003 ^ trafficHash) * 1000003 ^ trafficVersionHash) * 1000003 ^ etaHash) * 1000003 ^ destinationsHash) * 1000003 ^ destinationsVersionHash) * 1000003 ^ vehicleLocationHash) * 1000003 ^ durationHash;
  }

  /**
   * Produces a single line with a label for each field. Null values print as "null", either
   * through String.valueOf or through StringBuilder.append on a null object.
   */
  @Override
  public final String toString() {
    zzcl duration2 = this.zzz;
    zzfg vehicleLocation = this.zzy;
    zzast routeVersion = this.zzx;
    zzwg immutableList = this.zzw;
    zzast routeVersion2 = this.zzv;
    zzast routeVersion3 = this.zzu;
    TrafficData trafficData = this.zzt;
    TripWaypoint tripWaypoint = this.zzs;
    zzast routeVersion4 = this.zzr;
    zzafe distance = this.zzq;
    zzfe routeSegment = this.zzp;
    zzast routeVersion5 = this.zzo;
    zzast routeVersion6 = this.zzn;
    List remainingWaypoints = this.zzj;
    TerminalLocation dropoffPoint = this.zzh;
    // Optional objects are turned into text once, up front, so each length below can size the
    // buffer and the same string can then be appended.
    String pickupPointText = String.valueOf(this.zzf);
    String dropoffPointText = String.valueOf(dropoffPoint);
    String remainingWaypointsText = String.valueOf(remainingWaypoints);
    String waypointsVersionText = String.valueOf(routeVersion6);
    String waypointsRouteVersionText = String.valueOf(routeVersion5);
    String segmentText = String.valueOf(routeSegment);
    String remainingDistanceText = String.valueOf(distance);
    String segmentVersionText = String.valueOf(routeVersion4);
    String segmentEndPointText = String.valueOf(tripWaypoint);
    String trafficText = String.valueOf(trafficData);
    String trafficVersionText = String.valueOf(routeVersion3);
    String etaText = String.valueOf(routeVersion2);
    String destinationsText = String.valueOf(immutableList);
    String destinationsVersionText = String.valueOf(routeVersion);
    String vehicleLocationText = String.valueOf(vehicleLocation);
    String durationText = String.valueOf(duration2);
    // The capacity is the sum of every value's text length plus 659 for the fixed text. If the
    // estimate is short, StringBuilder grows on its own, so the number affects only how often it
    // reallocates. The int, Long and String values are turned into text twice, once here for
    // sizing and again by append.
    StringBuilder sb = new StringBuilder((remainingWaypointsText.length() + pickupPointText.length() + dropoffPointText.length() + waypointsVersionText.length() + waypointsRouteVersionText.length() + segmentText.length() + remainingDistanceText.length() + segmentVersionText.length() + segmentEndPointText.length() + trafficText.length() + trafficVersionText.length() + etaText.length() + destinationsText.length() + destinationsVersionText.length() + vehicleLocationText.length() + durationText.length() + zza.length() + String.valueOf(zzb).length() + String.valueOf(zzc).length() + String.valueOf(zzd).length() + String.valueOf(zze).length() + String.valueOf(zzg).length() + String.valueOf(zzi).length() + String.valueOf(zzk).length() + String.valueOf(zzl).length() + String.valueOf(zzm).length() + 659));
    sb.append("TripInfoInternal{tripName=");
    sb.append(zza);
    sb.append(", tripStatus=");
    sb.append(zzb);
    sb.append(", currentTripStatus=");
    sb.append(zzc);
    sb.append(", tripType=");
    sb.append(zzd);
    sb.append(", currentTripType=");
    sb.append(zze);
    sb.append(", pickupPoint=");
    sb.append(pickupPointText);
    sb.append(", pickupTimeMillis=");
    // A null Long is appended directly and prints "null", which matches the String.valueOf call
    // used for sizing.
    sb.append(zzg);
    sb.append(", dropoffPoint=");
    sb.append(dropoffPointText);
    sb.append(", dropoffTimeMillis=");
    sb.append(zzi);
    sb.append(", remainingWaypoints=");
    sb.append(remainingWaypointsText);
    sb.append(", vehicleId=");
    sb.append(zzk);
    sb.append(", numberOfPassengers=");
    sb.append(zzl);
    sb.append(", intermediateDestinationIndex=");
    sb.append(zzm);
    sb.append(", remainingWaypointsVersion=");
    sb.append(waypointsVersionText);
    sb.append(", remainingWaypointsRouteVersion=");
    sb.append(waypointsRouteVersionText);
    sb.append(", currentRouteSegment=");
    sb.append(segmentText);
    sb.append(", currentRouteSegmentRemainingDistance=");
    sb.append(remainingDistanceText);
    sb.append(", currentRouteSegmentVersion=");
    sb.append(segmentVersionText);
    sb.append(", currentRouteSegmentEndPoint=");
    sb.append(segmentEndPointText);
    sb.append(", currentRouteSegmentTraffic=");
    sb.append(trafficText);
    sb.append(", currentRouteSegmentTrafficVersion=");
    sb.append(trafficVersionText);
    sb.append(", ETAToNextWaypoint=");
    sb.append(etaText);
    sb.append(", intermediateDestinations=");
    sb.append(destinationsText);
    sb.append(", intermediateDestinationsVersion=");
    sb.append(destinationsVersionText);
    sb.append(", vehicleLocationInternal=");
    sb.append(vehicleLocationText);
    sb.append(", durationToNextWaypoint=");
    sb.append(durationText);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final zzast zza() {
    return this.zzn;
  }

  @Override
  public final zzast zzb() {
    return this.zzo;
  }

  @Override
  public final zzfe zzc() {
    return this.zzp;
  }

  @Override
  public final zzafe zzd() {
    return this.zzq;
  }

  @Override
  public final zzast zze() {
    return this.zzr;
  }

  @Override
  public final TripWaypoint zzf() {
    return this.zzs;
  }

  @Override
  public final TrafficData zzg() {
    return this.zzt;
  }

  @Override
  public final zzast zzh() {
    return this.zzu;
  }

  @Override
  public final zzast zzi() {
    return this.zzv;
  }

  @Override
  public final zzwg zzj_3() {
    return this.zzw;
  }

  @Override
  public final zzast zzk() {
    return this.zzx;
  }

  @Override
  public final zzfg zzl() {
    return this.zzy;
  }

  @Override
  public final zzcl zzm() {
    return this.zzz;
  }

  /**
   * Returns a new builder copied from this instance. Changing the builder leaves this object's
   * final fields untouched, though the remaining-waypoints list is shared by reference.
   */
  @Override
  public final zzcz zzn() {
    return new zzcn(this);
  }
}
