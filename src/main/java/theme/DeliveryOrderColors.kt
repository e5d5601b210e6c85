package theme

import app.theme.shapeDefault

/** The colours the delivery-order animations read: the palette the passenger theme provides. */
val LocalDeliveryOrderColors get() = shapeDefault
