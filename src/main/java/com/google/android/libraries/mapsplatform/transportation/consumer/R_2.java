/*
 * Groups integer resource identifiers by resource kind in nested holder classes for color,
 * dimension, drawable and string entries, so code can refer to them by field name.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

public final class R_2 {
  /**
   * The private constructors here and in each nested class keep these holders from being
   * instantiated; only their static fields are used.
   */
  private R_2() {}

  public static final class color {
    public static int ripple = 2131034944;

    private color() {}
  }

  public static final class dimen {
    public static int polyline_width = 2131100486;
    public static int polyline_width_eighth = 2131100487;
    public static int polyline_width_fourth = 2131100488;
    public static int polyline_width_half = 2131100489;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_destinationmarker = 2131165508;
    public static int ic_dropoff = 2131165515;
    public static int ic_intermediate_destination = 2131165533;
    public static int ic_pickuppointselected = 2131165565;
    public static int vehicle = 2131165884;

    private drawable() {}
  }

  public static final class string {
    public static int label_dropoff_selection_pin = 2131952051;
    public static int label_pickup_selection_pin = 2131952055;
    public static int msg_accept_location_permission = 2131952172;
    public static int msg_start_preview_error = 2131952173;

    private string() {}
  }
}
