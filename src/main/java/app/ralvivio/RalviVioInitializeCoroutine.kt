package app.ralvivio

import com.belronex.core.domain.model.booking.DomainBookingPricing

// Adds the fee messages built for the given pricing to the view model's list.
public final class RalviVioInitializeCoroutine {
  private final val viewModel: RalviVioViewModel

  private final val pricing: DomainBookingPricing

  public constructor(viewModel: RalviVioViewModel, pricing: DomainBookingPricing) : super() {
    this.viewModel = viewModel
    this.pricing = pricing
  }

  public suspend operator fun invoke() {
    // Messages are appended, so running this twice on the same view model lists each fee twice.
    this.viewModel.getFees().addAll(this.viewModel.getFeesUseCase().buildFeeMessages(this.pricing))
  }
}
