package eu.zensarel.crypto

import android.content.Context
import com.google.gson.Gson
import eu.zensarel.card.CardProfile
import eu.zensarel.profile.CardProfileHolder
import java.io.File
import java.io.FileNotFoundException

/**
 * The emulated card's image (HCEMasterFile): the CardProfile kept as JSON in the app's files.
 * load throws FileNotFoundException until init has made it (the secure element is not initialized).
 */
object MasterFileStore {
    @JvmField
    val instance = this

    private fun file(context: Context) = File(context.filesDir, "HCEMasterFile")

    /** Initializes the secure element: an empty card image until a service is installed. */
    fun init(context: Context) {
        context.filesDir.mkdirs()
        if (!file(context).exists()) save(context, CardProfile(HashMap()))
    }

    fun load(context: Context): CardProfile? {
        val f = file(context)
        if (!f.exists()) throw FileNotFoundException(f.path)
        return Gson().fromJson(f.readText(), CardProfile::class.java)
    }

    /** The image saved last is the one the provisioning steps share (CardProfileHolder). */
    fun save(context: Context, profile: CardProfile) {
        file(context).writeText(Gson().toJson(profile))
        CardProfileHolder.cardProfile = profile
    }

    fun loadProfile(context: Context) = load(context)
    fun loadCardProfile(context: Context) = load(context)
    fun saveProfile(context: Context, profile: CardProfile) = save(context, profile)
    fun persist(context: Context, profile: CardProfile) = save(context, profile)
}
