/*
 * Declares the write interface that encoded fields go through. Every method takes a field number
 * first, then one value, a list, an object or a map, and every method may throw IOException. The
 * caller picks the method by the type of value. The zzs, zzt and zzu methods are deprecated.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// Writes single values and lists of values under a field number.
interface zzati {

    /**
     * Most list methods take the packed flag as a third argument, so the caller makes that choice
     * on every call.
     */
    void zzA(int fieldNumber, List list, boolean packed) throws IOException;

    void zzB(int fieldNumber, List list, boolean packed) throws IOException;

    void zzC(int fieldNumber, List list, boolean packed) throws IOException;

    void zzD(int fieldNumber, List list, boolean packed) throws IOException;

    void zzE(int fieldNumber, List list, boolean packed) throws IOException;

    /**
     * zzF and zzG are the only list methods here that take no packed flag.
     */
    void zzF(int fieldNumber, List list) throws IOException;

    void zzG(int fieldNumber, List list) throws IOException;

    void zzH(int fieldNumber, List list, boolean packed) throws IOException;

    void zzI(int fieldNumber, List list, boolean packed) throws IOException;

    void zzJ(int fieldNumber, List list, boolean packed) throws IOException;

    void zzK(int fieldNumber, List list, boolean packed) throws IOException;

    void zzL(int fieldNumber, List list, boolean packed) throws IOException;

    /**
     * Writes a whole map under one field number, with a zzarm argument passed alongside it.
     */
    void zzM(int fieldNumber, zzarm metadata, Map map) throws IOException;

    void zzb(int fieldNumber, int value) throws IOException;

    void zzc(int fieldNumber, long value) throws IOException;

    void zzd(int fieldNumber, long value) throws IOException;

    void zze(int fieldNumber, float value) throws IOException;

    void zzf(int fieldNumber, double value) throws IOException;

    void zzg(int fieldNumber, int value) throws IOException;

    void zzh(int fieldNumber, long value) throws IOException;

    void zzi(int fieldNumber, int value) throws IOException;

    void zzj(int fieldNumber, long value) throws IOException;

    void zzk(int fieldNumber, int value) throws IOException;

    void zzl(int fieldNumber, boolean value) throws IOException;

    void zzm(int fieldNumber, String value) throws IOException;

    void zzn(int fieldNumber, zzaos value) throws IOException;

    void zzo(int fieldNumber, int value) throws IOException;

    void zzp(int fieldNumber, int value) throws IOException;

    void zzq(int fieldNumber, long value) throws IOException;

    /**
     * zzr and the deprecated zzs pair the object with a zzash argument, while zzv takes the object
     * alone.
     */
    void zzr(int fieldNumber, Object value, zzash writer) throws IOException;

    @Deprecated
    void zzs(int fieldNumber, Object value, zzash writer) throws IOException;

    /**
     * zzt and zzu take only a field number and no value.
     */
    @Deprecated
    void zzt(int fieldNumber) throws IOException;

    @Deprecated
    void zzu(int fieldNumber) throws IOException;

    void zzv(int fieldNumber, Object value) throws IOException;

    void zzw(int fieldNumber, List list, boolean packed) throws IOException;

    void zzx(int fieldNumber, List list, boolean packed) throws IOException;

    void zzy(int fieldNumber, List list, boolean packed) throws IOException;

    void zzz(int fieldNumber, List list, boolean packed) throws IOException;
}
