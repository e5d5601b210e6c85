/*
 * Callback that receives a list, ignores its contents, and posts a freshly built bottom sheet
 * state from the view model to the live data.
 */
package driverdetails;

import kotlin.Unit;

import androidx.lifecycle.O_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResultPoster implements Function1 {
    public final O_2 liveData;
    public final DriverDetailsViewModel viewModel;

    public ResultPoster(O_2 liveData, DriverDetailsViewModel driverDetailsViewModel) {
        this.liveData = liveData;
        this.viewModel = driverDetailsViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        this.liveData.postValue(this.viewModel.buildBottomSheetState());
        return Unit.INSTANCE;
    }
}
