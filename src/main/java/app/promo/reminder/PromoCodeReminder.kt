package app.promo.reminder

import app.promo.PromoGateway

/** Reminds of promo codes through [promoGateway]; [count] is the number ViewModelComponent's case 3 passes (3). */
class PromoCodeReminder(val promoGateway: PromoGateway, val count: Int)
