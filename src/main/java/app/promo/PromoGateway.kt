package app.promo

/** The promotions' gateway that the promo code reminder asks. */
class PromoGateway
