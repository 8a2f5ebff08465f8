/*
 * Wraps each feedback model in a ToastFeedBack built with the fragment's context; requireContext
 * throws if the fragment is not attached.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.FlowCollector

class ToastFeedBackCollector(private val collector: FlowCollector<ToastFeedBack>, private val fragment: JourneyFormFragment) :
    FlowCollector<ToastFeedBackModel> {

    override suspend fun emit(value: ToastFeedBackModel) {
        collector.emit(ToastFeedBack(fragment.requireContext(), value))
    }
}
