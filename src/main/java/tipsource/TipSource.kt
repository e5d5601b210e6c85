package tipsource

/** What the tip offered after a ride is worked out from, as the booking screen holds it. */
interface TipSource
