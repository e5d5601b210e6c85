package com.google.android.gms.internal.transportation_consumer;

public final class zzauc extends
		zzaqc implements zzarv {
	// The argument is not read; true is always stored.
	public final zzauc zza(boolean value) {
		zzi();
		zzaud.zze((zzaud) this.zza, true);
		return this;
	}

	// The argument is not read; true is always stored.
	public final zzauc zzb(boolean value) {
		zzi();
		zzaud.zzf((zzaud) this.zza, true);
		return this;
	}

	public final zzauc zzc(zzavd value) {
		zzi();
		zzaud.zzg((zzaud) this.zza,
				value);
		return this;
	}

	public final zzauc zzd(zzauz value) {
		zzi();
		zzaud.zzh((zzaud) this.zza,
				value);
		return this;
	}

	// Unused; always throws.
	private zzauc() {
		super(null);
		throw null;
	}

	public zzauc(zzatn map) {
		super(zzaud.zzd());
	}
}
