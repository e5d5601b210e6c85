package address2

/** A row of an address list: a section header or a suggested address. */
interface AddressListItem
