package pickupaddress

/**
 * What the pickup address module provides as its repository
 * (`PickupAddressModule2.providePickupAddressRepository`): a fresh one each time. No caller reads a
 * member of it.
 */
class PickupAddressRepository
