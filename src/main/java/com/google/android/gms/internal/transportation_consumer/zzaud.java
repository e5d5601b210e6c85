/*
 * A message holding one value chosen from four cases: zza records the case number and zze the
 * value, and zza 0 with zze null means none is set. Each static setter overwrites both fields, so
 * only the last call survives. zzc returns a zzauc builder, and zzp serves instances, that builder
 * and a cached parser.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzaud extends zzaqi implements
		zzarv {
	private static final zzaud zzf;
	private static volatile zzasb zzg;
	/**
	 * Holds Boolean.TRUE for cases 3 and 4, a zzavd for case 5 and a zzauz for case 6.
	 */
	private Object zze;
	private int zza;

	public static zzauc zzc() {
		return (zzauc) zzf.zzC();
	}

	public static zzaud zzd() {
		return zzf;
	}

	// The flag argument is not read; true is always stored.
	public static void zze(zzaud message, boolean flagA) {
		message.zza = 3;
		message.zze = Boolean.TRUE;
	}

	// The flag argument is not read; true is always stored.
	public static void zzf(zzaud message, boolean flagB) {
		message.zza = 4;
		message.zze = Boolean.TRUE;
	}

	public static void zzg(zzaud options,
			zzavd value) {
		value.getClass();
		options.zze = value;
		options.zza = 5;
	}

	/**
	 * Example: after zzg then zzh, zza is 6 and the zzavd is gone.
	 */
	public static void zzh(zzaud options, zzauz value) {
		value.getClass();
		options.zze = value;
		options.zza = 6;
	}

	@Override
	public final Object zzp(int methodToInvoke, Object input,
			Object extra) {
		switch (methodToInvoke - 1) {
		case 0:
			return ((byte) 1);
		case 2:
			return zzaqi
					.zzI(
							zzf,
							"",
							new Object[] { "", "",
									zzavd.class, zzauz.class });
		case 3:
			return new zzaud();
		case 4:
			return new zzauc(null);
		case 5:
			return zzf;
		case 6:
			zzasb parser = zzg;
			if (parser == null) {
				synchronized (zzaud.class) {
					parser = zzg;
					if (parser == null) {
						parser = new zzaqd(zzf);
						zzg = parser;
					}
				}
			}
			return parser;
		default:
			return null;
		}
	}

	static {
		zzaud options = new zzaud();
		zzf = options;
		zzaqi.zzH(zzaud.class,
				options);
	}

	private zzaud() {
		this.zza = 0;
		this.zze = null;
	}
}
