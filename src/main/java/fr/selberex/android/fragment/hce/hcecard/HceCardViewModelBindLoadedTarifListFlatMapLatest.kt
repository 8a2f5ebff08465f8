package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class HceCardViewModelBindLoadedTarifListFlatMapLatest(val viewModel: HceCardViewModel) {
  suspend operator fun invoke(collector: FlowCollector<Any?>, it: Any?) {
    // A non-Int trigger throws ClassCastException here, before any tariff list is emitted.
    it as Int
    // Forwards every tariff list from the repository flow; the cast Int is not used afterwards.
    collector.emitAll(viewModel.hceRepository.loadedTarifList)
  }
}
