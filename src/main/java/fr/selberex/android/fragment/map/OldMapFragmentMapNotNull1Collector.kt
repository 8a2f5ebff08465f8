package fr.selberex.android.fragment.map

import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.MessageTraffic

// Forwards the traffic message carried by each bundle, skipping bundles without one.
class OldMapFragmentMapNotNull1Collector(private val downstream: FlowCollector<Any?>):
    FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    // A value that is not a Bundle fails the cast and throws, ending collection; only bundles with
    // a "notifData" message go downstream.
    val it: MessageTraffic? = BundleCompat.getSerializable(value as Bundle,
        "notifData", MessageTraffic::class.java)
    if(it != null) (downstream.emit(it))
  }
}
