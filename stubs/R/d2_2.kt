// Stand-in for a Compose material value under its short name (which one no file tells): the
// prebooking's CountryFlagMapper takes one in a predicate that reads nothing of it.
package R

class d2_2
