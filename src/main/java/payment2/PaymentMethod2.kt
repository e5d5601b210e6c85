package payment2

/** The kind of payment a booking is made with, as the server counts them. */
enum class PaymentMethod2 { personalCard, businessCard, businessDispatchInvoice, tormenix, cash }
