/*
 * Holds four optional PropertyModel<String> fields with value semantics: equals compares them one
 * by one, hashCode folds them into one Int, and toString prints all four by name.
 */
package app.driver

import app.ui.common.PropertyModel

class DriverVehicleInfoModel(
    val reference: PropertyModel<String>? = null,
    val driverId: PropertyModel<String>? = null,
    val plate: PropertyModel<String>? = null,
    val registrationPlate: PropertyModel<String>? = null,
) {

    /**
     * Any field that differs ends the check with false. The `!is` test also rejects null before
     * any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is DriverVehicleInfoModel) {
            return false
        }

        if (reference  != other.reference) {
            return false
        }

        if (driverId != other.driverId) {
            return false
        }

        if (plate != other.plate) {
            return false
        }

        if (registrationPlate != other.registrationPlate) {
            return false
        }

        return true
    }

    /**
     * The result is ((h(reference)*31 + h(driverId))*31 + h(plate))*31 + h(registrationPlate), and
     * a null field counts as 0. For example, hashes 1, 2, 3 and 4 give 33, then 1026, then 31810.
     * All four null gives 0. Products past Int range wrap around. This matches equals, because
     * equal instances have equal fields and so equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (reference != null) {
            reference.hashCode() * 31
        } else {
            0
        }
        result += if (driverId != null) {
            driverId.hashCode()
        } else {
            0
        }
        result *= 31

        result += if (plate != null) {
            plate.hashCode()
        } else {
            0
        }
        result *= 31

        result += if (registrationPlate != null) {
            registrationPlate.hashCode()
        } else {
            0
        }

        return result
    }

    override fun toString(): String {
        return "DriverVehicleInfoModel(" +
                ("reference=" + reference) +
                (", driverId=" + driverId) +
                (", plate=" + plate) +
                (", registrationPlate=" + registrationPlate) +
                ")"
    }



}
