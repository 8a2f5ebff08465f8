package eu.zensarel.apdu3

import android.content.Context
import eu.zensarel.card.CardApplication
import eu.zensarel.card.CardDirectory
import eu.zensarel.card.CardProfile
import eu.zensarel.card.FileDescriptor
import java.io.ByteArrayOutputStream

/**
 * The emulated card's session state across the APDUs of one exchange with a reader: the selected
 * application and files, and the secure-session flags.
 */
class ApduHandler(val context: Context, val repository: CardProfile) {
    var currentRecord: CardApplication? = null
    var selectedFile: CardDirectory? = null
    var currentSession: FileDescriptor? = null
    var recording = false
    var secured = false
    var state = 0
    var resetAfter = false
    var macBuffer = ByteArrayOutputStream()
}
