package app.ralvivio

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.booking.fee.BookingFeeMapper
import app.booking.fee.FeeMessage
import app.bindings.SwitchableActionRunnable
import app.coupon.cell.IconModel
import ui.StringResolver
import app.theme.Dimens
import app.tooltip.TooltipViewModel
import com.belronex.passengerapp.R

public final class RalviVioViewModel : TooltipViewModel {
  private final val fees: ArrayList<FeeMessage>

  private final val feesUseCase: BookingFeeMapper

  public constructor(application: Application, observable: SwitchableActionRunnable,
      feesUseCase: BookingFeeMapper) : super(application, observable) {
    this.feesUseCase = feesUseCase
    // The list is filled later by RalviVioInitializeCoroutine, and getFees returns this same
    // mutable list.
    this.fees = ArrayList<FeeMessage>()
  }

  override val info: IconModel
    get() = IconModel(2131165522, Dimens.Dimen64)

  // Each fee is shown as its title, styled with a font weight, followed by its description.
  override val text: U0.b_2 get() {
    val builder = AnnotatedString.Builder()
    var i : Int = 0
    // With no fees this returns an empty string.
    for (feeMessage : FeeMessage in this.fees) {
      val title : String = feeMessage.title
      val description : String = title + '\n' + feeMessage.description
      val styledDescription = AnnotatedString.Builder()
      styledDescription.append(description)
      val titleStyle : SpanStyle = SpanStyle(fontWeight = FontWeight.o)
      // The title starts the description, so start is always 0 and only the title is styled.
      val start : Int = description.indexOf(title)
      styledDescription.addStyle(
            titleStyle,
            start,
            start + title.length
          )
      builder.append(styledDescription.toAnnotatedString())
      // Fees are joined by a blank line with none after the last. For example, two fees give
      // "A\nx\n\nB\ny".
      if (i < this.fees.size - 1) {
        builder.append("\n\n")
      }
      i++
    }
    return builder.toAnnotatedString()
  }

  // The title comes from the fees_tooltip_title resource, resolved through this view model.
  override val title: String
    get() = StringResolver.getString(this, R.string.fees_tooltip_title)

  public fun getFees(): ArrayList<FeeMessage> {
    return this.fees
  }

  public final fun getFeesUseCase(): BookingFeeMapper {
    return this.feesUseCase
  }
}
